/*
 * Tracks RoadFollowGuidance.following across a progress run. onProgressUpdate sets it on status
 * code 1015, and onProgressStop, if it is set, posts a GpsLogStartAction to the NavigationService
 * and clears it.
 */
package app.navi;

import androidx.annotation.NonNull;

import app.guidance.step.GpsLogStartAction;
import navigation.events.NavigationStatusListener;
import app.location2.NavigationService;

/**
 * 誘導状態の変更を処理するリスナー。
 */
public final class StatusCallback implements NavigationStatusListener {

    @NonNull
    public final RoadFollowGuidance guidance;

    public StatusCallback(@NonNull final RoadFollowGuidance guidance) {
        this.guidance = guidance;
    }

    @Override
    public final void onProgressStart() {
    }

    @Override
    public final void onProgressUpdate(final int statusCode) {
        // Any other code leaves the flag as it is; only onProgressStop clears it.
        if (statusCode == 1015) {
            guidance.following = true;
        }
    }

    @Override
    public final void onProgressStop() {
        final RoadFollowGuidance g = guidance;
        if (g.following) {
            NavigationService.getInstance().post(new GpsLogStartAction());
            g.following = false;
        }
    }

    @Override
    public final void onComplete() {
    }
}
