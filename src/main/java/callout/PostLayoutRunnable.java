/*
 * Runnable that reports a callout's laid-out side to the host layer by calling layoutAt with the
 * stored position, which MarkerItem turns into a LabelAnchor.
 */
package callout;

import android.view.View;

import app.traffic.AnchorPosition;

public final class PostLayoutRunnable implements Runnable {
    public final BubbleCallback owner;
    public final AnchorPosition content;
    public final View view;

    public PostLayoutRunnable(BubbleCallback owner, AnchorPosition chipHolder, View view) {
        this.owner = owner;
        content = chipHolder;
        this.view = view;
    }

    @Override
    public final void run() {
        owner.host.layoutAt(content);
    }
}
