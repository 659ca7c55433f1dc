// Stand-in for the app's backend: the traffic model. A stretch's congestion follows from the
// stretch, the time of day, the day of week and the holiday seasons; closures from the stretch
// and the two-hour slot.
package stubserver;

import java.time.*;
import static java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME;
import java.util.*;
import stubserver.Data.Seg;

final class Traffic {
    static final int SMOOTH = 1, CROWDED = 2, JAM = 3, CLOSED = 4;
    private static final String[] NAMES = {"不明", "順調", "混雑", "渋滞", "通行止め"};

    /** Load of a stretch at a time, about 0..1.5: rush hours load towards the centre in the morning, outwards at night. */
    static double load(Seg s, LocalDateTime t) {
        boolean weekend = t.getDayOfWeek().getValue() >= 6;
        double h = t.getHour() + t.getMinute() / 60.0, am = h - (weekend ? 10.5 : 8), pm = h - (weekend ? 17.5 : 18);
        double peak = Math.exp(-am * am / 2) * (s.down ? 0.6 : 1) + Math.exp(-pm * pm / 2) * (s.down ? 1 : 0.6);
        double busy = Data.hash(s.code) / 1000.0;
        return (busy * 0.3 + peak * (0.15 + busy * 0.6)) * (holiday(t.toLocalDate()) ? 1.3 : 1);
    }

    /** Golden week, the Bon week and the new year. */
    static boolean holiday(LocalDate d) {
        int md = d.getMonthValue() * 100 + d.getDayOfMonth();
        return md >= 429 && md <= 505 || md >= 810 && md <= 816 || md >= 1228 || md <= 103;
    }

    /** Status 1 smooth, 2 crowded, 3 jam, 4 closed; probe data also follows the last five minutes. */
    static int status(Seg s, LocalDateTime t, boolean probe) {
        if (Data.hash(s.code + t.toLocalDate() + t.getHour() / 2) < 4) return CLOSED;
        double load = load(s, t) + (probe ? (Data.hash(s.code + t.getHour() + ":" + t.getMinute() / 5) - 500) / 5000.0 : 0);
        return load < 0.55 ? SMOOTH : load < 0.8 ? CROWDED : JAM;
    }

    static int status(Seg s, LocalDateTime t) {
        return status(s, t, false);
    }

    static Map<String, Object> code(int status) {
        return Json.o("code", String.valueOf(status), "name", NAMES[status]);
    }

    static int speed(Seg s, int status) {
        return (s.road.urban() ? new int[]{0, 60, 30, 10, 0} : s.road.local() ? new int[]{0, 40, 20, 8, 0} : new int[]{0, 90, 40, 15, 0})[status];
    }

    /** Seconds to drive the stretch, null while it is closed. */
    static Integer transit(Seg s, LocalDateTime t) {
        int status = status(s, t);
        return status == CLOSED ? null : (int) Math.round(s.km / speed(s, status) * 3600);
    }

    /** A run of neighbouring stretches of one road and direction with the same status, crowded or worse. */
    static final class Jam {
        final List<Seg> segs = new ArrayList<>();
        final int status;

        Jam(int status) {
            this.status = status;
        }

        int meters() {
            return (int) Math.round(segs.stream().mapToDouble(s -> s.km).sum() * 1000);
        }

        int minutes() {
            return (int) Math.round(segs.stream().mapToDouble(s -> s.km / Math.max(speed(s, status), 5) * 60).sum());
        }

        List<String> codes() {
            List<String> c = new ArrayList<>();
            segs.forEach(s -> c.add(s.code));
            return c;
        }
    }

    /** The jams on all roads at a time, in driving order. */
    static List<Jam> jams(List<Data.Road> roads, LocalDateTime t) {
        List<Jam> out = new ArrayList<>();
        for (Data.Road r : roads) {
            for (boolean down : new boolean[]{true, false}) {
                Jam run = null;
                for (int i = 0; i < r.segs.size(); i++) {
                    Seg s = r.segs.get(down ? i : r.segs.size() - 1 - i);
                    if (s.down != down) continue;
                    int st = status(s, t);
                    if (st < CROWDED) run = null;
                    else if (run != null && run.status == st) run.segs.add(s);
                    else {
                        out.add(run = new Jam(st));
                        run.segs.add(s);
                    }
                }
            }
        }
        return out;
    }

    /** One traffic-information item in the form the app's traffic lists read. */
    static Map<String, Object> item(Jam j, LocalDateTime t) {
        Seg first = j.segs.get(0), last = j.segs.get(j.segs.size() - 1);
        boolean closed = j.status == CLOSED;
        LocalDateTime start = t.toLocalDate().atTime(t.getHour() / 2 * 2, 0);
        return Json.o("road_name", first.road.name, "roadName", first.road.name, "from", point(first.from), "to", point(last.to),
                "congestion", closed ? null : code(j.status), "cause", Json.o("code", closed ? "11" : "21", "name", closed ? "事故" : "交通集中"),
                "regulation", closed ? code(CLOSED) : null, "direction", first.direction(), "time", j.minutes(), "distance", j.meters(),
                "periods", closed ? List.of(Json.o("start_time", ISO_LOCAL_DATE_TIME.format(start), "end_time", ISO_LOCAL_DATE_TIME.format(start.plusHours(2)))) : List.of(),
                "path_codes", j.codes(), "start_path_codes", List.of(first.code));
    }

    private static Map<String, Object> point(Data.Ic ic) {
        return Json.o("coord", Data.coord(ic.lat, ic.lon), "name", ic.name, "suffix", ic.kind.equals("X") ? "" : ic.kind);
    }
}
