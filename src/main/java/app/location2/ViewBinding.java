/*
 * Implements LogWriter and only keeps a reference to its owning FrameRunnable.
 */
package app.location2;

import jaltator.sender.LogWriter;

public final class ViewBinding implements LogWriter {
    public final FrameRunnable owner;

    public ViewBinding(FrameRunnable owner) {
        this.owner = owner;
    }
}
