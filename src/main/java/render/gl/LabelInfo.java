/*
 * Value holding optional label text and an optional position; both final fields may be null.
 */
package render.gl;

import android.graphics.PointF;

import org.jetbrains.annotations.Nullable;

public final class LabelInfo {

    @Nullable
    public final String text;

    public final PointF position;


    public LabelInfo(@Nullable String text, @Nullable PointF position) {
        this.text = text;
        this.position = position;
    }
}
