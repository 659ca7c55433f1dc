/*
 * A callback that delivers each new non-null MapDirection.
 */
package app.map2;

import com.sysazo.local.trafficmap.data.MapDirection;

import org.jetbrains.annotations.NotNull;

public interface MapDirectionListener {
    void onDirectionChanged(@NotNull MapDirection mapDirection);
}
