// Stand-in for the rainfall radar of the map engine's rainfall mesh layer (not the real service):
// the meta of each forecast range (its serial and target times) follows the server's "now", and the
// grids of the asked meshes hold, for each target time, the rain of a band of showers that drifts east.
package stubserver;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import stubserver.StubServer.*;

final class RainfallHandler {
    static void register() {
        StubServer.route("maple/v1/traffic_official/grid/rainfall/metadata", RainfallHandler::meta);
        StubServer.route("maple/v1/traffic_official/grid/rainfall", RainfallHandler::grids);
    }

    /** Serials and targets are minutes in UTC, as yyyyMMddHHmm. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

    /** The asked serial, or the newest: the radar is made every five minutes. */
    private static LocalDateTime serial(String serial) {
        if (serial != null) return LocalDateTime.parse(serial, DATE);
        LocalDateTime utc = LocalDateTime.ofInstant(StubServer.clock.instant(), ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES);
        return utc.minusMinutes(utc.getMinute() % 5);
    }

    /**
     * The target times of a range from its serial: REALTIME the 49 radar times of the last four
     * hours (every 5 minutes, the serial last), FORECAST_SHORT the next 12 five minutes,
     * FORECAST_MIDDLE the hours +1 to +6, FORECAST_LONG the hours -2 to +36.
     */
    static List<LocalDateTime> targets(String term, LocalDateTime serial) {
        List<LocalDateTime> list = new ArrayList<>();
        switch (term) {
            case "REALTIME": for (int i = -48; i <= 0; i++) list.add(serial.plusMinutes(5L * i)); break;
            case "FORECAST_SHORT": for (int i = 1; i <= 12; i++) list.add(serial.plusMinutes(5L * i)); break;
            case "FORECAST_MIDDLE": for (int i = 1; i <= 6; i++) list.add(serial.plusHours(i)); break;
            case "FORECAST_LONG": for (int i = -2; i <= 36; i++) list.add(serial.plusHours(i)); break;
            default: throw new IllegalArgumentException("term " + term);
        }
        return list;
    }

    /** {"serial", "targets"} of the asked range (term). */
    private static Object meta(Req r) {
        LocalDateTime serial = serial(null);
        List<Long> targets = new ArrayList<>();
        for (LocalDateTime t : targets(r.need("term"), serial)) targets.add(Long.parseLong(DATE.format(t)));
        return MapLayerHandler.json(Json.o("serial", DATE.format(serial), "targets", targets));
    }

    /**
     * Rain in mm/h (up to 255) at a point and time: a band of showers 2 degrees of longitude wide, one
     * every 6, drifting east half a degree an hour, heavier to the south and varied from place to place.
     */
    static int rain(double lat, double lon, LocalDateTime t) {
        double hours = t.toEpochSecond(ZoneOffset.UTC) / 3600.0;
        double phase = ((lon - 0.5 * hours) % 6 + 6) % 6;
        if (phase >= 2) return 0;
        double place = 0.5 + Data.hash(String.format("%.2f,%.2f", lat, lon)) / 1000.0;
        return (int) Math.min(255, Math.round(Math.sin(Math.PI * phase / 2) * (60 - lat) * place));
    }

    /**
     * A zip of header.json (convert-time: the serial) and "<mesh>.mesh" per asked mesh: a byte of
     * target times, one of rows and one of columns (10 by 10 of the mesh from its south-west corner),
     * then for each target time of the range (term) one byte a cell.
     */
    private static Object grids(Req r) {
        LocalDateTime serial = serial(r.q("serial", null));
        List<LocalDateTime> times = targets(r.need("term"), serial);
        Map<String, Object> parts = new LinkedHashMap<>();
        parts.put("header.json", Json.o("convert-time", DATE.format(serial)));
        for (String mesh : r.need("mesh").split("\\.")) {
            double[] m = MapLayerHandler.meshRect(mesh);
            byte[] grid = new byte[3 + 100 * times.size()];
            grid[0] = (byte) times.size();
            grid[1] = 10;
            grid[2] = 10;
            for (int k = 0; k < times.size(); k++) {
                for (int i = 0; i < 100; i++) {
                    grid[3 + 100 * k + i] = (byte) rain(m[0] + (i / 10 + 0.5) * m[2] / 10, m[1] + (i % 10 + 0.5) * m[3] / 10, times.get(k));
                }
            }
            parts.put(mesh + ".mesh", grid);
        }
        return DeformedMapHandler.zip(parts).plain();
    }
}
