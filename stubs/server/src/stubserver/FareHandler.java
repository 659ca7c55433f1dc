// Stand-in for the app's backend: the fare-table list, the IC search (by word, type and distance
// from a point) and the stretches of a route given as mesh and link numbers.
package stubserver;

import java.util.*;
import java.util.regex.*;
import java.util.stream.Collectors;
import stubserver.Data.*;
import stubserver.StubServer.Req;

final class FareHandler {
    static void register() {
        StubServer.route("android_traffic/mocha/route/fare-table", r -> Json.items(data().rows("F").stream()
                .map(f -> Json.o("caption", f[3], "id", Integer.parseInt(f[1]), "key", f[2])).collect(Collectors.toList())));
        StubServer.route("android_traffic/mocha/drive/ic-search/ic/list", FareHandler::icSearch);
        StubServer.route("android_traffic/map/pathcode/list", FareHandler::pathCodes);
    }

    private static Data data() {
        return StubServer.data;
    }

    /** A route as mesh_link pairs ({"items":["533945_12", ...]}) to the stretches it runs on. */
    private static Object pathCodes(Req r) {
        List<Object> out = new ArrayList<>();
        Matcher m = Pattern.compile("(\\d+)_(\\d+)").matcher(r.form.getOrDefault("mesh_link_list", ""));
        while (m.find()) out.add(TrafficMapHandler.position(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
        return Json.items(out);
    }

    /** ICs (types entrance, exit) and SA/PA (sapa) whose name or road has the word, or within radius metres of a point, nearest first. */
    private static Object icSearch(Req r) {
        String word = r.q("word", null), types = r.q("type", "entrance.exit.sapa");
        double[] at = r.q("coord", null) == null ? null : Data.latLon(r.q("coord", null));
        Map<Road, Integer> perRoad = new HashMap<>();
        return Json.items(data().roads.stream().filter(road -> !road.local()).flatMap(road -> road.ics.stream())
                .filter(ic -> ic.gate() ? types.matches(".*(entrance|exit).*") : ic.sapa() && types.contains("sapa"))
                .filter(ic -> word == null || ic.name.contains(word) || ic.road.name.contains(word))
                .filter(ic -> at == null || Data.dist(ic.lat, ic.lon, at[0], at[1]) * 1000 <= r.qi("radius", Integer.MAX_VALUE))
                .sorted(Comparator.comparingDouble(ic -> at == null ? 0 : Data.dist(ic.lat, ic.lon, at[0], at[1])))
                .filter(ic -> !"hit".equals(r.q("search-priority", null)) || perRoad.merge(ic.road, 1, Integer::sum) <= 3).limit(r.qi("limit", 50))
                .map(ic -> Json.o("id", ic.id, "name", ic.name, "in", ic.gate(), "out", ic.gate(), "jct", false, "sapa", ic.sapa(),
                        "coord", Data.coord(ic.lat, ic.lon), "road_name", ic.road.name,
                        "distance", at == null ? null : (int) Math.round(Data.dist(ic.lat, ic.lon, at[0], at[1]) * 1000),
                        "directions", ic.sapa() ? List.of("up", "down") : null,
                        "ic_info", ic.gate() ? List.of(Json.o("ic_name", ic.name + "IC", "type", "entrance"), Json.o("ic_name", ic.name + "IC", "type", "exit")) : List.of()))
                .collect(Collectors.toList()));
    }
}
