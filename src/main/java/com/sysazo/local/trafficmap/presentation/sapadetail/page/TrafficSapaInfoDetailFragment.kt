/*
 * Shows the detail page for one SA/PA. newInstance stores a DisplaySapaInfo in the fragment
 * arguments as a Parcelable. onCreate builds the view model through a custom factory that reads
 * that argument back. onViewCreated then binds the view model to the layout and scrolls the list
 * to the top. Because the view model is created in onCreate, it already exists when onViewCreated
 * binds it.
 */
package com.sysazo.local.trafficmap.presentation.sapadetail.page

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.R
import app.databinding.SapaInfoDetailBinding
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.sapadetail.model.DisplaySapaInfo
import app.ui2.viewBinding
import app.ui2.getArgumentsOrEmpty

class TrafficSapaInfoDetailFragment : DiFragment(R.layout.traffic_sapa_info_detail_fragment) {

    private val binding: SapaInfoDetailBinding by viewBinding()

    private lateinit var viewModel: SapaInfoDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory runs only when the store has no SapaInfoDetailViewModel yet. The arguments
        // are therefore read only when the view model is first created.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The safe cast gives null when the key is missing or holds another type. The view
                // model then starts with null info.
                val displaySapaInfo = getArgumentsOrEmpty()[BUNDLE_KEY_DISPLAY_INFO] as? DisplaySapaInfo
                // runCatching catches the ClassCastException thrown when the requested class is
                // not this view model. requireNotNull then fails with IllegalArgumentException and
                // this message.
                return requireNotNull(
                    runCatching { modelClass.cast(SapaInfoDetailViewModel(displaySapaInfo = displaySapaInfo)) }.getOrNull()
                ) { "casted object was null, check the Target type." }
            }
        })[SapaInfoDetailViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setViewModel(viewModel)
            // Scrolls back to the first row each time the view is created.
            recyclerView.scrollToPosition(0)
        }
    }

    companion object {
        private const val BUNDLE_KEY_DISPLAY_INFO = "BUNDLE_KEY_DISPLAY_INFO"

        @JvmStatic
        fun newInstance(info: DisplaySapaInfo): TrafficSapaInfoDetailFragment {
            return TrafficSapaInfoDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_DISPLAY_INFO, info)
                }
            }
        }
    }
}
