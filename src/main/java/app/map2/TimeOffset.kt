/*
 * Lists the selectable time offsets from four hours back to thirty hours ahead. Each entry pairs
 * an app.traffic.TimeOffset value with a short display label. Steps are 15 minutes from -4h to
 * -1h, 5 minutes from -1h to +1h, and one hour from +1h to +30h.
 */
package app.map2

/**
 * Declaration order is timeline order, so values() and ordinal run from earliest to latest.
 * Inserting or reordering entries shifts every later ordinal.
 */
enum class TimeOffset constructor(
    val apiOffset: app.traffic.TimeOffset,
    val label: String,
) {
    /**
     * Thirteen entries go from four hours back to one hour back. Labels use hours only at whole
     * hours, for example -3h but -195m.
     */
    MINUS_4_HOURS(app.traffic.TimeOffset.BEFORE_240_MIN, "-4h"),
    MINUS_225_MINUTES(app.traffic.TimeOffset.BEFORE_225_MIN, "-225m"),
    MINUS_210_MINUTES(app.traffic.TimeOffset.BEFORE_210_MIN, "-210m"),
    MINUS_195_MINUTES(app.traffic.TimeOffset.BEFORE_195_MIN, "-195m"),
    MINUS_3_HOURS(app.traffic.TimeOffset.BEFORE_180_MIN, "-3h"),
    MINUS_165_MINUTES(app.traffic.TimeOffset.BEFORE_165_MIN, "-165m"),
    MINUS_150_MINUTES(app.traffic.TimeOffset.BEFORE_150_MIN, "-150m"),
    MINUS_135_MINUTES(app.traffic.TimeOffset.BEFORE_135_MIN, "-135m"),
    MINUS_2_HOURS(app.traffic.TimeOffset.BEFORE_120_MIN, "-2h"),
    MINUS_105_MINUTES(app.traffic.TimeOffset.BEFORE_105_MIN, "-105m"),
    MINUS_90_MINUTES(app.traffic.TimeOffset.BEFORE_90_MIN, "-90m"),
    MINUS_75_MINUTES(app.traffic.TimeOffset.BEFORE_75_MIN, "-75m"),
    MINUS_1_HOUR(app.traffic.TimeOffset.BEFORE_60_MIN, "-1h"),
    /**
     * From here to PLUS_1_HOUR the step narrows to 5 minutes.
     */
    MINUS_55_MINUTES(app.traffic.TimeOffset.BEFORE_55_MIN, "-55m"),
    MINUS_50_MINUTES(app.traffic.TimeOffset.BEFORE_50_MIN, "-50m"),
    MINUS_45_MINUTES(app.traffic.TimeOffset.BEFORE_45_MIN, "-45m"),
    MINUS_40_MINUTES(app.traffic.TimeOffset.BEFORE_40_MIN, "-40m"),
    MINUS_35_MINUTES(app.traffic.TimeOffset.BEFORE_35_MIN, "-35m"),
    MINUS_30_MINUTES(app.traffic.TimeOffset.BEFORE_30_MIN, "-30m"),
    MINUS_25_MINUTES(app.traffic.TimeOffset.BEFORE_25_MIN, "-25m"),
    MINUS_20_MINUTES(app.traffic.TimeOffset.BEFORE_20_MIN, "-20m"),
    MINUS_15_MINUTES(app.traffic.TimeOffset.BEFORE_15_MIN, "-15m"),
    MINUS_10_MINUTES(app.traffic.TimeOffset.BEFORE_10_MIN, "-10m"),
    MINUS_5_MINUTES(app.traffic.TimeOffset.BEFORE_5_MIN, "-5m"),

    /**
     * This is the only entry whose label is not an offset. It sits at index 24 of values(), with
     * 24 entries before it and 41 after.
     */
    ZERO_MINUTES(app.traffic.TimeOffset.CURRENT_TIME, "現在"),


    /**
     * Twelve 5-minute steps run up to one hour ahead.
     */
    PLUS_5_MINUTES(app.traffic.TimeOffset.AFTER_5_MIN, "+5m"),
    PLUS_10_MINUTES(app.traffic.TimeOffset.AFTER_10_MIN, "+10m"),
    PLUS_15_MINUTES(app.traffic.TimeOffset.AFTER_15_MIN, "+15m"),
    PLUS_20_MINUTES(app.traffic.TimeOffset.AFTER_20_MIN, "+20m"),
    PLUS_25_MINUTES(app.traffic.TimeOffset.AFTER_25_MIN, "+25m"),
    PLUS_30_MINUTES(app.traffic.TimeOffset.AFTER_30_MIN, "+30m"),
    PLUS_35_MINUTES(app.traffic.TimeOffset.AFTER_35_MIN, "+35m"),
    PLUS_40_MINUTES(app.traffic.TimeOffset.AFTER_40_MIN, "+40m"),
    PLUS_45_MINUTES(app.traffic.TimeOffset.AFTER_45_MIN, "+45m"),
    PLUS_50_MINUTES(app.traffic.TimeOffset.AFTER_50_MIN, "+50m"),
    PLUS_55_MINUTES(app.traffic.TimeOffset.AFTER_55_MIN, "+55m"),
    /**
     * This entry is labeled +1h and maps to AFTER_60_MIN, while the later hour entries map to
     * AFTER_N_HOUR values.
     */
    PLUS_1_HOUR(app.traffic.TimeOffset.AFTER_60_MIN, "+1h"),

    /**
     * Past one hour the step widens to one hour, through +30h, which ends the enum at index 65.
     */
    PLUS_2_HOURS(app.traffic.TimeOffset.AFTER_2_HOUR, "+2h"),
    PLUS_3_HOURS(app.traffic.TimeOffset.AFTER_3_HOUR, "+3h"),
    PLUS_4_HOURS(app.traffic.TimeOffset.AFTER_4_HOUR, "+4h"),
    PLUS_5_HOURS(app.traffic.TimeOffset.AFTER_5_HOUR, "+5h"),
    PLUS_6_HOURS(app.traffic.TimeOffset.AFTER_6_HOUR, "+6h"),
    PLUS_7_HOURS(app.traffic.TimeOffset.AFTER_7_HOUR, "+7h"),
    PLUS_8_HOURS(app.traffic.TimeOffset.AFTER_8_HOUR, "+8h"),
    PLUS_9_HOURS(app.traffic.TimeOffset.AFTER_9_HOUR, "+9h"),
    PLUS_10_HOURS(app.traffic.TimeOffset.AFTER_10_HOUR, "+10h"),
    PLUS_11_HOURS(app.traffic.TimeOffset.AFTER_11_HOUR, "+11h"),
    PLUS_12_HOURS(app.traffic.TimeOffset.AFTER_12_HOUR, "+12h"),
    PLUS_13_HOURS(app.traffic.TimeOffset.AFTER_13_HOUR, "+13h"),
    PLUS_14_HOURS(app.traffic.TimeOffset.AFTER_14_HOUR, "+14h"),
    PLUS_15_HOURS(app.traffic.TimeOffset.AFTER_15_HOUR, "+15h"),
    PLUS_16_HOURS(app.traffic.TimeOffset.AFTER_16_HOUR, "+16h"),
    PLUS_17_HOURS(app.traffic.TimeOffset.AFTER_17_HOUR, "+17h"),
    PLUS_18_HOURS(app.traffic.TimeOffset.AFTER_18_HOUR, "+18h"),
    PLUS_19_HOURS(app.traffic.TimeOffset.AFTER_19_HOUR, "+19h"),
    PLUS_20_HOURS(app.traffic.TimeOffset.AFTER_20_HOUR, "+20h"),
    PLUS_21_HOURS(app.traffic.TimeOffset.AFTER_21_HOUR, "+21h"),
    PLUS_22_HOURS(app.traffic.TimeOffset.AFTER_22_HOUR, "+22h"),
    PLUS_23_HOURS(app.traffic.TimeOffset.AFTER_23_HOUR, "+23h"),
    PLUS_24_HOURS(app.traffic.TimeOffset.AFTER_24_HOUR, "+24h"),
    PLUS_25_HOURS(app.traffic.TimeOffset.AFTER_25_HOUR, "+25h"),
    PLUS_26_HOURS(app.traffic.TimeOffset.AFTER_26_HOUR, "+26h"),
    PLUS_27_HOURS(app.traffic.TimeOffset.AFTER_27_HOUR, "+27h"),
    PLUS_28_HOURS(app.traffic.TimeOffset.AFTER_28_HOUR, "+28h"),
    PLUS_29_HOURS(app.traffic.TimeOffset.AFTER_29_HOUR, "+29h"),
    PLUS_30_HOURS(app.traffic.TimeOffset.AFTER_30_HOUR, "+30h")

    /**
     * The semicolon ends the entry list, and Kotlin requires it before members such as the
     * companion object.
     */
    ;

    companion object
}
