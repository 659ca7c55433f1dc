/*
 * A callback that receives a non-null MarkerItem once its content has loaded.
 */
package app.map.listener;

import callout.MarkerItem;

import org.jetbrains.annotations.NotNull;

public interface ContentListener {
    void onContentLoaded(@NotNull MarkerItem markerItem);
}
