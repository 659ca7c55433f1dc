/*
 * Holds a constant from r_2.a with two Integer.MIN_VALUE arguments, and a helper that applies
 * h_2.b and adds a SizeAnimationModifierElement.
 */
package libraryversion;

import androidx.compose.ui.e_2;

import b0.b2_2;
import b0.f0_2;
import b0.l_2;
import b0.t2_2;

import d3.q_2;
import d3.r_2;

import java.util.Map;

import n1.h_2;

public final class c_2 {
    public static final long a = r_2.a(Integer.MIN_VALUE, Integer.MIN_VALUE);

    public static e_2 a(e_2 modifier, b2_2 animationSpec, int mask) {
        f0_2 spec = animationSpec;
        // bit 0 of the mask replaces the given spec with a default one
        if ((mask & 1) != 0) {
            Map map = t2_2.a;
            long size = r_2.a(1, 1);
            // Mask 2 has bit 0 clear, so the caller's spec is kept; mask 3 has it set, so the spec
            // is replaced.
            spec = l_2.b(400.0f, new q_2(size), 1);
        }
        return h_2.b(modifier).p(new SizeAnimationModifierElement(spec, null));
    }
}
