// Stand-in for the map engine's online layers (not the real service): the typhoon layer, built from
// the same typhoons and the same "now" as the weather API's typhoon list, the congestion and
// regulation lines of the asked meshes, from the same traffic model as the traffic APIs, and the
// snow depth and frozen road grids of the asked meshes, from the snow regions of places.txt, the
// day of winter and the hour.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import stubserver.Data.Seg;
import stubserver.StubServer.*;

final class MapLayerHandler {
    static void register() {
        StubServer.route("android_traffic/mocha/map/typhoon", MapLayerHandler::typhoons);
        StubServer.route("android_traffic/mocha/map/traffic/jam", MapLayerHandler::congestion);
        StubServer.route("android_traffic/mocha/map/traffic/regulation", MapLayerHandler::regulation);
        StubServer.route("android_traffic/mocha/map/snowfall/metadata", r -> json(Json.o("convert-time", DATE.format(snowTime(null)))));
        StubServer.route("android_traffic/mocha/map/snowfall", MapLayerHandler::snowDepth);
        StubServer.route("android_traffic/map/frozen/road", MapLayerHandler::frozenRoad);
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMddHHmm"), HOUR = DateTimeFormatter.ofPattern("yyyyMMddHH");
    private static final DateTimeFormatter PERIOD = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The asked time (date=yyyyMMddHHmm, Japan time; none: now) moved by offset minutes. */
    private static LocalDateTime time(Req r) {
        String date = r.q("date", null);
        return (date == null ? StubServer.now() : LocalDateTime.parse(date, DATE)).plusMinutes(r.qi("offset", 0));
    }

    /** {south, west, height, width} in degrees of a JIS mesh code of 4, 6 or 8 digits. */
    static double[] meshRect(String code) {
        if (!code.matches("\\d{4}(\\d{2}(\\d{2})?)?")) throw new IllegalArgumentException("mesh " + code);
        double lat = Integer.parseInt(code.substring(0, 2)) / 1.5, lon = Integer.parseInt(code.substring(2, 4)) + 100, h = 2 / 3.0, w = 1;
        for (int i = 4; i < code.length(); i += 2) {
            int parts = i == 4 ? 8 : 10;
            h /= parts;
            w /= parts;
            lat += (code.charAt(i) - '0') * h;
            lon += (code.charAt(i + 1) - '0') * w;
        }
        return new double[]{lat, lon, h, w};
    }

    /** The stretches whose middle lies in the mesh. */
    private static List<Seg> segs(String mesh) {
        double[] m = meshRect(mesh);
        List<Seg> list = new ArrayList<>();
        for (Seg s : StubServer.data.segs) {
            if (s.lat() >= m[0] && s.lat() < m[0] + m[2] && s.lon() >= m[1] && s.lon() < m[1] + m[3]) list.add(s);
        }
        return list;
    }

    private static List<List<List<Double>>> line(Seg s) {
        return List.of(List.of(List.of(s.from.lon, s.from.lat), List.of(s.to.lon, s.to.lat)));
    }

    private static Map<String, Object> feature(String type, Object coordinates, Map<String, Object> properties) {
        return Json.o("type", "Feature", "geometry", Json.o("type", type, "coordinates", coordinates), "properties", properties);
    }

    private static Map<String, Object> collection(List<Object> features) {
        return Json.o("type", "FeatureCollection", "features", features);
    }

    /** Road type code: 1 for the expressways, 2 for the other roads. */
    private static int roadType(Seg s) {
        return s.road.local() ? 2 : 1;
    }

    /** Crowded (jam code 2) and jammed (3) stretches of one source, as VICS or probe data see them. */
    private static Object jams(String mesh, LocalDateTime t, boolean probe) {
        List<Object> features = new ArrayList<>();
        for (Seg s : segs(mesh)) {
            int status = Traffic.status(s, t, probe);
            if (status != Traffic.CROWDED && status != Traffic.JAM) continue;
            features.add(feature("MultiLineString", line(s), Json.o("road_type", roadType(s), "road_name", s.road.name, "jam_type", status,
                    "level", status - 1, "from_name", s.from.name, "to_name", s.to.name, "length", (int) Math.round(s.km * 1000),
                    "travel_time", (int) Math.round(s.km / Traffic.speed(s, status) * 60))));
        }
        return collection(features);
    }

    /** A zip of "<mesh>_vics.json" and/or "<mesh>_probe.json" per mesh (source=all, vics or probe). */
    private static Object congestion(Req r) {
        LocalDateTime t = time(r);
        String source = r.q("source", "all");
        Map<String, Object> parts = new LinkedHashMap<>();
        for (String mesh : r.need("mesh").split("\\.")) {
            if (!source.equals("probe")) parts.put(mesh + "_vics.json", jams(mesh, t, false));
            if (!source.equals("vics")) parts.put(mesh + "_probe.json", jams(mesh, t, true));
        }
        return DeformedMapHandler.zip(parts).plain();
    }

    /** A zip of "<mesh>_vics.json" per mesh: the closed stretches (line and icon point) in their two-hour slot. */
    private static Object regulation(Req r) {
        LocalDateTime t = time(r), from = t.toLocalDate().atTime(t.getHour() / 2 * 2, 0);
        Map<String, Object> parts = new LinkedHashMap<>();
        for (String mesh : r.need("mesh").split("\\.")) {
            List<Object> features = new ArrayList<>();
            for (Seg s : segs(mesh)) {
                if (Traffic.status(s, t) != Traffic.CLOSED) continue;
                Map<String, Object> p = Json.o("priority", 1, "icon_name", "closed", "road_type", roadType(s), "road_name", s.road.name,
                        "from_name", s.from.name, "to_name", s.to.name, "cause", Data.hash(s.code + "cause") < 500 ? "工事" : "事故",
                        "regulation", "通行止め", "length", String.format("%.1fkm", s.km), "regulation_id", Math.abs(s.code.hashCode()),
                        "direction_code", s.down ? 2 : 1, "start_time", PERIOD.format(from), "end_time", PERIOD.format(from.plusHours(2)));
                features.add(feature("MultiLineString", line(s), p));
                features.add(feature("MultiPoint", List.of(List.of(s.lon(), s.lat())), p));
            }
            parts.put(mesh + "_vics.json", collection(features));
        }
        return DeformedMapHandler.zip(parts).plain();
    }

    /** The map loaders read the body as sent (Volley undoes gzip only when a Content-Encoding says so). */
    static Reply json(Object body) {
        return new Reply(200, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8)).plain();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    private static List<Integer> point(double lat, double lon) {
        return List.of(Data.ms(lon), Data.ms(lat));
    }

    /**
     * A forecast circle in hours from the slot: the typhoon's computed position then, a probable
     * circle of 40 km plus 2 km an hour, its storm circle widened as much; null past its life.
     */
    private static Map<String, Object> forecast(String[] row, LocalDateTime slot, int hours) {
        double[] p = WeatherEventHandler.track(row, slot.plusHours(hours));
        if (p == null) return null;
        int hpa = (int) Math.round(p[2]), wind = (1010 - hpa) * 6 / 5, radius = 40 + 2 * hours;
        List<Integer> center = point(p[0], p[1]);
        return Json.o("center_circle_coordinate", center, "center_circle_radius", radius, "date", Times.WITH_T.format(slot.plusHours(hours)),
                "in_hours", hours, "location", String.format("北緯%.1f度 東経%.1f度", p[0], p[1]), "pressure", hpa, "max_wind_speed", wind,
                "peak_wind_speed", wind * 3 / 2, "storm_wind_speed", wind, "storm_circle_coordinate", hpa < 970 ? center : null,
                "storm_circle_radius", hpa < 970 ? (980 - hpa) * 5 + radius : null);
    }

    /** The forecasts of the hours given that fall in the typhoon's life. */
    private static List<Object> forecasts(String[] row, LocalDateTime slot, int... hours) {
        List<Object> list = new ArrayList<>();
        for (int h : hours) {
            Map<String, Object> f = forecast(row, slot, h);
            if (f != null) list.add(f);
        }
        return list;
    }

    /** The positions every six hours from the typhoon's birth up to the slot, the oldest first. */
    private static List<Object> sweptPath(String[] row, LocalDateTime slot) {
        List<Object> path = new ArrayList<>();
        for (LocalDateTime t = slot; ; t = t.minusHours(6)) {
            double[] p = WeatherEventHandler.track(row, t);
            if (p == null) break;
            path.add(0, point(p[0], p[1]));
        }
        return path;
    }

    /**
     * {"serial", "typhoon_list"}: each typhoon's current position and circles, its name and its
     * summary, its track since birth and its forecasts (12 to 72 hours, and 96 and 120 for five days).
     */
    private static Object typhoons(Req r) {
        Map<String, Object> weather = map(((List<?>) map(StubServer.ROUTES.get("android_traffic/mocha/weather/typhoon").apply(r)).get("items")).get(0));
        LocalDateTime slot = LocalDateTime.parse(weather.get("serial") + "00", DATE);
        List<Object> list = new ArrayList<>();
        for (Object t : (List<?>) weather.get("typhoon_list")) {
            Map<String, Object> summary = map(map(t).get("summary")), d = map(map(t).get("detail")), coord = map(d.get("coord"));
            List<Integer> center = point((Double) coord.get("lat"), (Double) coord.get("lon"));
            Map<String, Object> current = Json.o("area_class", null, "center_coordinate", center, "date", summary.get("time"),
                    "direction", d.get("direction"), "gale_circle_coordinate", center, "gale_circle_radius", d.get("gale_circle_radius"),
                    "gale_wind_speed", d.get("gale_wind_speed"), "intensity_class", d.get("intensity"), "location", d.get("location"),
                    "max_wind_speed", d.get("max_wind_speed"), "peak_wind_speed", d.get("peak_wind_speed"), "pressure", d.get("pressure"),
                    "speed", d.get("speed"), "storm_circle_coordinate", d.get("storm_circle_radius") == null ? null : center,
                    "storm_circle_radius", d.get("storm_circle_radius"), "storm_wind_speed", d.get("storm_wind_speed"),
                    "typhoon_class", d.get("typhoon_class"), "typhoon_class_id", 1);
            String[] row = StubServer.data.rows("T").stream().filter(x -> x[1].equals(String.valueOf(d.get("number")))).findFirst().get();
            list.add(Json.o("current_data", current, "five_days_forecast_list", forecasts(row, slot, 96, 120),
                    "forecast_list", forecasts(row, slot, 12, 24, 48, 72),
                    "normally", Json.o("text", summary.get("comment"), "time", summary.get("time"), "title", summary.get("title")),
                    "swept_path", sweptPath(row, slot),
                    "typhoon_name", Json.o("alphabet", d.get("name"), "id", String.valueOf(d.get("number")), "kana", d.get("ruby"), "numbering", d.get("number"))));
        }
        return json(Json.o("serial", weather.get("serial"), "typhoon_list", list));
    }

    /** The asked convert time, or the newest: the snow depth data are made every hour on the hour. */
    private static LocalDateTime snowTime(String convertTime) {
        return convertTime == null ? StubServer.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS) : LocalDateTime.parse(convertTime, DATE);
    }

    /**
     * Snow depth in cm at a point: the midwinter depth of the snow region that holds it, scaled by
     * the day of winter (none before December 1 or after March 31, deepest in mid-February) and
     * varied from 70% to 130% from place to place.
     */
    static int snowDepth(double lat, double lon, LocalDate day) {
        LocalDate start = LocalDate.of(day.getMonthValue() >= 7 ? day.getYear() : day.getYear() - 1, 12, 1);
        long days = java.time.temporal.ChronoUnit.DAYS.between(start, day);
        if (days < 0 || days > 120) return 0;
        for (String[] w : StubServer.data.rows("W")) {
            if (lat < Double.parseDouble(w[2]) || lat >= Double.parseDouble(w[4]) || lon < Double.parseDouble(w[3]) || lon >= Double.parseDouble(w[5])) continue;
            double place = 0.7 + 0.6 * Data.hash(String.format("%.3f,%.3f", lat, lon)) / 1000.0;
            return (int) Math.round(Integer.parseInt(w[6]) * Math.sin(Math.PI * days / 120.0) * place);
        }
        return 0;
    }

    /** The snow depth grids at the asked convert time (or the newest), in cm up to 255 a cell. */
    private static Object snowDepth(Req r) {
        return grids(r, snowTime(r.q("convert-time", null)), DATE, (lat, lon, t) -> Math.min(snowDepth(lat, lon, t.toLocalDate()), 255));
    }

    /**
     * The newest frozen road grids, as the snow depth grids: per cell 3 frozen (snow at night, 18 to
     * 9 o'clock), 2 snow-covered (snow by day), 1 may freeze (a winter night north of 36 degrees
     * with no snow), 0 none.
     */
    private static Object frozenRoad(Req r) {
        return grids(r, snowTime(null), HOUR, (lat, lon, t) -> {
            boolean night = t.getHour() < 9 || t.getHour() >= 18;
            if (snowDepth(lat, lon, t.toLocalDate()) > 0) return night ? 3 : 2;
            boolean winter = t.getMonthValue() == 12 || t.getMonthValue() <= 3;
            return winter && night && lat >= 36 ? 1 : 0;
        });
    }

    interface Cell {
        int value(double lat, double lon, LocalDateTime t);
    }

    /**
     * A zip of header.json (convert-time) and "<mesh>.mesh" per asked mesh: 10 rows by 10 columns of
     * the mesh from its south-west corner, a byte of rows and one of columns, then one byte a cell.
     */
    private static Object grids(Req r, LocalDateTime t, DateTimeFormatter convertTime, Cell cell) {
        Map<String, Object> parts = new LinkedHashMap<>();
        parts.put("header.json", Json.o("convert-time", convertTime.format(t)));
        for (String mesh : r.need("mesh").split("\\.")) {
            double[] m = meshRect(mesh);
            byte[] grid = new byte[2 + 100];
            grid[0] = 10;
            grid[1] = 10;
            for (int i = 0; i < 100; i++) {
                grid[2 + i] = (byte) cell.value(m[0] + (i / 10 + 0.5) * m[2] / 10, m[1] + (i % 10 + 0.5) * m[3] / 10, t);
            }
            parts.put(mesh + ".mesh", grid);
        }
        return DeformedMapHandler.zip(parts).plain();
    }
}
