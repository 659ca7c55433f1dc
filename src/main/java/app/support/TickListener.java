package app.support;

/**
 * Called by PostingTimerTask each time its timer fires.
 */
public interface TickListener {
    void onTick();
}
