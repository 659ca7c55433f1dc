package app.di2

import android.content.Context
import com.sysazo.local.trafficmap.activity.root.RootActivity
import gs.n0_2
import js.r_2
import org.kodein.di.Kodein

class RootActivityModule constructor(activity: RootActivity) : (Kodein.b_2) -> Unit {
    /**
     * The activity itself is kept as the Context for as long as this module lives.
     */
    private val context: Context = activity
    override fun invoke(module: Kodein.b_2) {
        // The loading-message binding is created eagerly, each time invoke runs.
        module.e(n0_2.a(StorageType().superType)).a(r_2(module.a(), n0_2.a(TextListIncludeBinding().superType), AbstractLoadingMessageBinding(context)))
    }

}
