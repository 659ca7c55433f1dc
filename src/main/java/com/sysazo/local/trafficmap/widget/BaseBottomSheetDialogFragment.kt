/*
 * Base for bottom-sheet dialog fragments that gets its Kodein container from the closest enclosing
 * context and fires its injection trigger in onCreate. Once the view exists, it opens the sheet
 * fully and makes hiding skip the collapsed state.
 */
package com.sysazo.local.trafficmap.widget

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein
import org.kodein.di.Kodein

/**
 * 共通でボトムシートに対する設定を提供する.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), KodeinAware {

    /**
     * Retrievals made through this KodeinAware are held back until trigger() is called.
     */
    override val kodeinTrigger = KodeinTrigger()

    override val kodein: Kodein by closestKodein()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kodeinTrigger.trigger()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
    }

    private fun setupBottomSheet() {
        (dialog as? BottomSheetDialog)?.apply {
            behavior.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
