package com.sysazo.components.map3.render.ndk;

import android.graphics.Point;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * Grid mesh names (JIS X 0410 codes, as NTNvCamera lists them: 4 digits for the 1st level, 6 for
 * the 2nd, 8 for the 3rd) and the geometry behind them: the mesh that holds a location, the corners
 * of a mesh, the mesh a number of meshes away, and how many meshes lie between two. x counts meshes
 * eastwards, y northwards.
 */
public final class NTNvMesh {

    private NTNvMesh() {
    }

    /** The mesh level of the name (NTNvCamera.MESH_SCALE_*), or -1 when the name is no mesh code. */
    public static int getScale(String mesh) {
        if (mesh == null || !mesh.matches("\\d+")) {
            return -1;
        }
        switch (mesh.length()) {
            case 4:
                return NTNvCamera.MESH_SCALE_1ST;
            case 6:
                return NTNvCamera.MESH_SCALE_2ND;
            case 8:
                return NTNvCamera.MESH_SCALE_3RD;
            default:
                return -1;
        }
    }

    /** The name of the mesh of the level that holds the location. */
    public static String getName(NTGeoLocation location, int scale) {
        return NTNvCamera.meshCode(location.getLatitude(), location.getLongitude(), scale);
    }

    /** The location at the fractions of the mesh: (0, 0) is its south-west corner, (1, 1) its north-east. */
    public static NTGeoLocation getLocation(String mesh, float ratioX, float ratioY) {
        int scale = getScale(mesh);
        double[] origin = origin(mesh);
        return new NTGeoLocation(origin[0] + ratioY * latStep(scale), origin[1] + ratioX * lonStep(scale));
    }

    /** The name of the mesh of the same level offsetX meshes east and offsetY meshes north of the mesh. */
    public static String getRookName(String mesh, int offsetX, int offsetY) {
        int scale = getScale(mesh);
        double[] origin = origin(mesh);
        return NTNvCamera.meshCode(origin[0] + (offsetY + 0.5) * latStep(scale),
                origin[1] + (offsetX + 0.5) * lonStep(scale), scale);
    }

    /** How many meshes of the first one's level the second lies away from the first, east-west (x) and north-south (y). */
    public static Point getRookPosition(String from, String to) {
        int scale = getScale(from);
        double[] a = origin(from);
        double[] b = origin(to);
        return new Point((int) Math.round(Math.abs(b[1] - a[1]) / lonStep(scale)),
                (int) Math.round(Math.abs(b[0] - a[0]) / latStep(scale)));
    }

    private static double latStep(int scale) {
        double step = 2.0 / 3.0;
        if (scale >= NTNvCamera.MESH_SCALE_2ND) {
            step /= 8;
        }
        if (scale >= NTNvCamera.MESH_SCALE_3RD) {
            step /= 10;
        }
        return step;
    }

    private static double lonStep(int scale) {
        return latStep(scale) * 1.5;
    }

    /** Latitude and longitude of the south-west corner of the mesh. */
    private static double[] origin(String mesh) {
        double lat = Integer.parseInt(mesh.substring(0, 2)) / 1.5;
        double lon = Integer.parseInt(mesh.substring(2, 4)) + 100;
        if (mesh.length() >= 6) {
            lat += (mesh.charAt(4) - '0') * latStep(NTNvCamera.MESH_SCALE_2ND);
            lon += (mesh.charAt(5) - '0') * lonStep(NTNvCamera.MESH_SCALE_2ND);
        }
        if (mesh.length() >= 8) {
            lat += (mesh.charAt(6) - '0') * latStep(NTNvCamera.MESH_SCALE_3RD);
            lon += (mesh.charAt(7) - '0') * lonStep(NTNvCamera.MESH_SCALE_3RD);
        }
        return new double[] {lat, lon};
    }
}
