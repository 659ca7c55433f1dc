// Stand-in for the app's backend: traffic text (area tree, jams per road, jam lists), police
// patrols per prefecture and day, the jam-forecast package and the daily heat-map key.
package stubserver;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;
import stubserver.Data.*;
import stubserver.StubServer.Req;
import stubserver.Traffic.Jam;

final class TextHandler {
    static void register() {
        String api = "android_traffic/";
        StubServer.route(api + "mocha/traffic/area/tree", TextHandler::tree);
        StubServer.route(api + "mocha/traffic/count/road", TextHandler::roads);
        StubServer.route(api + "mocha/traffic/list", TextHandler::list);
        StubServer.route(api + "mocha/traffic/patrol/count/address", TextHandler::patrolCounts);
        StubServer.route(api + "mocha/traffic/patrol/list", r -> {
            Pref p = data().pref(r.need("address"));
            List<Object> items = p == null ? List.of() : patrols(p, Times.date(r.need("date")));
            return Json.page(items, 0, items.size());
        });
        StubServer.route(api + "trafficjam/forecast", r -> DeformedMapHandler.zip(forecast()));
        StubServer.route(api + "trafficjam/heatmap/auth", r -> {
            LocalDate today = StubServer.now().toLocalDate();
            return Json.o("authentication_key", String.format("%s%03d%03d", data().version, Data.hash(today.toString()), today.getDayOfYear()),
                    "update_time", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(today.atStartOfDay()));
        });
    }

    private static Data data() {
        return StubServer.data;
    }

    private static boolean ofType(Seg s, String roadType) {
        return "local".equals(roadType) == s.road.local();
    }

    /** The highway tree's codes as the app names them: the urban expressways 01 to 06, then 10, the nationwide roads by region. */
    private static final List<String> URBAN = List.of("shutokosoku", "nagoyakosoku", "hanshinkosoku", "hiroshimakosoku", "fukuokakosoku", "kitakyushukosoku");

    /** An area code of the request: a highway tree's urban code stands for its urban area. */
    private static String area(Req r, String fallback) {
        String area = r.q("area", fallback), type = r.q("road-type", "highway");
        int urban = area != null && area.matches("0[1-6]") && !type.equals("local") ? Integer.parseInt(area) - 1 : -1;
        return urban < 0 ? area : URBAN.get(urban);
    }

    /** Regions and their prefectures, those the road type runs through; for highways by area, the urban areas and the nationwide regions. */
    private static Object tree(Req r) {
        String type = r.q("road-type", "highway");
        List<Object> regions = new ArrayList<>();
        if (!type.equals("local") && r.q("level", "").equals("area")) {
            for (Area a : data().areas) {
                if (URBAN.contains(a.code)) regions.add(Json.o("code", "0" + (URBAN.indexOf(a.code) + 1), "level", "area", "name", a.name, "children", List.of()));
            }
            List<Object> nationwide = data().areas.stream().filter(a -> a.zenkoku() && data().segs.stream().anyMatch(s -> s.area == a && ofType(s, type)))
                    .map(a -> Json.o("code", a.code, "level", "area", "name", a.name, "children", List.of())).collect(Collectors.toList());
            regions.add(Json.o("code", "10", "level", "area", "name", "全国", "children", nationwide));
            return Json.page(regions, 0, regions.size());
        }
        for (Area a : data().areas) {
            List<Object> children = data().prefs.stream().filter(p -> a.zenkoku() && p.region.equals(a.code) && data().segs.stream().anyMatch(s -> s.pref == p && ofType(s, type)))
                    .map(p -> Json.o("code", p.code, "level", "prefectural", "name", p.name, "children", List.of())).collect(Collectors.toList());
            if (!children.isEmpty()) regions.add(Json.o("code", a.code, "level", "area", "name", a.name, "children", children));
        }
        return Json.page(regions, 0, regions.size());
    }

    /** Jams of the road type in the area, at least min-jam metres long (closures always), optionally of one road and kind. */
    private static List<Jam> jams(Req r) {
        String type = r.q("road-type", "highway"), area = area(r, null), road = r.q("road-name", null), info = r.q("info-type", null);
        return Traffic.jams(data().roads, StubServer.now()).stream()
                .filter(j -> ofType(j.segs.get(0), type) && j.segs.stream().anyMatch(s -> Data.inArea(s, area)))
                .filter(j -> (road == null || road.equals(j.segs.get(0).road.name)) && (info == null || "regulation".equals(info) == (j.status == Traffic.CLOSED)))
                .filter(j -> j.status == Traffic.CLOSED || j.meters() >= r.qi("min-jam", 0)).collect(Collectors.toList());
    }

    /** The roads of a type in an area, by reading, each with its number of jams. */
    private static Object roads(Req r) {
        String type = r.q("road-type", "highway"), area = area(r, r.need("area"));
        List<Jam> jams = jams(r);
        List<Object> items = data().roads.stream().filter(road -> road.segs.stream().anyMatch(s -> ofType(s, type) && Data.inArea(s, area)))
                .sorted(Comparator.comparing(road -> road.ruby))
                .map(road -> Json.o("count", jams.stream().filter(j -> j.segs.get(0).road == road).count(), "name", road.name, "ruby", road.ruby))
                .collect(Collectors.toList());
        return Json.page(items, 0, items.size());
    }

    /** Jams touching given path codes (the map's list), or filtered by area, road and kind, sorted and paged by 20. */
    private static Object list(Req r) {
        LocalDateTime now = StubServer.now();
        String pathCode = r.q("path-code", null);
        List<Jam> jams;
        if (pathCode != null) {
            List<String> codes = List.of(pathCode.split("[.,]"));
            jams = Traffic.jams(data().roads, now).stream().filter(j -> j.codes().stream().anyMatch(codes::contains)).collect(Collectors.toList());
        } else {
            jams = jams(r);
            String sort = r.q("sort", "congestion");
            if (sort.equals("congestion")) jams.sort(Comparator.comparingInt(Jam::meters).reversed());
            else if (!sort.equals("kilo_post")) jams.sort(Comparator.comparingInt(Jam::minutes).reversed());
        }
        List<Object> items = jams.stream().map(j -> Traffic.item(j, now)).collect(Collectors.toList());
        return Json.page(items, r.qi("offset", 0), pathCode != null ? Math.max(1, items.size()) : 20);
    }

    /** A prefecture's patrols on a day: their number, kind, hours and road follow from the two. */
    private static List<Object> patrols(Pref p, LocalDate day) {
        List<Object> out = new ArrayList<>();
        List<String> roads = data().roads.stream().filter(road -> road.segs.stream().anyMatch(s -> s.pref == p)).map(road -> road.name).collect(Collectors.toList());
        if (roads.isEmpty()) roads.add(Data.nearest(data().segs, s -> Data.dist(s.lat(), s.lon(), p.lat, p.lon)).road.name);
        for (int i = 0; i < Data.hash(p.code + day) % 4; i++) {
            int h = Data.hash(p.code + day + i);
            String[] type = data().rows("Q").get(h % data().rows("Q").size());
            out.add(Json.o("date", day.toString(), "hours", (6 + h % 14) + ":00-" + (8 + h % 14) + ":00", "prefecture", Json.o("code", p.code, "name", p.name),
                    "addresses", List.of(Json.o("code", p.code, "name", p.name)), "types", List.of(Json.o("code", type[1], "name", type[2])),
                    "road_names", List.of(roads.get(h % roads.size())), "note", type[2] + "を実施予定です"));
        }
        return out;
    }

    private static Object patrolCounts(Req r) {
        LocalDate from = Times.date(r.need("dateFrom")), to = Times.date(r.need("dateTo"));
        List<Object> items = new ArrayList<>();
        for (Pref p : data().prefs) {
            int count = 0;
            for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(from.plusDays(31)); d = d.plusDays(1)) count += patrols(p, d).size();
            if (count >= r.qi("min-count", 0)) items.add(Json.o("address", Json.o("code", p.code, "name", p.name), "count", count));
        }
        return Json.page(items, 0, items.size());
    }

    /** The forecast package: the two busiest nationwide stretches of each forecast area, their hourly jam forecast for 36 hours and their peak. */
    private static Map<String, Object> forecast() {
        LocalDateTime now = StubServer.now(), hour = now.toLocalDate().atTime(now.getHour(), 0);
        List<Object> major = new ArrayList<>(), predictions = new ArrayList<>(), compares = new ArrayList<>();
        data().segs.stream().filter(s -> !s.road.local() && !s.road.urban()).collect(Collectors.groupingBy(s -> forecastArea(s.pref), TreeMap::new, Collectors.toList()))
                .values().stream().flatMap(area -> area.stream().sorted(Comparator.comparingInt((Seg s) -> -Data.hash(s.code))).limit(2)).forEach(s -> {
            int upDown = s.down ? 1 : 2;
            major.add(Json.o("id", s.code, "road_name", s.road.name, "up_down", upDown, "prev_poi", s.from.name, "next_poi", s.to.name,
                    "section_geom", List.of(List.of(Json.o("lat", s.from.lat, "lon", s.from.lon), Json.o("lat", s.to.lat, "lon", s.to.lon)))));
            List<Object> hours = new ArrayList<>();
            LocalDateTime peak = hour;
            for (int i = 0; i < 36; i++) {
                LocalDateTime t = hour.plusHours(i);
                if (i < 24 && Traffic.load(s, t) > Traffic.load(s, peak)) peak = t;
                hours.add(Json.o("datetime", Times.MICRO.format(t), "vics_jam_length", jamMeters(s, t), "ai_jam_length", jamMeters(s, t.plusMinutes(30)),
                        "jam_level", Traffic.status(s, t) - 1));
            }
            predictions.add(Json.o("id", s.code, "area", forecastArea(s.pref), "up_down", upDown, "prediction_data", hours));
            compares.add(Json.o("id", s.code, "area", forecastArea(s.pref), "max_jam_time", Times.text(peak), "max_jam_length", jamMeters(s, peak), "jam_level", Traffic.status(s, peak) - 1));
        });
        return Json.o("status.json", Json.o("convert_date", Times.text(now), "converter_status", "success"), "prediction.json", predictions,
                "compare.json", compares, "major_jam_section.json", major);
    }

    /** The forecast's area of a prefecture, by the names the forecast uses: prefecture codes up to each bound. */
    private static String forecastArea(Pref p) {
        int code = Integer.parseInt(p.code), i = 0;
        int[] upTo = {1, 7, 14, 18, 20, 24, 30, 35, 39, 46, 47};
        while (code > upTo[i]) i++;
        return new String[]{"北海道", "東北", "関東", "北陸", "甲信", "東海", "近畿", "中国", "四国", "九州", "沖縄"}[i];
    }

    private static int jamMeters(Seg s, LocalDateTime t) {
        return (int) Math.round(Math.min(1, Math.max(0, Traffic.load(s, t) - 0.55) * 2) * s.km * 1000);
    }
}
