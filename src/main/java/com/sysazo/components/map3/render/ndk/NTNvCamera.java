package com.sysazo.components.map3.render.ndk;

import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

import java.util.ArrayList;
import java.util.List;

/**
 * The map camera: the location at the centre of the client area, the zoom level of the tiles, the
 * direction (degrees clockwise from north) and the tilt. It converts between locations, ground
 * coordinates (pixels of the Web Mercator world at the current zoom, relative to the centre, x east
 * and y north) and client coordinates (pixels of the view, y down), and lists the grid meshes
 * (JIS X 0410: 1st, 2nd or 3rd level, chosen by the mesh scale) that the view covers.
 * <p>
 * The engine's native camera is not rebuilt: this is its plain Java side, and getNative is 0.
 */
public class NTNvCamera {

    /** Mesh levels: 1st (80 km), 2nd (10 km) and 3rd (1 km) grid squares. */
    public static final int MESH_SCALE_1ST = 1;
    public static final int MESH_SCALE_2ND = 2;
    public static final int MESH_SCALE_3RD = 3;

    protected NTGeoLocation location = new NTGeoLocation(35.681236, 139.767125);
    protected float tileZoomLevel = 10f;
    protected int tileSize = 256;
    protected int meshScale = MESH_SCALE_2ND;
    protected float direction;
    protected float tilt;
    protected float polar;
    protected float clientWidth = 1f;
    protected float clientHeight = 1f;

    public long getNative() {
        return 0L;
    }

    /** Copies the state of the other camera. */
    public void set(NTNvCamera other) {
        location = new NTGeoLocation(other.location);
        tileZoomLevel = other.tileZoomLevel;
        tileSize = other.tileSize;
        meshScale = other.meshScale;
        direction = other.direction;
        tilt = other.tilt;
        polar = other.polar;
        clientWidth = other.clientWidth;
        clientHeight = other.clientHeight;
    }

    public void destroy() {
    }

    public NTGeoLocation getLocation() {
        return new NTGeoLocation(location);
    }

    public void setLocation(NTGeoLocation location) {
        if (location != null && location.existValue()) {
            this.location = new NTGeoLocation(location);
        }
    }

    public float getTileZoomLevel() {
        return tileZoomLevel;
    }

    public void setTileZoomLevel(float zoom) {
        setScaleInfoByTileZoomLevel(zoom, meshScaleForZoom(zoom));
    }

    public void setScaleInfoByTileZoomLevel(float zoom, int meshScale) {
        this.tileZoomLevel = zoom;
        this.meshScale = meshScale;
    }

    /** The mesh level that suits a zoom level: coarser meshes for wider views. */
    public static int meshScaleForZoom(float zoom) {
        if (zoom < 9f) {
            return MESH_SCALE_1ST;
        }
        return zoom < 14f ? MESH_SCALE_2ND : MESH_SCALE_3RD;
    }

    public int getMeshScale() {
        return meshScale;
    }

    /**
     * The mesh zoom: pixels of the ground per unit of the mesh scale, that is pixels per metre at
     * the centre times the metres of one unit of scales -4 to 3 (1 m at any other scale). The
     * layers divide it by that unit again to size their models in metres.
     */
    public float getMeshZoom() {
        double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(location.getLatitude())) / worldSize();
        float unit = meshScale >= -4 && meshScale <= 3 ? MESH_UNIT_METRES[meshScale + 4] : 1f;
        return (float) (unit / metresPerPixel);
    }

    private static final float[] MESH_UNIT_METRES = {36000f, 12000f, 4000f, 2000f, 400f, 66.666664f, 16.666666f, 5f};

    public int getTileSize() {
        return tileSize;
    }

    public void setTileSize(int tileSize) {
        this.tileSize = tileSize;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = ((direction % 360f) + 360f) % 360f;
    }

    public float getTilt() {
        return tilt;
    }

    public void setTilt(float tilt) {
        this.tilt = tilt;
    }

    public float getPolar() {
        return polar;
    }

    public void setPolar(float polar) {
        this.polar = polar;
    }

    public void setClientSize(float width, float height) {
        this.clientWidth = width;
        this.clientHeight = height;
    }

    public float getClientWidth() {
        return clientWidth;
    }

    public float getClientHeight() {
        return clientHeight;
    }

    /** The client area. */
    public RectF getDrawArea() {
        return new RectF(0f, 0f, clientWidth, clientHeight);
    }

    /** The part of the client area above the horizon: none, as the ground is drawn flat. */
    public RectF getSkyRect() {
        return new RectF();
    }

    private double worldSize() {
        return tileSize * Math.pow(2.0, tileZoomLevel);
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private NTGeoLocation fromWorld(double x, double y) {
        double longitude = x / worldSize() * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / worldSize();
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new NTGeoLocation(latitude, longitude);
    }

    public PointF worldToGround(NTGeoLocation target) {
        if (target == null || !target.existValue()) {
            return new PointF(0f, 0f);
        }
        return new PointF((float) (worldX(target.getLongitude()) - worldX(location.getLongitude())),
                (float) (worldY(location.getLatitude()) - worldY(target.getLatitude())));
    }

    public PointF worldToGround(int latitudeMs, int longitudeMs) {
        return worldToGround(new NTGeoLocation(latitudeMs, longitudeMs));
    }

    public NTGeoLocation groundToWorld(float x, float y) {
        return fromWorld(worldX(location.getLongitude()) + x, worldY(location.getLatitude()) - y);
    }

    public PointF groundToClient(PointF ground) {
        double rad = Math.toRadians(direction);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        double x = ground.x * cos - ground.y * sin;
        double y = ground.x * sin + ground.y * cos;
        return new PointF((float) (clientWidth / 2f + x), (float) (clientHeight / 2f - y));
    }

    public PointF clientToGround(PointF client) {
        double x = client.x - clientWidth / 2f;
        double y = clientHeight / 2f - client.y;
        double rad = Math.toRadians(-direction);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        return new PointF((float) (x * cos - y * sin), (float) (x * sin + y * cos));
    }

    public PointF worldToClient(NTGeoLocation target) {
        return groundToClient(worldToGround(target));
    }

    public void worldToClient(NTGeoLocation target, PointF out) {
        out.set(worldToClient(target));
    }

    public void worldToClient(int latitudeMs, int longitudeMs, PointF out) {
        out.set(worldToClient(new NTGeoLocation(latitudeMs, longitudeMs)));
    }

    public NTGeoLocation clientToWorld(float x, float y) {
        PointF ground = clientToGround(new PointF(x, y));
        return groundToWorld(ground.x, ground.y);
    }

    public NTGeoLocation clientToWorld(PointF client) {
        return clientToWorld(client.x, client.y);
    }

    /** Pixels per millisecond of arc at the centre, along x and y. */
    public PointF getWorldToPixelScale() {
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        double dx = worldX(lon + 1.0 / 3600000.0) - worldX(lon);
        double dy = worldY(lat) - worldY(lat + 1.0 / 3600000.0);
        return new PointF((float) dx, (float) dy);
    }

    public boolean isLocationInView(NTGeoLocation target) {
        PointF p = worldToClient(target);
        return getDrawArea().contains(p.x, p.y);
    }

    /** Whether a rectangle of client coordinates overlaps the client area. */
    public boolean isRectInView(RectF clientRect) {
        return RectF.intersects(getDrawArea(), clientRect);
    }

    /** The smallest rectangle of locations that holds the four corners of the client area. */
    public NTGeoRect getBoundingRect() {
        NTGeoLocation[] corners = {clientToWorld(0f, 0f), clientToWorld(clientWidth, 0f),
                clientToWorld(0f, clientHeight), clientToWorld(clientWidth, clientHeight)};
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
        for (NTGeoLocation c : corners) {
            minX = Math.min(minX, c.x);
            maxX = Math.max(maxX, c.x);
            minY = Math.min(minY, c.y);
            maxY = Math.max(maxY, c.y);
        }
        return new NTGeoRect(new NTGeoLocation(minY, minX), new NTGeoLocation(maxY, maxX));
    }

    /** The codes of the meshes of the current mesh scale that the bounding rectangle touches. */
    public String[] calcMeshArray() {
        return meshCodes(getBoundingRect(), meshScale);
    }

    /** The same for the draw area. */
    public String[] calcDrawRectMeshArray() {
        return calcMeshArray();
    }

    /**
     * Grid square codes (JIS X 0410) of one level that cover the rectangle: the 1st level is
     * 40' of latitude by 1 degree of longitude, the 2nd an eighth of it, the 3rd a tenth of that.
     */
    public static String[] meshCodes(NTGeoRect rect, int level) {
        double latStep = 2.0 / 3.0;
        double lonStep = 1.0;
        if (level >= MESH_SCALE_2ND) {
            latStep /= 8;
            lonStep /= 8;
        }
        if (level >= MESH_SCALE_3RD) {
            latStep /= 10;
            lonStep /= 10;
        }
        List<String> codes = new ArrayList<>();
        if (!rect.existValue()) {
            return new String[0];
        }
        long latFrom = (long) Math.floor(rect.mMinLocation.getLatitude() / latStep + 1e-9);
        long latTo = (long) Math.floor(rect.mMaxLocation.getLatitude() / latStep + 1e-9);
        long lonFrom = (long) Math.floor(rect.mMinLocation.getLongitude() / lonStep + 1e-9);
        long lonTo = (long) Math.floor(rect.mMaxLocation.getLongitude() / lonStep + 1e-9);
        for (long i = latFrom; i <= latTo && codes.size() < 4096; i++) {
            for (long j = lonFrom; j <= lonTo && codes.size() < 4096; j++) {
                codes.add(meshCode((i + 0.5) * latStep, (j + 0.5) * lonStep, level));
            }
        }
        return codes.toArray(new String[0]);
    }

    /** The grid square code of one level that holds the point. */
    public static String meshCode(double latitude, double longitude, int level) {
        int p = (int) Math.floor(latitude * 1.5);
        int u = (int) Math.floor(longitude) - 100;
        StringBuilder code = new StringBuilder(String.format("%02d%02d", p, u));
        if (level >= MESH_SCALE_2ND) {
            double latRest = latitude * 1.5 - p;
            double lonRest = longitude - Math.floor(longitude);
            int q = (int) Math.floor(latRest * 8);
            int v = (int) Math.floor(lonRest * 8);
            code.append(q).append(v);
            if (level >= MESH_SCALE_3RD) {
                int r = (int) Math.floor((latRest * 8 - q) * 10);
                int w = (int) Math.floor((lonRest * 8 - v) * 10);
                code.append(r).append(w);
            }
        }
        return code.toString();
    }
}
