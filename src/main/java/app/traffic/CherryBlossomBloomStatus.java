package app.traffic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stages of cherry blossom, from buds to the end, in the order they follow each other.
 */
public enum CherryBlossomBloomStatus {
    BUDS,
    BEGINNING_BLOOM,
    HALF,
    THREE_QUARTER,
    FULL,
    BEGINNING_FALL,
    END;

    /** All stages in their order. */
    public static final List<CherryBlossomBloomStatus> statuses = Collections.unmodifiableList(Arrays.asList(values()));
}
