/*
 * A lifecycle observer which, on every n call and whatever the source or event, calls b(false) on
 * the a_2.g_2 object it was given at construction.
 */
package androidx.viewpager2.adapter;

import androidx.lifecycle.l_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.s_2;

public final class d_2 implements q_2 {
    public final a_2.g_2 c;

    public d_2(a_2.g_2 c) {
        this.c = c;
    }

    @Override
    public final void n(s_2 source, l_2.a_2 event) {
        this.c.b(false);
    }
}
