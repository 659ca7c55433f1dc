package app.location3;

import com.google.android.gms.location.Priority;

/**
 * The fused provider's request priority for a location source type.
 */
public final class PriorityMapper {

    private PriorityMapper() {
    }

    /** Source type 2 (fused) asks for the most accurate fixes; any other type for balanced ones. */
    public static int toPriority(int sourceType) {
        return sourceType == 2 ? Priority.PRIORITY_HIGH_ACCURACY : Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    }
}
