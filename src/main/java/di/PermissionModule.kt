package di

import android.app.Activity
import app.permission.PermissionChecker
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * The bindings that need the activity asking for permissions: its permission checker.
 */
fun permissionModule(activity: Activity): Kodein.Module =
    Kodein.Module("PermissionModule") {
        bind<PermissionChecker>() with provider { PermissionChecker(activity) }
    }
