package schedule;

/**
 * The hours of the day a road regulation is in force (NTSoldaVoData holds one).
 */
public class TimeRange {
}
