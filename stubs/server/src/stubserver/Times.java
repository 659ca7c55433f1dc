// Stand-in for the app's backend: the date and time formats of its answers.
package stubserver;

import java.time.*;
import java.time.format.DateTimeFormatter;

final class Times {
    static final DateTimeFormatter TEXT = f("yyyy-MM-dd HH:mm:ss"), WITH_T = f("yyyy-MM-dd'T'HH:mm"),
            RFC3339 = f("yyyy-MM-dd'T'HH:mm:ss'+0900'"), MICRO = f("yyyy-MM-dd HH:mm:ss.SSSSSS"), STAMP = f("yyyyMMddHHmm");

    private static DateTimeFormatter f(String pattern) {
        return DateTimeFormatter.ofPattern(pattern);
    }

    static String text(LocalDateTime t) {
        return TEXT.format(t);
    }

    /** The request's base time ("yyyy-MM-ddTHH:mm") or now, cut to five minutes. */
    static LocalDateTime base(String given) {
        LocalDateTime t = given == null ? StubServer.now() : LocalDateTime.parse(given, WITH_T);
        return t.withSecond(0).withNano(0).withMinute(t.getMinute() / 5 * 5);
    }

    /** A date given as yyyyMMdd, yyyy-MM-dd or yyyy/MM/dd. */
    static LocalDate date(String given) {
        return LocalDate.parse(given.replaceAll("\\D", ""), f("yyyyMMdd"));
    }

    /** This year's date of a month-day "MM-dd". */
    static LocalDate thisYear(String monthDay) {
        return LocalDate.parse(StubServer.now().getYear() + "-" + monthDay);
    }
}
