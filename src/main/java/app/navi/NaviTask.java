/*
 * Base for navigation tasks that keeps the NaviContext given at construction; subclasses must
 * implement start, while stop does nothing unless it is overridden.
 */
package app.navi;

import androidx.annotation.NonNull;

import com.sysazo.navi.NaviContext;

import app.navi.core.NaviInitializer;

/**
 * NaviContext を保持するナビ処理の基底クラス.
 */
public abstract class NaviTask {

    @NonNull
    public final NaviContext context;

    /**
     * NaviTask.
     *
     * @param context NaviContext
     */
    public NaviTask(@NonNull final NaviContext context) {
        this.context = context;
    }

    public abstract void start(@NonNull final NaviInitializer request);

    public void stop() {
    }
}
