/*
 * Holds three small callbacks: a static helper that loads a string resource through the view's
 * Resources and hands it to the binding's setTitle, a boolean comparison that defers to the old
 * item's g method, and an apply that rethrows its Throwable argument as the cause of a
 * SynchronizationException, so it never returns normally.
 */
package app.databinding;

import android.view.View;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class DatabaseOpenMapper implements r2.d0_2, aa.x_2.a_2 {
    public static void bindStringResource(View view, int resId, TextBaseBinding textBinding) {
        String result = view.getResources().getString(resId);
        textBinding.setTitle(result);
    }

    @Override
    public boolean a(p1.g_2 oldItem, p1.g_2 newItem) {
        return oldItem.g(newItem);
    }

    @Override
    public Object apply(Object e) {
        Throwable cause = (Throwable) e;
        q9.b_2 value = aa.x_2.q;
        throw new SynchronizationException("Timed out while trying to open db.", cause);
    }
}
