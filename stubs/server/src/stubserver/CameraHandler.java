// Stand-in for the app's backend: live cameras (lists, details, counts per area, map pins and
// their computed snapshots; a camera's source is its id's prefix: jartic_ stills, mtv_ recorded
// clips) and speed cameras (map pins and sign pictures).
package stubserver;

import java.time.LocalDateTime;
import java.util.*;
import java.util.function.ToDoubleFunction;
import java.util.stream.*;
import stubserver.Data.*;
import stubserver.StubServer.*;

final class CameraHandler {
    static void register() {
        String api = "android_traffic/";
        StubServer.route(api + "map/livecamera/get", r -> pins("C"));
        StubServer.route(api + "map/orbis/get", r -> pins("O"));
        StubServer.route(api + "map/orbis/image/get", CameraHandler::sign);
        StubServer.route(api + "mocha/traffic/livecam/list", CameraHandler::list);
        StubServer.route(api + "mocha/traffic/livecam", r -> { // id: one camera id or several joined with "."
            List<String> ids = Arrays.asList(r.need("id").split("\\."));
            List<Object> items = rows("C").filter(c -> ids.contains(c[1])).map(c -> camera(c, r, r.qi("term", 6))).collect(Collectors.toList());
            return Json.page(items, 0, Math.max(1, items.size()));
        });
        StubServer.route(api + "mocha/traffic/livecam/count/area", CameraHandler::countByArea);
        StubServer.route(api + "image/livecam/*", CameraHandler::snapshot);
    }

    private static Stream<String[]> rows(String tag) {
        return StubServer.data.rows(tag).stream();
    }

    /** Position of a camera row: C rows hold it in fields 4 and 5, O rows in 3 and 4. */
    private static double lat(String[] row) {
        return Double.parseDouble(row[row[0].equals("C") ? 4 : 3]);
    }

    private static double lon(String[] row) {
        return Double.parseDouble(row[row[0].equals("C") ? 5 : 4]);
    }

    /** The stretch a camera watches: the nearest downward one of its road. */
    private static Seg seg(String[] row) {
        return Data.nearest(StubServer.data.road(row[2]).segs.stream().filter(s -> s.down).collect(Collectors.toList()), s -> Data.dist(s.lat(), s.lon(), lat(row), lon(row)));
    }

    /** Pins per map tag for live cameras (C) or speed cameras (O) on drawn roads. */
    private static Object pins(String tag) {
        Map<String, List<Object>> byTag = new LinkedHashMap<>();
        for (String t : new String[]{"zenkoku", "shutoko", "nagoya", "hanshin", "hiroshima", "kitakyushu", "fukuoka"}) byTag.put(t, new ArrayList<>());
        rows(tag).forEach(row -> {
            Seg s = seg(row);
            if (s.road.local()) return;
            Map<String, Object> pin = Json.o("area_tag", s.area.tag, "path_code", s.code, "coordinate_x", (double) s.area.x(lon(row)),
                    "coordinate_y", (double) s.area.y(lat(row)), "angle", s.angle());
            pin.putAll(tag.equals("C") ? Json.o("livecam", row[1]) : Json.o("Model", row[6], "Direction", s.direction(), "RoadName", s.road.name, "MaxSpeed", Integer.parseInt(row[5])));
            byTag.get(s.area.tag).add(pin);
        });
        return byTag;
    }

    /** A round speed sign; the bar across it grows with the camera's limit. */
    private static Object sign(Req r) {
        return rows("O").filter(o -> o[1].equals(r.need("id"))).findFirst().map(o -> new Reply(200, "image/png", Png.write(64, 64, (x, y) -> {
            double d = Math.hypot(x - 31.5, y - 31.5);
            return d > 31 ? 0xFFFFFF : d > 24 ? 0xD62718 : Math.abs(y - 32) < 5 && Math.abs(x - 32) < Integer.parseInt(o[5]) / 6 ? 0x1A3C8C : 0xFFFFFF;
        }))).orElse(null);
    }

    /** The source (division) of a camera, from its id's prefix: jartic_, youtube_, or mtv_ for mobile_television. */
    private static String division(String[] row) {
        String prefix = row[1].substring(0, row[1].indexOf('_'));
        return prefix.equals("mtv") ? "mobile_television" : prefix;
    }

    /** A camera: the traffic both ways now and its snapshots (a clip's for mtv_) every ten minutes over the term (up to 12). */
    private static Map<String, Object> camera(String[] row, Req r, int term) {
        Seg s = seg(row), back = s.road.segs.get(s.road.segs.indexOf(s) + 1);
        LocalDateTime now = StubServer.now(), last = now.toLocalDate().atTime(now.getHour(), now.getMinute() / 10 * 10);
        boolean clips = division(row).equals("mobile_television");
        List<Object> images = new ArrayList<>();
        for (int i = Math.max(1, Math.min(term, 12)) - 1; i >= 0; i--) {
            String path = r.base + "image/livecam/" + row[1] + "/" + Times.STAMP.format(last.minusMinutes(10L * i));
            String clip = r.base + "video/livecam/" + row[1] + "/" + Times.STAMP.format(last.minusMinutes(10L * i)) + ".mp4";
            images.add(Json.o("time", Times.RFC3339.format(last.minusMinutes(10L * i)), "thumbnail_path", path + "_s.png", "standard_path", clips ? clip : path + "_l.png"));
        }
        int left = Traffic.status(back, now), right = Traffic.status(s, now);
        return Json.o("coord", Json.o("lon", Data.ms(lon(row)), "lat", Data.ms(lat(row))), "id", row[1], "location", StubServer.data.prefAt(lat(row), lon(row)).name,
                "name", row[3], "road", s.road.name, "road_type", s.road.local() ? "local" : "highway", clips ? "videos" : "images", images,
                "direction", "下り・上り", "left_direction_name", back.to.name, "right_direction_name", s.to.name,
                "left_speed", Traffic.speed(back, left), "right_speed", Traffic.speed(s, right), "left_congestion", Traffic.code(left), "right_congestion", Traffic.code(right));
    }

    /** Whether a camera is in a region or prefecture (null: anywhere), on a road of the type (null: any) and of one of the dot-joined divisions (null: any). */
    private static boolean in(String[] row, String area, String roadType, String divisions) {
        Pref p = StubServer.data.prefAt(lat(row), lon(row));
        return (area == null || area.equals(p.code) || area.equals(p.region)) && (roadType == null || roadType.equals("local") == StubServer.data.road(row[2]).local())
                && (divisions == null || Arrays.asList(divisions.split("\\.")).contains(division(row)));
    }

    /** Cameras within radius metres of a point, nearest first, or those of an area and road type by road. */
    private static Object list(Req r) {
        double[] at = r.q("coord", null) == null ? null : Data.latLon(r.q("coord", null));
        ToDoubleFunction<String[]> d = row -> at == null ? 0 : Data.dist(lat(row), lon(row), at[0], at[1]) * 1000;
        List<Object> items = rows("C").filter(row -> at != null ? d.applyAsDouble(row) <= r.qi("radius", 50000) : in(row, r.q("area", null), r.q("road-type", null), r.q("division", null)))
                .sorted(Comparator.comparingDouble(d).thenComparing(row -> row[2])).map(row -> camera(row, r, 1)).collect(Collectors.toList());
        return Json.page(items, r.qi("offset", 0), r.qi("limit", 20));
    }

    /** Number of cameras of a road type per prefecture (level "prefectural") or else per region, at least min-count. */
    private static Object countByArea(Req r) {
        String level = r.q("level", "regions");
        boolean regions = !level.equals("prefectural");
        List<String[]> areas = regions ? StubServer.data.areas.stream().filter(Area::zenkoku).map(a -> new String[]{a.code, a.name}).collect(Collectors.toList())
                : StubServer.data.prefs.stream().map(p -> new String[]{p.code, p.name}).collect(Collectors.toList());
        List<Object> items = new ArrayList<>();
        for (String[] a : areas) {
            long count = rows("C").filter(row -> in(row, a[0], r.q("road-type", null), r.q("division", null))).count();
            if (count >= r.qi("min-count", 1)) items.add(Json.o("area", Json.o("code", a[0], "name", a[1], "level", level), "count", count));
        }
        return Json.page(items, 0, items.size());
    }

    /** A camera's view at a time (path .../id/yyyyMMddHHmm_s|l.png): daylight from the hour, cars from the traffic then. */
    private static Object snapshot(Req r) {
        String[] p = r.path.replaceAll("^.*/([^/]+)/(\\d+)_([sl])\\.png$", "$1/$2/$3").split("/");
        LocalDateTime t = LocalDateTime.parse(p[p.length - 2], Times.STAMP);
        int w = p[p.length - 1].equals("s") ? 80 : 320, h = w * 3 / 4;
        return rows("C").filter(c -> c[1].equals(p[p.length - 3])).findFirst().map(c -> {
            int cars = Traffic.status(seg(c), t) * 4;
            double day = Math.max(0, Math.sin((t.getHour() - 6) / 12.0 * Math.PI));
            int sky = (int) (40 + 120 * day) << 16 | (int) (60 + 140 * day) << 8 | (int) (90 + 150 * day);
            return new Reply(200, "image/png", Png.write(w, h, (x, y) -> y < h / 2 ? sky : y < h * 3 / 5 || y > h * 9 / 10 ? 0x4E7D3A
                    : x * cars % w < w / 3 && Math.abs(y - h * 3 / 4) < h / 14 ? 0xC0392B : 0x5A5A5A)).plain();
        }).orElse(null);
    }
}
