package enums;

/**
 * Turns a kind number into its bit, so several kinds can be tested with one mask.
 */
public final class EnumFlags {

    private EnumFlags() {
    }

    /** The bit of kind n: flag(0) is 1, flag(1) is 2, flag(3) is 8. */
    public static int flag(int n) {
        return 1 << n;
    }
}
