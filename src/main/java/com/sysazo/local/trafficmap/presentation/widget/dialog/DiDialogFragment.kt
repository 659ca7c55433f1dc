/*
 * Base dialog fragment that takes its Kodein container from the closest enclosing context and
 * holds back injected properties until onCreate, so subclasses can declare injections as fields.
 */
package com.sysazo.local.trafficmap.presentation.widget.dialog

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.AnyKodeinContext
import org.kodein.di.android.x.closestKodein
import org.kodein.di.Kodein

abstract class DiDialogFragment(@LayoutRes contentLayoutId: Int = 0) : DialogFragment(contentLayoutId),
    KodeinAware {

    override val kodein: Kodein by closestKodein()

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * While this trigger is set, Kodein defers retrieving injected properties until trigger() is
     * called in onCreate.
     */
    override val kodeinTrigger: KodeinTrigger = KodeinTrigger()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.kodeinTrigger.trigger()
    }
}
