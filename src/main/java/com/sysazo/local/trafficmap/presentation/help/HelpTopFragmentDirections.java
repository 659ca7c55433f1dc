/*
 * Supplies the navigation action toAboutThisApp, which carries no arguments; the private
 * constructor leaves only the static factory usable.
 */
package com.sysazo.local.trafficmap.presentation.help;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.trafficmap.R;

public class HelpTopFragmentDirections {
    private HelpTopFragmentDirections() {
    }

    public static NavDirections toAboutThisApp() {
        return new ActionOnlyNavDirections(R.id.toAboutThisApp);
    }
}
