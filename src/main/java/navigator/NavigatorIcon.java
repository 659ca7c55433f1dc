package navigator;

import android.content.Context;

/**
 * The navigator's icon on the map: the drawable it shows (-1 for none).
 */
public final class NavigatorIcon {

    public final Context context;

    public int iconResId = -1;

    public NavigatorIcon(Context context) {
        this.context = context;
    }
}
