package strings;

/**
 * String helpers of the log output.
 */
public final class StringFormatter {

    /** Joins the parts in order, e.g. join("NTLog:", "Jaltator") gives "NTLog:Jaltator". */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
