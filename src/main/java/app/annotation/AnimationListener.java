/*
 * Sets how an annotation is drawn in response to map gestures. Tap and long tap restore its render
 * transform to 1.0 and mark it COMPLETE, while double tap sets the transform to 0.5.
 */
package app.annotation;

import app.map.control2.MapController;

public final class AnimationListener implements MapController.GestureCallback {
    public final NoteLabel annotation;

    public AnimationListener(NoteLabel annotation2) {
        this.annotation = annotation2;
    }

    @Override
    public final void onTap() {
        annotation.renderCallback.transform = 1.0F;
        annotation.status = NoteLabel.AnnotationStatus.COMPLETE;
    }

    @Override
    public final void onLongTap() {
        annotation.renderCallback.transform = 1.0F;
        annotation.status = NoteLabel.AnnotationStatus.COMPLETE;
    }

    @Override
    public final void onDoubleTap() {
        // Status is left as it is, so a later tap or long tap restores 1.0 and marks the
        // annotation COMPLETE.
        annotation.renderCallback.transform = 0.5F;
    }
}
