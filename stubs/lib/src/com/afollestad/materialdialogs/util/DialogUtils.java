// Stand-in for material-dialogs 0.9's DialogUtils: the action-button text colours.
package com.afollestad.materialdialogs.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

public class DialogUtils {
    /** The given colour for an enabled button, the same colour at 40% opacity for a disabled one. */
    public static ColorStateList getActionTextStateList(Context context, int newPrimaryColor) {
        int disabled = Color.argb(Math.round(Color.alpha(newPrimaryColor) * 0.4f),
                Color.red(newPrimaryColor), Color.green(newPrimaryColor), Color.blue(newPrimaryColor));
        return new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{disabled, newPrimaryColor});
    }
}
