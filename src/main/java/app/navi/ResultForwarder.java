/*
 * Adapts PlaybackListener callbacks for a LocationController: onSpeechChanged hands the
 * CarLocation to the controller's locationSource, which is read at the moment of each call, and
 * the start and end callbacks do nothing.
 */
package app.navi;

import androidx.annotation.NonNull;

import navigation.events.PlaybackListener;
import app.guide.CarLocation;

/**
 * 位置情報の変更を LocationController へ転送するリスナー。
 */
public final class ResultForwarder implements PlaybackListener {
    @NonNull
    public final LocationController controller;

    public ResultForwarder(@NonNull final LocationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSpeechStart() {
    }

    @Override
    public final void onSpeechChanged(@NonNull final CarLocation location) {
        controller.locationSource.onPositionUpdate(location);
    }

    @Override
    public final void onSpeechEnd() {
    }
}
