package schedule;

/**
 * The period of days a road regulation is in force (NTSoldaVoData holds one).
 */
public class DateRange {
}
