// Stand-in for the app's backend: the deformed map's downloads, zipped in memory from the road
// data: the map package (VERSION, color.json, config.json, a draw file per area) and the IC
// entrance/exit arrows (node_ic.zip, a JSON per area, and its VERSION).
package stubserver;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.zip.*;
import stubserver.Data.*;
import stubserver.StubServer.Reply;

final class DeformedMapHandler {
    static void register() {
        StubServer.route("android_traffic/mocha/map/deformation/image", r -> zip(mapPackage(r.need("serial"))));
        StubServer.route("deformed/data/deformmap/node_ic/node_ic.zip", r -> zip(nodeIc()));
        StubServer.route("deformed/data/deformmap/node_ic/VERSION", r -> new Reply(200, "binary/octet-stream", data().version.getBytes()));
    }

    private static Data data() {
        return StubServer.data;
    }

    static String s(int i) {
        return String.valueOf(i);
    }

    /** A zip of the named entries: bytes as they are, anything else as JSON. */
    static Reply zip(Map<String, Object> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, Object> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue() instanceof byte[] ? (byte[]) e.getValue() : Json.write(e.getValue()).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "application/zip", out.toByteArray());
    }

    /** The map package; whatever serial the app holds, VERSION names the current one. */
    private static Map<String, Object> mapPackage(String heldSerial) {
        Map<String, Object> files = new LinkedHashMap<>();
        files.put("VERSION", (data().version + "\n").getBytes());
        List<Object> colors = new ArrayList<>(), config = new ArrayList<>();
        String[] rgb = {"#9E9E9E", "#2E9E4F", "#F2A20C", "#D62718", "#2B2B2B"};
        for (int st = 0; st < rgb.length; st++) colors.add(Json.o("state_code", s(st), "rgb", rgb[st]));
        colors.add(Json.o("state_code", "35", "rgb", "#7B1FA2"));
        files.put("color.json", Json.o("color", colors));
        for (Area a : data().areas) {
            List<Object> moves = new ArrayList<>();
            for (Area o : data().areas) {
                // A whole area's buttons lead to the urban areas on it, drawn where they lie; an urban area's first move is back to
                // the whole area holding it.
                boolean move = a.zenkoku() ? !o.zenkoku() && a.contains(o.lat(), o.lon()) : o.zenkoku() && o.contains(a.lat(), a.lon());
                if (move) moves.add(Json.o("center_coord", Json.o("x", o.x(o.lon()), "y", o.y(o.lat())), "area_code", o.code, "area_id", s(o.id),
                        "display_name", o.name, "button_coord", Json.o("x", a.x(o.lon()), "y", a.y(o.lat())), "area_tag", o.tag));
            }
            int w = a.x(a.zenkoku() ? data().natE : a.e), h = a.y(a.zenkoku() ? data().natS : a.s);
            config.add(Json.o("area_id", s(a.id), "area_name", a.name, "area_tag", a.tag, "area_code", a.code, "row", s((h + 255) / 256),
                    "col", s((w + 255) / 256), "scale_max", "2", "scale_min", "-2", "base_x", s(a.x(a.lon())), "base_y", s(a.y(a.lat())),
                    "base_area", Json.o("y1", s(a.y(a.n)), "y2", s(a.y(a.s)), "x1", s(a.x(a.w)), "x2", s(a.x(a.e))),
                    "data_path", a.tag + "/" + a.code + ".json", "image_path", a.tag + "/img", "image_zip_path", a.tag + "/img.zip",
                    "bg_color", "#E8EEF2", "empty_image_color", "#F4F4F4", "move_area", moves));
            files.put(a.tag + "/" + a.code + ".json", draw(a, w, h));
        }
        files.put("config.json", Json.o("config", config));
        return files;
    }

    /** An area's draw data: a circle per IC, a line per stretch and direction (the two side by side). */
    private static Map<String, Object> draw(Area a, int width, int height) {
        List<Object> circles = new ArrayList<>(), lines = new ArrayList<>();
        for (Road road : data().roads) {
            for (Seg g : road.segs) {
                if (g.area != a) continue;
                int x1 = a.x(g.from.lon), y1 = a.y(g.from.lat), x2 = a.x(g.to.lon), y2 = a.y(g.to.lat);
                double len = Math.max(1, Math.hypot(x2 - x1, y2 - y1));
                int ox = (int) Math.round((y1 - y2) / len * 4), oy = (int) Math.round((x2 - x1) / len * 4);
                lines.add(Json.o("id", g.code, "y1", s(y1 + oy), "x1", s(x1 + ox), "y2", s(y2 + oy), "x2", s(x2 + ox)));
            }
            for (Ic ic : road.ics) {
                if (road.local() || ic.seg().area != a) continue;
                boolean jct = "JCT".equals(ic.kind);
                String gate = jct ? "0" : "1";
                circles.add(Json.o("id", ic.circle(), "cx", s(a.x(ic.lon)), "cy", s(a.y(ic.lat)), "fill", ic.sapa() ? "#1565C0" : "#FFFFFF",
                        "type", List.of(ic.sapa() ? "3" : jct ? "jct" : "ic"), "detail_type", ic.kind, // "3": an SA/PA, as the tile map reads it
                        "sapa_info", ic.sapa() ? List.of(Json.o("sapa_id", ic.id, "direction", "1"), Json.o("sapa_id", ic.id, "direction", "2")) : null, // 1 inbound, 2 outbound
                        "highway_gateway_info", ic.sapa() ? null : List.of(Json.o("ic_id", ic.id, "ic_name", ic.name, "ic_name_en", ic.name,
                                "ic_ruby", ic.name, "is_ic_in", gate, "is_ic_out", gate, "is_jct", jct ? "1" : "0", "lat", s(Data.ms(ic.lat)),
                                "lon", s(Data.ms(ic.lon)), "road_name", road.name, "road_name_en", road.no))));
            }
        }
        Map<String, Object> attr = Json.o("stroke_width", "6", "stroke_linecap", "round", "fill", "none", "opacity", "1", "stroke", "#9E9E9E");
        Map<String, Object> polyAttr = new LinkedHashMap<>(attr);
        polyAttr.put("stroke_linejoin", "round");
        return Json.o("circle_attr", Json.o("r", "6", "opacity", "1", "stroke", "#333333"), "circle", circles, "line_attr", attr, "line", lines,
                "polyline_attr", polyAttr, "polyline", List.of(), "width", s(width), "height", s(height));
    }

    /** Per IC and direction: the stretch a car joins (entrance) or leaves (exit) by, with its heading. */
    private static Map<String, Object> nodeIc() {
        Map<String, List<Object>> byArea = new LinkedHashMap<>();
        for (Road road : data().roads) {
            for (Ic ic : road.ics) {
                if (road.local() || !ic.gate()) continue;
                List<Object> info = new ArrayList<>();
                for (boolean down : new boolean[]{true, false}) {
                    Map<String, Object> in = null, out = null;
                    for (Seg g : road.segs) {
                        if (g.down == down && g.from == ic) in = Json.o("id", g.code, "angle", g.angle());
                        if (g.down == down && g.to == ic) out = Json.o("id", g.code, "angle", g.angle());
                    }
                    info.add(Json.o("dir", down ? 1 : 2, "entrance", in, "exit", out));
                }
                byArea.computeIfAbsent(ic.seg().area.code + ".json", k -> new ArrayList<>())
                        .add(Json.o("node_path", ic.circle(), "ic", List.of(Json.o("id", ic.id, "name", ic.name, "info", info))));
            }
        }
        Map<String, Object> files = new LinkedHashMap<>();
        byArea.forEach((name, nodes) -> files.put(name, Json.o("node", nodes)));
        return files;
    }
}
