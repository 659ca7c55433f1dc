/*
 * Reads a typhoon info object from this fragment's arguments in onCreate, builds a
 * TyphoonInfoViewModel from it through a private factory, and hands that view model to the binding
 * in onViewCreated. onCreate has to run before onViewCreated, because the view model field is
 * lateinit. If the argument is missing or of another type on older releases, the view model is
 * built with null info.
 */
package com.sysazo.soldavio.presentation.tracking.pager

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.data.weather.DisplayTyphoonInfo
import com.sysazo.local.trafficmap.R
import app.databinding2.RouteSummaryBinding
import app.ui2.viewBinding
import weather3.TyphoonInfoViewModel
import weather3.TyphoonBundles.getDisplayInfo
import app.ui2.getArgumentsOrEmpty

/**
 * 台風情報のページャー内に表示するフラグメント
 */
class TyphoonDetailInfoPageFragment : Fragment(R.layout.tracking_map_typhoon_info_detail_fragment) {
    private val binding: RouteSummaryBinding by viewBinding()
    /**
     * Assigned in onCreate and read in onViewCreated; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TyphoonInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // fragmentArgumentsより、台風情報を取得
        val info: DisplayTyphoonInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getDisplayInfo(getArgumentsOrEmpty()) as DisplayTyphoonInfo?
        } else {
            // The untyped getParcelable is used here, and the safe cast turns a missing value or a
            // different type into null instead of throwing.
            @Suppress("DEPRECATION")
            getArgumentsOrEmpty().getParcelable<Parcelable>(BUNDLE_KEY_DISPLAY_INFO) as? DisplayTyphoonInfo
        }

        // The factory is used only when the fragment's viewModelStore has no TyphoonInfoViewModel
        // yet; on recreation the stored instance is returned and the info just read is not applied
        // to it.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(info),
            defaultViewModelCreationExtras
        )[TyphoonInfoViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()

        // 再描画を要求する
        binding.root.run { requestLayout() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
    }

    /**
     * 台風情報の詳細画面用viewModelFactory
     */
    private class ViewModelFactory(private val info: DisplayTyphoonInfo?) : ViewModelProvider.Factory {
        /**
         * modelClass.cast throws ClassCastException unless modelClass is TyphoonInfoViewModel or a
         * supertype of it; runCatching turns that into null, which is then rethrown as
         * IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return runCatching {
                modelClass.cast(TyphoonInfoViewModel(info))
            }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
        }
    }

    companion object {
        const val BUNDLE_KEY_DISPLAY_INFO = "BUNDLE_KEY_DISPLAY_INFO"
    }
}
