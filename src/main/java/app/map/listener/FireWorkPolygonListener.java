/*
 * Callbacks for showing, hiding, clearing and refreshing polygons, plus a click that carries
 * non-null id and date strings.
 */
package app.map.listener;

import org.jetbrains.annotations.NotNull;

public interface FireWorkPolygonListener {
    void onShow();
    void onHide();
    void onClear();
    void onRefresh();
    void onClickFireWorkPolygon(@NotNull String id, @NotNull String date);
}
