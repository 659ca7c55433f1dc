package map.labels;

/**
 * Fade-in of a label: alpha rises from 0 to 1 over FADE_MILLIS from the first frame the label is
 * shown, and starts again once the label was hidden.
 */
public final class LabelFade {

    public static final long FADE_MILLIS = 300L;

    public float alpha = 0f;

    private long startTime = -1L;

    /** True from the first shown frame until alpha reaches 1. */
    public boolean isActive() {
        return startTime >= 0 && alpha < 1f;
    }

    public void advance(long now) {
        if (startTime < 0) {
            startTime = now;
        }
        alpha = Math.min(1f, (now - startTime) / (float) FADE_MILLIS);
    }

    public void reset() {
        startTime = -1L;
        alpha = 0f;
    }
}
