// Stand-in for the app's backend: the deformed traffic map's live answers: areas at a point,
// states and transit times per time range, the car's stretch by mesh and link, nearby ICs,
// SA/PA and closures.
package stubserver;

import java.time.LocalDateTime;
import java.util.*;
import java.util.stream.Collectors;
import stubserver.Data.*;
import stubserver.StubServer.Req;

final class TrafficMapHandler {
    static void register() {
        String api = "android_traffic/";
        StubServer.route(api + "map/myposition/get", r -> Json.items(List.of(position(r.qi("meshNo", 0), r.qi("linkNo", 0)))));
        StubServer.route(api + "map/myposition/nearic", TrafficMapHandler::nearIc);
        StubServer.route(api + "mocha/drive/sapa", TrafficMapHandler::sapa);
        StubServer.route(api + "traffic/regulation/accident", TrafficMapHandler::closures);
        StubServer.route(api + "mocha/map/deformation/traffic/area", TrafficMapHandler::area);
        StubServer.route(api + "mocha/map/deformation/traffic/states", TrafficMapHandler::states);
        StubServer.route(api + "mocha/map/deformation/traffic/transit-time", TrafficMapHandler::transitTimes);
    }

    static Data data() {
        return StubServer.data;
    }

    /** The link-th drawn stretch in a mesh; for a mesh without one, the stretch nearest it. */
    static Map<String, Object> position(int mesh, int link) {
        List<Seg> drawn = data().segs.stream().filter(s -> !s.road.local()).collect(Collectors.toList());
        List<Seg> in = drawn.stream().filter(s -> Data.mesh(s.lat(), s.lon()) == mesh).collect(Collectors.toList());
        double lat = (mesh / 10000 + (mesh / 10 % 10 + 0.5) / 8) / 1.5, lon = 100 + mesh / 100 % 100 + (mesh % 10 + 0.5) / 8;
        Seg s = !in.isEmpty() ? in.get(Math.floorMod(link, in.size()))
                : Data.nearest(drawn, x -> Data.dist(x.lat(), x.lon(), lat, lon) + (x.down == (link % 2 == 0) ? 0 : 0.001));
        return Json.o("pathCodeCenterPosX", (double) s.area.x(s.lon()), "pathCodeCenterPosY", (double) s.area.y(s.lat()), "pathCode", s.code,
                "meshNo", String.valueOf(mesh), "areaTag", s.area.tag, "linkNo", String.valueOf(link), "carAngle", s.angle());
    }

    /** The three ICs nearest a point. */
    private static Object nearIc(Req r) {
        double lat = Data.deg(r.qi("lat", 0)), lon = Data.deg(r.qi("lon", 0));
        return Json.items(data().roads.stream().filter(x -> !x.local()).flatMap(x -> x.ics.stream()).filter(i -> !i.sapa())
                .sorted(Comparator.comparingDouble(i -> Data.dist(i.lat, i.lon, lat, lon))).limit(3)
                .map(i -> Json.o("path_code", i.circle(), "node_name", i.name, "coord", Data.coord(i.lat, i.lon),
                        "area", Json.o("code", i.seg().area.code, "name", i.seg().area.name), "distance", (int) Math.round(Data.dist(i.lat, i.lon, lat, lon) * 1000)))
                .collect(Collectors.toList()));
    }

    /** SA/PA by id, or the next three from an IC in a direction (an SA/PA asked for first); parking fills with the traffic and at lunch. */
    private static Object sapa(Req r) {
        List<Ic> found = new ArrayList<>();
        if (r.q("id", null) != null) {
            for (String id : r.q("id", null).split("[.,]")) {
                Ic ic = data().ic(id);
                if (ic != null && ic.sapa()) found.add(ic);
            }
        } else {
            Ic from = data().ic(r.need("ic-id"));
            boolean down = r.q("direction", "down").matches(".*(1|down|下).*");
            for (int i = from.idx - 1; i >= 0 && i < from.road.ics.size() && found.size() < 3; i += down ? 1 : -1) {
                if (from.road.ics.get(i).sapa()) found.add(from.road.ics.get(i));
            }
        }
        LocalDateTime now = StubServer.now();
        return Json.items(found.stream().map(ic -> {
            boolean sa = "SA".equals(ic.kind);
            Ic gate = ic.road.ics.stream().filter(i -> i.gate() && i.idx < ic.idx).reduce((a, b) -> b).orElse(null);
            double load = Traffic.load(ic.seg(), now) + (now.getHour() >= 11 && now.getHour() < 14 ? 0.3 : 0);
            return Json.o("id", ic.id, "ic_id", gate == null ? null : gate.id, "name", ic.name + (sa ? "サービスエリア" : "パーキングエリア"),
                    "parking_status", parking(load, now), "large_car_parking_status", parking(load * 1.2, now),
                    "facilities", sa ? List.of("restaurant", "shopping", "toilet", "gas_station") : List.of("shopping", "toilet"),
                    "gas_station", sa ? Json.o("category", Json.o("code", "0201", "name", "ガソリンスタンド")) : null);
        }).collect(Collectors.toList()));
    }

    private static Map<String, Object> parking(double load, LocalDateTime now) {
        int code = load < 0.6 ? 1 : load < 0.9 ? 2 : 3;
        return Json.o("code", String.valueOf(code), "text", new String[]{"", "空車", "混雑", "満車"}[code], "update_time", Times.text(now.withSecond(0).withNano(0)));
    }

    /** The urban area holding a point, else the nationwide areas that do (joined by "."), else the nearest. */
    private static Object area(Req r) {
        double lat = Data.deg(r.qi("lat", 0)), lon = Data.deg(r.qi("lon", 0));
        List<Area> hits = data().areas.stream().filter(a -> !a.zenkoku() && a.contains(lat, lon)).collect(Collectors.toList());
        if (hits.isEmpty()) hits = data().areas.stream().filter(a -> a.zenkoku() && a.contains(lat, lon)).collect(Collectors.toList());
        if (hits.isEmpty()) hits = List.of(Data.nearest(data().areas, a -> a.zenkoku() ? Data.dist(a.lat(), a.lon(), lat, lon) : 1e9));
        return Json.o("result", Json.o("area", hits.stream().map(a -> a.code).collect(Collectors.joining(".")),
                "lon", String.valueOf(Data.ms(hits.get(0).lon())), "lat", String.valueOf(Data.ms(hits.get(0).lat()))));
    }

    static List<Seg> segsOf(String areaCodes) {
        List<String> codes = List.of(areaCodes.split("\\."));
        return data().segs.stream().filter(s -> !s.road.local() && codes.contains(s.area.code)).collect(Collectors.toList());
    }

    /** The minute offsets of the time-range parameter ("-120.-105. ... .720"). */
    private static int[] offsets(Req r) {
        return Arrays.stream(r.q("time-range", "0").split("\\.")).mapToInt(Integer::parseInt).toArray();
    }

    /** Status of each stretch of an area per offset from the base time; closed stretches also close their entrance. */
    private static Object states(Req r) {
        List<Seg> segs = segsOf(r.need("area"));
        LocalDateTime base = Times.base(r.q("base-time", null));
        boolean probe = r.q("use-traffic", "vics").startsWith("probe");
        List<Object> states = new ArrayList<>();
        for (int offset : offsets(r)) {
            LocalDateTime t = base.plusMinutes(offset);
            Map<Integer, List<String>> byStatus = new TreeMap<>();
            for (Seg s : segs) {
                int status = Traffic.status(s, t, probe);
                byStatus.computeIfAbsent(status, k -> new ArrayList<>()).add(s.code);
                if (status == Traffic.CLOSED && s.from.gate()) byStatus.computeIfAbsent(35, k -> new ArrayList<>()).add(s.from.circle());
            }
            List<Object> items = new ArrayList<>();
            byStatus.forEach((st, codes) -> items.add(Json.o("path_codes", codes, "status", st == 35 ? Json.o("code", "35", "name", "入口閉鎖") : Traffic.code(st))));
            String time = Times.WITH_T.format(t);
            states.add(Json.o("predicted_time", offset > 0 ? time : null, "serial", data().version, "items", items,
                    "real_time", offset == 0 ? time : null, "past_time", offset < 0 ? time : null));
        }
        return Json.o("states", states);
    }

    /** Seconds to drive each stretch of an area, per offset. */
    private static Object transitTimes(Req r) {
        List<Seg> segs = segsOf(r.need("area"));
        LocalDateTime base = Times.base(r.q("base-time", null));
        return Json.o("timeRangeItems", Arrays.stream(offsets(r)).mapToObj(o -> base.plusMinutes(o)).map(t -> Json.o("time", Times.WITH_T.format(t),
                "items", segs.stream().map(s -> Json.o("pathCode", s.code, "transitTime", Traffic.transit(s, t))).collect(Collectors.toList())))
                .collect(Collectors.toList()));
    }

    /** Closures in force now in an area. */
    private static Object closures(Req r) {
        List<Seg> segs = segsOf(r.need("area"));
        LocalDateTime now = StubServer.now();
        return Json.items(Traffic.jams(data().roads, now).stream().filter(j -> j.status == Traffic.CLOSED && segs.contains(j.segs.get(0))).map(j -> {
            Map<String, Object> i = Traffic.item(j, now);
            return Json.o("roadName", i.get("roadName"), "cause", i.get("cause"), "regulation", i.get("regulation"), "direction", i.get("direction"),
                    "pathCodes", i.get("path_codes"), "startPathCodes", i.get("start_path_codes"));
        }).collect(Collectors.toList()));
    }
}
