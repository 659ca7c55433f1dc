/*
 * Shows a panel whose content is a web view layout. The panel's state lives in an
 * OpeningPanelViewModel shared across the activity. While its view exists, the fragment registers
 * a callback so that the model's show requests load URLs into the layout. The fragment also acts
 * as WebViewNavigator for a view model it owns. The layout reports load results and device-action
 * URLs back through it, and both are passed on to the shared model.
 */
package com.sysazo.local.trafficmap.presentation.openingpanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.databinding.FragmentOpeningPanelBinding

import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.trafficmap.presentation.webview.layout.AspectRatioWebViewLayout
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewNavigator

import app.data.MapPresenter

import org.kodein.di.TypeReference
import org.kodein.di.Instance
import org.kodein.di.TT

class OpeningPanelFragment : DiFragment(), WebViewNavigator {

    /**
     * Scoped to the activity, so it is the same instance that other owners in this activity get
     * with the same call.
     */
    private lateinit var viewModel: OpeningPanelViewModel

    /**
     * Records the last URL requested through the panel callback.
     */
    private var url: String = ""

    private lateinit var webViewLayoutViewModel: WebViewLayoutViewModel

    private lateinit var webViewLayout: AspectRatioWebViewLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(OpeningPanelViewModel::class.java)

        // Factory that builds the web view model bound to this fragment as its navigator
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast fails for any class but WebViewLayoutViewModel, so runCatching yields
                // null and the throw reports the wrong requested type.
                return runCatching { modelClass.cast(WebViewLayoutViewModel(this@OpeningPanelFragment)) }.getOrNull()
                    ?: throw IllegalArgumentException("casted object was null, check the Target type.")
            }
        }

        // Stored in this fragment's own store, unlike the panel model above.
        webViewLayoutViewModel = ViewModelProvider(this, factory).get(WebViewLayoutViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentOpeningPanelBinding.inflate(inflater, container, false)
        // Dependencies resolved lazily from the DI container
        val requestHeader: RequestHeader by this.Instance(TT(object : TypeReference<RequestHeader>() {}), null)
        val appUrls: AppUrls by this.Instance(TT(object : TypeReference<AppUrls>() {}), null)

        binding.setViewModel(viewModel)

        webViewLayout = binding.webViewLayout
        // Base URL and headers come from DI, and reading them here resolves the delegates.
        webViewLayout.initLayout(webViewLayoutViewModel, appUrls.baseUrl, requestHeader, 2)
        // From here on, the layout receives this fragment view's lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(webViewLayout)

        // Captures this fragment, so it is registered only while a view exists and is replaced
        // each time one is created.
        viewModel.setOpeningPanelCallback(object : OpeningPanelCallback {
            override fun accessUrl(url: String) {
                loadUrl(url)
                this@OpeningPanelFragment.url = url
            }

            override fun closePanel() {
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before the view goes away. Later show calls then skip loading, since the model
        // calls the callback null-safely.
        viewModel.setOpeningPanelCallback(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    /**
     * The title comes from the panel model, not from the page.
     */
    override fun setTitle(title: String) {
    }

    override fun backPage() {
    }

    override fun finishLoading(isSuccess: Boolean) {
        // Lets the model show the close button once loading ends, if the last show asked for one.
        viewModel.finishLoading(isSuccess)
    }

    override fun loadUrl(url: String?) {
        // webViewLayout is set in onCreateView, so a call before then throws
        // UninitializedPropertyAccessException.
        webViewLayout.load(url)
    }

    override fun execDeviceAction(url: String) {
        // Resolved from DI on each device action.
        val mapStateController: MapPresenter by this.Instance(TT(object : TypeReference<MapPresenter>() {}), null)
        // Returns early if the activity is not RootActivity or has no current fragment. The action
        // is then dropped and the panel stays open.
        val mapContext = (activity as? RootActivity)?.currentFragment ?: return
        DeviceActionAnalyzer
            .createDeviceActionItem(url)?.invoke(mapContext, mapStateController)
        viewModel.closePanel()
    }
}
