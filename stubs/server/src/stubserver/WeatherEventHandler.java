// Stand-in for the app's backend: typhoons (their track computed from the data row and the time:
// the list and a chart picture) and events (venue polygons and the congestion forecast around them).
package stubserver;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import stubserver.StubServer.*;

/**
 * Registers four routes whose replies are rebuilt on each call from the data rows "T" and "E" and
 * the server clock, with no state kept in this class. Both typhoon routes go through track, so the
 * list and the picture agree: the list uses the current three-hour slot, formatted as yyyyMMddHH
 * for its serial, and the image parses the first ten characters of that serial back into the same
 * hour. Speeds in the list compare positions three hours apart, and the picture marks the last 24
 * hours in three-hour steps. The congestion route uses the first event row matching both ids and
 * returns null when none matches.
 */
final class WeatherEventHandler {
    private static final DateTimeFormatter SERIAL = DateTimeFormatter.ofPattern("yyyyMMddHH");
    private static final String[] COMPASS = {"北", "北北東", "北東", "東北東", "東", "東南東", "南東", "南南東", "南", "南南西", "南西", "西南西", "西", "西北西", "北西", "北北西"};

    static void register() {
        StubServer.route("android_traffic/mocha/weather/typhoon", r -> typhoons());
        StubServer.route("android_traffic/mocha/weather/typhoon/image", WeatherEventHandler::chartImage);
        StubServer.route("android_traffic/event/data/polygon", r -> venues());
        StubServer.route("android_traffic/event/data/chart", WeatherEventHandler::congestion);
    }

    private static double d(String[] row, int i) {
        return Double.parseDouble(row[i]);
    }

    /** {lat, lon, pressure, heading} of a typhoon at a time; null outside its seven days from birth. */
    static double[] track(String[] row, LocalDateTime t) {
        double h = ChronoUnit.MINUTES.between(Times.thisYear(row[4]).atStartOfDay(), t) / 60.0;
        if (h < 0 || h > 168) return null;
        return new double[]{Math.round((d(row, 5) + d(row, 7) * h) * 1e3) / 1e3, Math.round((d(row, 6) + d(row, 8) * h + 0.0004 * h * h) * 1e3) / 1e3,
                d(row, 9) - 30 * Math.sin(Math.PI * h / 168), (Math.toDegrees(Math.atan2(d(row, 8) + 0.0008 * h, d(row, 7))) + 360) % 360};
    }

    /** The typhoons alive at the current three-hour slot, which is also the serial. */
    private static Object typhoons() {
        LocalDateTime now = StubServer.now(), slot = now.toLocalDate().atTime(now.getHour() / 3 * 3, 0);
        List<Object> list = new ArrayList<>();
        for (String[] row : StubServer.data.rows("T")) {
            double[] p = track(row, slot), before = track(row, slot.minusHours(3));
            if (p == null) continue;
            int hpa = (int) Math.round(p[2]), wind = (1010 - hpa) * 6 / 5;
            String heading = COMPASS[(int) Math.round(p[3] / 22.5) % 16];
            list.add(Json.o("summary", Json.o("title", "台風" + row[1] + "号(" + row[2] + ")", "time", Times.text(slot), "comment", heading + "へ進んでいます"),
                    "detail", Json.o("typhoon_class", "台風", "size", hpa < 960 ? "大型" : null, "intensity", hpa < 945 ? "非常に強い" : hpa < 965 ? "強い" : null,
                            "location", String.format("北緯%.1f度 東経%.1f度", p[0], p[1]), "direction", heading,
                            "speed", before == null ? 0 : (int) Math.round(Data.dist(before[0], before[1], p[0], p[1]) / 3), "pressure", hpa,
                            "storm_wind_speed", wind, "gale_wind_speed", wind / 2, "max_wind_speed", wind, "peak_wind_speed", wind * 3 / 2,
                            "coord", Json.o("lat", p[0], "lon", p[1]), "storm_circle_radius", hpa < 970 ? (980 - hpa) * 5 : null,
                            "gale_circle_radius", (1010 - hpa) * 10, "name", row[2], "ruby", row[3], "number", Integer.parseInt(row[1]))));
        }
        return Json.items(List.of(Json.o("serial", SERIAL.format(slot), "typhoon_list", list)));
    }

    /** Sea chart (lat 10..50, lon 115..155) at the serial's hour: each typhoon and its last 24 hours of track. */
    private static Object chartImage(Req r) {
        LocalDateTime t = LocalDateTime.parse(r.need("serial").substring(0, 10), SERIAL);
        List<double[]> dots = new ArrayList<>();
        for (String[] row : StubServer.data.rows("T")) {
            for (int h = 24; h >= 0; h -= 3) {
                double[] p = track(row, t.minusHours(h));
                if (p != null) dots.add(new double[]{(p[1] - 115) * 6.4, (50 - p[0]) * 6.4, h == 0 ? 10 : 3});
            }
        }
        return new Reply(200, "image/png", Png.write(256, 256, (x, y) -> dots.stream().filter(p -> Math.hypot(x - p[0], y - p[1]) <= p[2])
                .map(p -> p[2] > 3 ? 0xD62718 : 0xF2A20C).findFirst().orElse(x % 32 == 0 || y % 32 == 0 ? 0x8FB8DE : 0xCFE4F5)));
    }

    /** GeoJSON venues of the events from yesterday to two weeks ahead, as 16-sided circles; their date yyyyMMdd, their centre in degrees. */
    private static Object venues() {
        LocalDate today = StubServer.now().toLocalDate();
        List<Object> features = new ArrayList<>();
        for (String[] e : StubServer.data.rows("E")) {
            LocalDate day = Times.thisYear(e[7]);
            if (day.isBefore(today.minusDays(1)) || day.isAfter(today.plusDays(14))) continue;
            List<Object> ring = new ArrayList<>();
            for (int i = 0; i <= 16; i++) {
                double a = Math.PI * i / 8, km = d(e, 6);
                ring.add(List.of(d(e, 5) + km / (111 * Math.cos(Math.toRadians(d(e, 4)))) * Math.cos(a), d(e, 4) + km / 111 * Math.sin(a)));
            }
            features.add(Json.o("type", "Feature", "properties", Json.o("prov_id", e[1], "spot_id", e[2], "event_name", e[3],
                    "event_date", day.toString().replace("-", ""), "lat", e[4], "lon", e[5]),
                    "geometry", Json.o("type", "Polygon", "coordinates", List.of(ring))));
        }
        return Json.o("type", "FeatureCollection", "features", features);
    }

    /** Hourly congestion around an event, the day before to the day after: the usual day, and the forecast with the crowds. */
    private static Object congestion(Req r) {
        String prov = r.need("provId"), spot = r.need("spotId");
        return StubServer.data.rows("E").stream().filter(e -> e[1].equals(prov) && e[2].equals(spot)).findFirst().map(e -> {
            int start = Integer.parseInt(e[8]);
            List<Object> days = new ArrayList<>();
            for (int offset = -1; offset <= 1; offset++) {
                List<Object> hours = new ArrayList<>();
                for (int h = 0; h < 24; h++) {
                    double usual = 0.2 + 0.15 * Math.exp(-(h - 8) * (h - 8) / 4.0) + 0.15 * Math.exp(-(h - 18) * (h - 18) / 4.0);
                    double crowd = offset != 0 ? 0 : 0.6 * Math.exp(-Math.pow(h - start + 2, 2) / 3) + 0.8 * Math.exp(-Math.pow(h - start - 2, 2) / 1.5);
                    hours.add(Json.o("datetime", Times.MICRO.format(Times.thisYear(e[7]).plusDays(offset).atTime(h, 0)),
                            "past_jam_ratio", Math.round(usual * 100) / 100.0, "prediction_jam_ratio", Math.round(Math.min(1, usual + crowd) * 100) / 100.0));
                }
                days.add(hours);
            }
            return Json.o("prov_id", prov, "spot_id", spot, "event_name", e[3], "prediction_data", days);
        }).orElse(null);
    }
}
