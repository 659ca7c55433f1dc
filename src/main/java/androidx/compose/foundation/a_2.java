/*
 * Two static helpers each build a BackgroundElement with 1.0f as its third argument and pass it to
 * the modifier's p method: one from a brush, color 0 and shape j2_2.a, the other from a color and
 * the caller's shape with no brush.
 */
package androidx.compose.foundation;

import androidx.compose.ui.e_2;

import j2.t2_2;
import j2.t2_2$a;

import org.jetbrains.annotations.NotNull;

import q1.a2_2;
import q1.j2_2;
import q1.j2_2$a;

public final class a_2 {
    public static e_2 a(e_2 modifier, a2_2 brush) {
        j2_2$a shape = j2_2.a;
        t2_2$a instance = t2_2.a_5;
        return modifier.p(new BackgroundElement(0L, brush, 1.0f, shape, 1));
    }

    @NotNull
    public static final e_2 b(@NotNull e_2 modifier, long color, @NotNull q1.t2_2 shape) {
        t2_2$a instance = t2_2.a_5;
        return modifier.p(new BackgroundElement(color, null, 1.0f, shape, 2));
    }
}
