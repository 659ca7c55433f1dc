/*
 * Keeps the application context of the given context rather than the context itself.
 */
package app.location2;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
