package com.sysazo.local.trafficmap.presentation.widget.dialog

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import gs.KodeinAware
import gs.KodeinContext
import gs.KodeinTrigger
import gs.f_2
import `is`.a_2
import hs.d_2
import hs.e_2
import org.kodein.di.Kodein

abstract class DiDialogFragment(@LayoutRes contentLayoutId: Int = 0) : DialogFragment(contentLayoutId),
    KodeinAware {

    /**
     * Built lazily on first access, with this fragment passed in, so it is only assembled once the
     * container is actually read.
     */
    override val kodein: Kodein by lazy(
        d_2(
            e_2(a_2(this)),
            this
        )
    )

    override val kodeinContext: KodeinContext<*>
        get() = f_2.a

    override val kodeinTrigger: KodeinTrigger = KodeinTrigger()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fired right after super.onCreate, so injections waiting on the trigger resolve only once
        // the fragment exists.
        this.kodeinTrigger.trigger()
    }
}
