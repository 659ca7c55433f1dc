package navigator;

import android.content.Context;

/**
 * Settings of the navigator's overlay: its icon (-1 for none) and whether road signs are shown.
 */
public final class OverlayConfigurator {

    public final Context context;

    public int iconResId = -1;

    public boolean showSigns;

    public OverlayConfigurator(Context context) {
        this.context = context;
    }
}
