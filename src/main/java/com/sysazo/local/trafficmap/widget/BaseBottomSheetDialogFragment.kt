package com.sysazo.local.trafficmap.widget

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gs.n_2
import gs.z_2
import hs.d_2
import hs.e_2
import `is`.a_2
import org.kodein.di.Kodein

/**
 * 共通でボトムシートに対する設定を提供する.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), n_2 {

    override val kodeinTrigger = z_2()

    /**
     * Built lazily, on first access, from this fragment.
     */
    override val kodein: Kodein by lazy(d_2(e_2(a_2(this)), this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kodeinTrigger.a()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
    }

    /**
     * Opens fully expanded; with skipCollapsed, dragging down dismisses the sheet instead of
     * stopping at collapsed height. Does nothing unless dialog is a BottomSheetDialog.
     */
    private fun setupBottomSheet() {
        (dialog as? BottomSheetDialog)?.apply {
            behavior.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
