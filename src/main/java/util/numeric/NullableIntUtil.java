package util.numeric;

public final class NullableIntUtil {

    /**
     * Integer.MIN_VALUE を null として扱い、それ以外はボックス化して返します.
     *
     * @param value 値
     * @return MIN_VALUE の場合は null
     */
    public static final Integer toNullableInteger(int value) {
        // A real Integer.MIN_VALUE can never come back as a number; 5 gives 5.
        return (value == Integer.MIN_VALUE) ? null : Integer.valueOf(value);
    }
}
