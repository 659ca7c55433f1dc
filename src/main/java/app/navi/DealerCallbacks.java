/*
 * Wraps a DealerSettings as a FrozenRoadMapBottomArea; DealerSettings.getWebRequestConfig builds a
 * new one around itself on every call.
 */
package app.navi;

import androidx.annotation.NonNull;

import app.location2.FrozenRoadMapBottomArea;

/**
 * DealerSettings を保持する FrozenRoadMapBottomArea 実装.
 */
public final class DealerCallbacks implements FrozenRoadMapBottomArea {

    @NonNull
    public final DealerSettings settings;

    public DealerCallbacks(@NonNull final DealerSettings settings) {
        this.settings = settings;
    }
}
