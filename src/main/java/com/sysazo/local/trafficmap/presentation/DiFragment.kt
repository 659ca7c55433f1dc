/*
 * Base fragment that joins the nearest Kodein container from the enclosing fragment, activity or
 * application, and postpones resolving injected dependencies until the fragment is created.
 */
package com.sysazo.local.trafficmap.presentation

import android.os.Bundle
import androidx.annotation.LayoutRes
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein

@Suppress("LeakingThis")
abstract class DiFragment @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0) : SendAnalyticsScreenParamFragment(contentLayoutId), KodeinAware {
    final override val kodein: Kodein by closestKodein()
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext
    final override val kodeinTrigger: KodeinTrigger = KodeinTrigger()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injections bound to this trigger are resolved here, after super.onCreate, so a missing
        // binding fails at creation rather than on first use.
        kodeinTrigger.trigger()
    }
}
