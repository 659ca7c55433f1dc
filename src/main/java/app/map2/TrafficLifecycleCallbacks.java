/*
 * Paired callbacks that signal traffic content being shown or hidden.
 */
package app.map2;

public interface TrafficLifecycleCallbacks {
    void onShow();
    void onHide();
}
