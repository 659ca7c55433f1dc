/*
 * Copies each animated opacity value into the label's render transform, then tells the label's
 * listener that its status changed.
 */
package app.annotation;

import anim.ValueAnimator;

public final class OpacityListener implements ValueAnimator.OpacityCallback {
    public final NoteLabel annotation;

    public OpacityListener(NoteLabel annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void onScale(double opacity) {
        // The double is narrowed to float. The listener is told only after the new value is
        // stored.
        annotation.renderCallback.transform = (float) opacity;
        annotation.noteLabelListener.onChangeStatus();
    }
}
