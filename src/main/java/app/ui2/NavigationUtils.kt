/*
 * Finds the NavController of the NavHostFragment with id my_nav_host_fragment and navigates
 * through it. The activity must be an AppCompatActivity that hosts that fragment.
 */
package app.ui2

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.sysazo.local.trafficmap.R

/** [NavController]を取得する */
fun Activity.findNavController(): NavController = (this as AppCompatActivity).let {
    try {
        val navHostFragment = it.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        navHostFragment.navController
    } catch (t: Throwable) {
        // Every failure is rethrown to the caller; only an IllegalStateException gets a log line
        // first.
        if (t is IllegalStateException) Log.e("NavController", "did not find navController by the specified View ID.")
        throw t
    }
}

fun Activity.navigate(@IdRes id: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    // Any exception from the controller lookup propagates out of this call unchanged.
    findNavController().navigate(id, args, navOptions)
}
