// Stand-in for the map engine's holiday list (not the real service): the national holidays of the
// asked days, computed from the holiday rules of places.txt (fixed days, Mondays of a week, the
// equinoxes) with the substitute holiday after a Sunday holiday and the citizens' holiday between two.
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.*;
import stubserver.StubServer.Req;

final class HolidayHandler {
    static void register() {
        StubServer.route("holiday/holiday/list", HolidayHandler::list);
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** from=yyyyMMdd&to=yyyyMMdd (at most ten years apart): {"holiday_list": [{"date", "name"}]}. */
    static Object list(Req r) {
        LocalDate from = LocalDate.parse(r.need("from"), DAY), to = LocalDate.parse(r.need("to"), DAY);
        if (to.isBefore(from) || to.isAfter(from.plusYears(10))) throw new IllegalArgumentException("span " + from + ".." + to);
        List<Object> list = new ArrayList<>();
        for (int year = from.getYear(); year <= to.getYear(); year++) {
            holidays(year).forEach((day, name) -> {
                if (!day.isBefore(from) && !day.isAfter(to)) list.add(Json.o("date", day.format(DAY), "name", name));
            });
        }
        return MapLayerHandler.json(Json.o("holiday_list", list));
    }

    /** The holidays of one year in date order. */
    static SortedMap<LocalDate, String> holidays(int year) {
        SortedMap<LocalDate, String> days = new TreeMap<>();
        for (String[] f : StubServer.data.rows.getOrDefault("H", List.of())) {
            LocalDate day;
            if (f[1].equals("D")) {
                day = LocalDate.of(year, Integer.parseInt(f[2].substring(0, 2)), Integer.parseInt(f[2].substring(2)));
            } else if (f[1].equals("M")) {
                day = LocalDate.of(year, Integer.parseInt(f[2]), 1).with(TemporalAdjusters.dayOfWeekInMonth(Integer.parseInt(f[3]), DayOfWeek.MONDAY));
            } else {
                // Equinox days by the usual approximation, good from 1980 to 2099.
                double base = f[2].equals("03") ? 20.8431 : 23.2488;
                day = LocalDate.of(year, Integer.parseInt(f[2]), (int) (base + 0.242194 * (year - 1980) - Math.floor((year - 1980) / 4.0)));
            }
            days.put(day, f[4]);
        }
        SortedMap<LocalDate, String> all = new TreeMap<>(days);
        for (LocalDate day : days.keySet()) {
            if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                LocalDate next = day.plusDays(1);
                while (all.containsKey(next)) next = next.plusDays(1);
                all.put(next, "振替休日");
            }
            LocalDate between = day.plusDays(1);
            if (!all.containsKey(between) && days.containsKey(day.plusDays(2)) && between.getDayOfWeek() != DayOfWeek.SUNDAY) {
                all.put(between, "国民の休日");
            }
        }
        return all;
    }
}
