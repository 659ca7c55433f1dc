/*
 * On each navigation destination change, sets the view model's showMainMenu from the arguments'
 * isShowMainMenu flag. It defaults to true when the key or the whole bundle is absent.
 */
package app.root

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.sysazo.local.trafficmap.activity.root.RootActivity

class NavDestinationListener(
    private val activity: RootActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val isShow = arguments?.getBoolean(
            "isShowMainMenu",
            true
        ) ?: true
        activity.viewModel.showMainMenu.set(isShow)
    }
}
