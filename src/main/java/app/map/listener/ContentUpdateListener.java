/*
 * A callback that receives a non-null MarkerItem after its content changes.
 */
package app.map.listener;

import callout.MarkerItem;

import org.jetbrains.annotations.NotNull;

public interface ContentUpdateListener {
    void onContentUpdated(@NotNull MarkerItem markerItem);
}
