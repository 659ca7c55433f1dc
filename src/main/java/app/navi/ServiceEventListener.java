/*
 * Turns library notification events into PlaybackListener calls. onStart calls onSpeechEnd, and
 * onProgress calls onSpeechStart, on every listener in the controller's registry. Neither passes
 * roadType or progress on. Both look up the registry and list again on each event, so listeners
 * added later by LocationController.start are reached by the next event.
 */
package app.navi;

import androidx.annotation.NonNull;

import navigation.events.PlaybackListener;
import app.location2.NotificationDriver;
import app.location2.RoadType;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Libra イベント コールバックの実装.
 */
public final class ServiceEventListener extends NotificationDriver {
    @NonNull
    public final NaviServiceController controller;

    public ServiceEventListener(@NonNull final NaviServiceController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStart(@NonNull final RoadType roadType) {
        // The registry and its list stay null until LocationController.start creates them;
        // until then the event is dropped.
        final NaviServiceController.ListenerRegistry registry = controller.listenerSet;
        final CopyOnWriteArrayList<PlaybackListener> list;
        if (registry != null) {
            list = registry.listeners;
        } else {
            list = null;
        }
        // An empty list returns early just like a missing one, so no listener is called in either
        // case.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (PlaybackListener listener : list) {
            listener.onSpeechEnd();
        }
    }

    @Override
    public final void onProgress(@NonNull final RoadType roadType, final int progress) {
        final NaviServiceController.ListenerRegistry registry = controller.listenerSet;
        final CopyOnWriteArrayList<PlaybackListener> list;
        if (registry != null) {
            list = registry.listeners;
        } else {
            list = null;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        // Each progress event, whatever its value, gives every listener one onSpeechStart call.
        for (PlaybackListener listener : list) {
            listener.onSpeechStart();
        }
    }
}
