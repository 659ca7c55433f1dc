// Stand-in for the app's backend: spots by code (places and event venues) and the address of a point.
package stubserver;

import java.util.*;
import java.util.stream.Collectors;
import stubserver.Data.*;
import stubserver.StubServer.Req;

final class SpotHandler {
    static void register() {
        StubServer.route("android_traffic/mocha/spot", SpotHandler::spot);
        StubServer.route("android_traffic/mocha/address", SpotHandler::address);
    }

    private static Data data() {
        return StubServer.data;
    }

    private static Object spot(Req r) {
        boolean detail = r.q("add", "").contains("detail");
        List<Object> items = new ArrayList<>();
        // Several codes are joined by "."; an SA/PA's code is its provider, 02007, and its id as a number.
        for (String code : r.need("code").split("\\.")) {
            for (String[] s : data().rows("S")) {
                if (s[1].equals(code)) items.add(spot(code, s[2], s[3], Double.parseDouble(s[4]), Double.parseDouble(s[5]), s[6], s[7], s[8], detail));
            }
            for (String[] e : data().rows("E")) {
                if ((e[1] + "-" + e[2]).equals(code)) items.add(spot(code, e[3], null, Double.parseDouble(e[4]), Double.parseDouble(e[5]), "event", null,
                        Times.thisYear(e[7]) + " " + e[8] + ":00-", detail));
            }
            Ic ic = code.matches("02007-\\d+") ? data().ic(String.format("%05d", Long.parseLong(code.substring(6)))) : null;
            if (ic != null && ic.sapa()) items.add(spot(code, ic.name + ("SA".equals(ic.kind) ? "サービスエリア" : "パーキングエリア"), null, ic.lat, ic.lon, "sapa", null, "24時間", detail));
        }
        return Json.items(items);
    }

    private static Map<String, Object> spot(String code, String name, String ruby, double lat, double lon, String type, String phone, String hours, boolean detail) {
        Pref p = data().prefAt(lat, lon);
        Map<String, Object> provider = Json.o("name", "stub", "id", "stub");
        List<Object> texts = new ArrayList<>(List.of(Json.o("label", "所在地", "value", p.name, "id", "address")));
        if (!hours.isEmpty()) texts.add(Json.o("label", type.equals("event") ? "開催日時" : "営業時間", "value", hours, "id", "hours"));
        return Json.o("address_code", p.code, "types", List.of(type), "code", code, "address_name", p.name, "ruby", ruby, "display_phone", phone,
                "coord", Data.coord(lat, lon), "provider", provider, "phone", phone == null ? null : phone.replace("-", ""), "name", name,
                "details", detail ? List.of(Json.o("provider", provider, "provider_spot_id", code, "texts", texts, "open24h", hours.equals("24時間"),
                        "opening_hours", hours)) : null,
                "with_parking", type.equals("sapa"), "mapIconTags", List.of(type), "isHighway", type.equals("sapa"), "isGuideLocation", false);
    }

    /** The prefecture nearest the point, and the nearest named place within 20 km as the next level. */
    private static Object address(Req r) {
        double[] at = Data.latLon(r.need("coord"));
        Pref p = data().prefAt(at[0], at[1]);
        List<Object> levels = new ArrayList<>(List.of(Json.o("code", p.code, "name", p.name, "level", "prefecture", "ruby", "")));
        Ic ic = Data.nearest(data().roads.stream().flatMap(x -> x.ics.stream()).collect(Collectors.toList()), i -> Data.dist(i.lat, i.lon, at[0], at[1]));
        boolean near = Data.dist(ic.lat, ic.lon, at[0], at[1]) < 20;
        if (near) levels.add(Json.o("code", p.code + ic.id, "name", ic.name, "level", "city", "ruby", ""));
        return Json.items(List.of(Json.o("name", p.name + (near ? ic.name : ""), "code", p.code, "coord", Data.coord(at[0], at[1]), "address", levels,
                "old", false, "types", List.of("address"), "forceEnd", false)));
    }
}
