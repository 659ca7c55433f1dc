// Stand-in for the app's backend: loads stubs/server/data/*.txt (areas, prefectures, the road
// network, place lists) and holds the geometry the answers are computed with.
package stubserver;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.function.ToDoubleFunction;
import java.util.zip.CRC32;

final class Data {
    final List<Area> areas = new ArrayList<>();
    final List<Pref> prefs = new ArrayList<>();
    final List<Road> roads = new ArrayList<>();
    final List<Seg> segs = new ArrayList<>();
    /** Place rows by tag: C cameras, O speed cameras, S spots, E events, T typhoons, F fares, Q patrol types, N notices. */
    final Map<String, List<String[]>> rows = new HashMap<>();
    /** Checksum of the data files: the serial of the map data. */
    String version;
    /** Bounds of the nationwide map, which the zenkoku areas share. */
    double natS = 90, natW = 180, natN = -90, natE = -180;

    static Data load(File dir) throws IOException {
        Data d = new Data();
        CRC32 crc = new CRC32();
        Road road = null;
        for (String name : new String[]{"areas.txt", "roads.txt", "places.txt"}) {
            byte[] bytes = Files.readAllBytes(new File(dir, name).toPath());
            crc.update(bytes);
            for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.trim().split("\\|", -1);
                if (f[0].equals("A")) d.areas.add(d.new Area(d.areas.size() + 1, f));
                else if (f[0].equals("P")) d.prefs.add(new Pref(f));
                else if (f[0].equals("R")) d.roads.add(road = new Road(f));
                else if (f[0].equals("I")) road.ics.add(new Ic(road, road.ics.size() + 1, f));
                else d.rows.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
            }
        }
        d.version = String.format("%08x", crc.getValue());
        for (Area a : d.areas) {
            if (!a.zenkoku()) continue;
            d.natS = Math.min(d.natS, a.s);
            d.natW = Math.min(d.natW, a.w);
            d.natN = Math.max(d.natN, a.n);
            d.natE = Math.max(d.natE, a.e);
        }
        for (Road r : d.roads) {
            for (int i = 0; i + 1 < r.ics.size(); i++) {
                for (boolean down : new boolean[]{true, false}) {
                    Seg s = new Seg(r, i, down);
                    s.area = d.areas.stream().filter(a -> a.code.equals(r.map)).findFirst().orElseGet(() -> d.areas.stream()
                            .filter(a -> a.zenkoku() && a.contains(s.lat(), s.lon())).findFirst()
                            .orElseGet(() -> nearest(d.areas, a -> a.zenkoku() ? dist(a.lat(), a.lon(), s.lat(), s.lon()) : 1e9)));
                    s.pref = nearest(d.prefs, p -> dist(p.lat, p.lon, s.lat(), s.lon()));
                    r.segs.add(s);
                    d.segs.add(s);
                }
            }
        }
        return d;
    }

    List<String[]> rows(String tag) {
        return rows.getOrDefault(tag, List.of());
    }

    Pref pref(String code) {
        return prefs.stream().filter(p -> p.code.equals(code)).findFirst().orElse(null);
    }

    Road road(String no) {
        return roads.stream().filter(r -> r.no.equals(no)).findFirst().orElse(null);
    }

    Ic ic(String id) {
        return roads.stream().flatMap(r -> r.ics.stream()).filter(i -> i.id.equals(id)).findFirst().orElse(null);
    }

    Pref prefAt(double lat, double lon) {
        return nearest(prefs, p -> dist(p.lat, p.lon, lat, lon));
    }

    /** Whether a stretch lies in a text area: a region, prefecture or urban area code (null: anywhere). */
    static boolean inArea(Seg s, String code) {
        return code == null || code.equals(s.area.code) || code.equals(s.pref.code) || code.equals(s.pref.region);
    }

    static <T> T nearest(Collection<T> list, ToDoubleFunction<T> distance) {
        return list.stream().min(Comparator.comparingDouble(distance)).orElse(null);
    }

    /** Great-circle distance in km. */
    static double dist(double lat1, double lon1, double lat2, double lon2) {
        double dp = Math.toRadians(lat2 - lat1), dl = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dp / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dl / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    /** Degrees to the app's millisecond coordinates and back. */
    static int ms(double deg) {
        return (int) Math.round(deg * 3_600_000);
    }

    static double deg(double ms) {
        return ms / 3_600_000.0;
    }

    /** "lat,lon" in milliseconds (or degrees) to degrees. */
    static double[] latLon(String coord) {
        String[] p = coord.split(",");
        double lat = Double.parseDouble(p[0]), lon = Double.parseDouble(p[1]);
        return Math.abs(lat) > 1000 ? new double[]{deg(lat), deg(lon)} : new double[]{lat, lon};
    }

    /** JIS second-level mesh code of a point. */
    static int mesh(double lat, double lon) {
        double y = lat * 1.5, x = lon - 100;
        return (int) y * 10000 + (int) x * 100 + (int) ((y - (int) y) * 8) * 10 + (int) ((x - (int) x) * 8);
    }

    static Map<String, Object> coord(double lat, double lon) {
        return Json.o("lat", ms(lat), "lon", ms(lon));
    }

    /** A fixed 0..999 value per key, the seed of every computed variation. */
    static int hash(String key) {
        int h = key.hashCode() * 0x9E3779B1;
        return Math.floorMod(h ^ (h >>> 15), 1000);
    }

    final class Area {
        final int id;
        final String code, tag, name;
        final double s, w, n, e, ppd;

        Area(int id, String[] f) {
            this.id = id;
            code = f[1];
            tag = f[2];
            name = f[3];
            s = Double.parseDouble(f[4]);
            w = Double.parseDouble(f[5]);
            n = Double.parseDouble(f[6]);
            e = Double.parseDouble(f[7]);
            ppd = Double.parseDouble(f[8]);
        }

        boolean zenkoku() {
            return "zenkoku".equals(tag);
        }

        boolean contains(double lat, double lon) {
            return lat >= s && lat <= n && lon >= w && lon <= e;
        }

        double lat() {
            return (s + n) / 2;
        }

        double lon() {
            return (w + e) / 2;
        }

        /** Pixel position on the area's map; zenkoku areas share the nationwide one. */
        int x(double lon) {
            return (int) Math.round((lon - (zenkoku() ? natW : w)) * ppd);
        }

        int y(double lat) {
            return (int) Math.round(((zenkoku() ? natN : n) - lat) * ppd);
        }
    }

    static final class Pref {
        final String code, name, region;
        final double lat, lon;

        Pref(String[] f) {
            code = f[1];
            name = f[2];
            region = f[3];
            lat = Double.parseDouble(f[4]);
            lon = Double.parseDouble(f[5]);
        }
    }

    static final class Road {
        final String no, name, ruby, map;
        final List<Ic> ics = new ArrayList<>();
        final List<Seg> segs = new ArrayList<>();

        Road(String[] f) {
            no = f[1];
            name = f[2];
            ruby = f[3];
            map = f[4];
        }

        boolean local() {
            return "local".equals(map);
        }

        boolean urban() {
            return !local() && !"zenkoku".equals(map);
        }

        /** Path-code prefix: nationwide codes start with 00, urban and local ones do not. */
        String prefix() {
            return ("zenkoku".equals(map) ? "00" : local() ? "9" : "") + no;
        }
    }

    static final class Ic {
        final Road road;
        final int idx;
        final String id, name, kind;
        final double lat, lon;

        Ic(Road road, int idx, String[] f) {
            this.road = road;
            this.idx = idx;
            id = road.no + String.format("%03d", idx);
            name = f[1];
            lat = Double.parseDouble(f[2]);
            lon = Double.parseDouble(f[3]);
            kind = f[4];
        }

        /** The IC's circle id on the deformed map. */
        String circle() {
            return road.prefix() + String.format("%03d0", idx);
        }

        boolean gate() {
            return "IC".equals(kind);
        }

        boolean sapa() {
            return kind.endsWith("A");
        }

        /** The stretch leaving the IC downwards (the last one for the road's end). */
        Seg seg() {
            return road.segs.get(Math.min(idx - 1, road.segs.size() / 2 - 1) * 2);
        }
    }

    /** One direction of the stretch between neighbouring ICs; "down" runs in data order. */
    static final class Seg {
        final Road road;
        final int idx;
        final boolean down;
        final String code;
        final Ic from, to;
        final double km;
        Area area;
        Pref pref;

        Seg(Road road, int idx, boolean down) {
            this.road = road;
            this.idx = idx;
            this.down = down;
            code = road.prefix() + String.format("%03d", idx + 1) + (down ? "1" : "5");
            from = road.ics.get(down ? idx : idx + 1);
            to = road.ics.get(down ? idx + 1 : idx);
            km = dist(from.lat, from.lon, to.lat, to.lon) * 1.2;
        }

        double lat() {
            return (from.lat + to.lat) / 2;
        }

        double lon() {
            return (from.lon + to.lon) / 2;
        }

        String direction() {
            return down ? "下り" : "上り";
        }

        /** Heading on the map in degrees, 0 = up, clockwise. */
        int angle() {
            double dx = area.x(to.lon) - area.x(from.lon), dy = area.y(to.lat) - area.y(from.lat);
            return (int) Math.round((Math.toDegrees(Math.atan2(dx, -dy)) + 360) % 360);
        }
    }
}
