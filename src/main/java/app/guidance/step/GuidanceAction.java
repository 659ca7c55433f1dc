package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.guide2.GuidanceEvent;

/**
 * Defines the action of guidance events.
 */
public interface GuidanceAction {

    /**
     * Each implementation returns false when its preconditions fail, true once applied.
     */
    boolean execute(LibraContext guide);

    boolean accepts(GuidanceEvent event);

    void enter(LibraContext guide);
}
