/*
 * Shows a web page full-screen in a dialog, taking its URL from the fragment arguments.
 * newInstance stores the URL, and onCreate builds both view models. onCreateView then sets up the
 * web view layout with the injected header and base URL, and onViewCreated stretches the window
 * and loads the page. The view models call back through the navigator methods to load more URLs,
 * close the dialog or run device actions on the parent fragment.
 */
package com.sysazo.local.trafficmap.presentation.welcomepage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.WebViewDialogBinding
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.trafficmap.presentation.webview.dialog.WebViewDialogNavigator
import com.sysazo.local.trafficmap.presentation.webview.dialog.WebViewDialogViewModel
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayout
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.trafficmap.presentation.widget.dialog.DiDialogFragment
import org.kodein.di.generic.instance

class WelcomePageWebViewDialog : DiDialogFragment(), WebViewDialogNavigator {

    companion object {
        private const val BUNDLE_KEY_DIALOG_WEB_VIEW_URL = "bundle_key_dialog_web_view_url"
        const val TAG = "WelcomePageWebViewDialog"

        fun newInstance(url: String): DialogFragment {
            return WelcomePageWebViewDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_DIALOG_WEB_VIEW_URL, url)
                }
            }
        }
    }

    /**
     * Read lazily on first use in onViewCreated; throws IllegalArgumentException if the arguments
     * are missing or the value is not a String, as when the dialog is made without newInstance.
     */
    private val url: String by lazy {
        requireNotNull(arguments?.getSerializable(BUNDLE_KEY_DIALOG_WEB_VIEW_URL) as? String)
    }
    private lateinit var webViewLayout: WebViewLayout
    private lateinit var viewModel: WebViewDialogViewModel
    private lateinit var webViewLayoutViewModel: WebViewLayoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are built with this dialog as their navigator
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // If a class other than WebViewDialogViewModel is requested, cast throws, runCatching
            // turns that into null, and requireNotNull fails with the message below.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                requireNotNull(
                    runCatching { modelClass.cast(WebViewDialogViewModel(this@WelcomePageWebViewDialog)) }.getOrNull()
                ) { "casted object was null, check the Target type." }
        })[WebViewDialogViewModel::class]
        webViewLayoutViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                requireNotNull(
                    runCatching { modelClass.cast(WebViewLayoutViewModel(this@WelcomePageWebViewDialog)) }.getOrNull()
                ) { "casted object was null, check the Target type." }
        })[WebViewLayoutViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = WebViewDialogBinding.inflate(inflater, container, false)
        // Must run before onViewCreated, because it assigns the lateinit webViewLayout that the
        // load call there uses.
        initLayout(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done once the view exists, so the dialog window is available; the transparent background
        // keeps the default dialog frame from showing around the page.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        webViewLayout.load(url)
    }

    /**
     * The only caller uses the default, so pages are loaded without the WebView cache.
     */
    private fun initLayout(binding: WebViewDialogBinding, cacheMode: Int = WebSettings.LOAD_NO_CACHE) {
        val requestHeader: RequestHeader by instance()
        val appUrls: AppUrls by instance()
        binding.setViewModel(viewModel)
        webViewLayout = binding.webViewLayout
        // The layout gets the app base URL, while the page shown is the argument URL loaded later.
        webViewLayout.initLayout(
            viewModel = webViewLayoutViewModel,
            url = appUrls.baseUrl,
            requestHeader = requestHeader,
            cacheMode = cacheMode
        )
        // Lets the layout react to this fragment's lifecycle events.
        lifecycle.addObserver(webViewLayout)
    }

    override fun loadUrl(url: String?) {
        webViewLayout.load(url)
    }

    override fun dismissDialog() {
        dismiss()
    }

    /**
     * Title changes from the view models have no effect in this dialog.
     */
    override fun setTitle(title: String) = Unit

    override fun backPage() = Unit

    override fun execDeviceAction(url: String) {
        // With no parent fragment, for example when shown directly from an activity, the action is
        // dropped.
        val parentFragment = parentFragment ?: return
        // When no action item is built for the URL, nothing runs.
        DeviceActionAnalyzer
            .createDeviceActionItem(url)
            ?.invoke(parentFragment, null)
    }
}
