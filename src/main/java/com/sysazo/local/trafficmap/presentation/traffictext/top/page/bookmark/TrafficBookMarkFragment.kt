/*
 * Shows bookmarked traffic text entries and serves as the navigator for its own
 * TrafficBookmarkViewModel. On view creation it takes the parent fragment's
 * TrafficTextTopViewModel, binds its own view model, adds a divider decoration and calls init.
 * List clicks and highway-page requests are passed on to the parent view model, and snack messages
 * and delete confirmations are shown when the view model asks for them. parentViewModel is set
 * only when a parent fragment exists, so forwarding before onViewCreated or without a parent
 * throws UninitializedPropertyAccessException.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top.page.bookmark

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.TrafficBookmarkBinding
import app.ui2.applyDefaultColors
import app.ui2.snack
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextBookmark
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.traffictext.top.TrafficTextTopViewModel
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import com.sysazo.local.trafficmap.widget.DividerItemDecoration
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.ui2.ViewBindingDelegate

class TrafficBookMarkFragment : DiFragment(R.layout.fragment_traffic_text_top_bookmark),
    TrafficTextBookmarkNavigator {

    companion object {
        fun newInstance(): TrafficBookMarkFragment {
            return TrafficBookMarkFragment()
        }
    }

    private lateinit var parentViewModel: TrafficTextTopViewModel
    private val binding: TrafficBookmarkBinding by ViewBindingDelegate.viewBinding(this)

    /**
     * Created on first access in onViewCreated and kept in this fragment's ViewModelStore, so it
     * survives the view's recreation until this fragment is destroyed.
     */
    private val viewModel: TrafficBookmarkViewModel by lazy {
        // Builds the view model with its use case resolved from Kodein
        val factory = object : ViewModelProvider.Factory {
            // runCatching turns a failed cast, or any exception from the constructor or the Kodein
            // lookup, into null. requireNotNull then throws IllegalArgumentException with this
            // message.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    modelClass.cast(
                        TrafficBookmarkViewModel(this@TrafficBookMarkFragment, kodein.direct.instance<TrafficUseCase>())
                    )
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        // The factory runs only when the store has no instance yet, and later calls return the
        // stored one.
        ViewModelProvider(this, factory).get(TrafficBookmarkViewModel::class.java)
    }

    override fun onClickList(bookmarkInfo: TrafficTextBookmark) {
        parentViewModel.showTrafficRoadInfo(bookmarkInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragment?.let {
            // It is resolved from the parent's ViewModelStore, so this page and its parent share
            // the same instance.
            parentViewModel = ViewModelProvider(it).get(TrafficTextTopViewModel::class.java)
        }
        binding.setViewModel(viewModel)
        binding.list.addItemDecoration(DividerItemDecoration(requireContext(), R.dimen.divider_padding_left))

        // The view model outlives the view, so init runs again each time a new view is created.
        viewModel.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    override fun showSnack(messageRes: Int) {
        // The view is nullable here, for example after onDestroyView.
        snack(view, messageRes)
    }

    /**
     * The callback runs only on OK, and Cancel, back or an outside tap dismisses without action.
     * When the fragment is detached, context is null and no dialog is shown.
     */
    override fun showAlertBookmarkDeleteDialog(onPositive: () -> Unit) {
        context?.let {
            val builder = MaterialDialog.Builder(it)
            builder.applyDefaultColors()
            builder.title(R.string.traffic_text_bookmark_delete_title)
            builder.content(R.string.traffic_text_bookmark_delete_message)
            builder.cancelable(true)
            builder.positiveText(R.string.ok)
            builder.onPositive { _, _ -> onPositive() }
            builder.negativeText(R.string.cancel)
            val dialog = builder.build()
            dialog.show()
        }
    }

    override fun showHighwayPage() {
        parentViewModel.showHighwayPage()
    }
}
