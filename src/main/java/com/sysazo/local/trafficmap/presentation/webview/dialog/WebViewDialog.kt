/*
 * Shows a URL full-screen in a dialog fragment whose content is a WebViewLayout. The URL goes from
 * newInstance into the arguments bundle, is read lazily, and is loaded once the view exists.
 * onCreate must build both view models before onCreateView runs initLayout, which binds them and
 * sets up the layout with the injected base URL and request header. The dialog is passed to both
 * view models' constructors, and the dialog view model calls dismissDialog on it.
 */
package com.sysazo.local.trafficmap.presentation.webview.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.WebViewDialogBinding
import app.data.MapPresenter
import app.root.RootViewModel
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayout
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.trafficmap.presentation.widget.dialog.DiDialogFragment
import org.kodein.di.generic.instance

/**
 * WebView表示用のダイアログ
 */
class WebViewDialog : DiDialogFragment(), WebViewDialogNavigator {

    private lateinit var viewModel: WebViewDialogViewModel

    /**
     * WebViewのレイアウト
     */
    private lateinit var webViewLayout: WebViewLayout

    private lateinit var webViewLayoutViewModel: WebViewLayoutViewModel

    /**
     * Read only on first access. It throws IllegalArgumentException if the key is missing or holds
     * a non-String, so the dialog has to be created through newInstance.
     */
    private val url: String by lazy {
        requireNotNull(arguments?.getSerializable(BUNDLE_KEY_DIALOG_WEB_VIEW_URL) as? String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A custom factory lets the view model take this dialog as its navigator. If another view
        // model class is requested, the cast fails and requireNotNull throws with the given
        // message.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                requireNotNull(runCatching { modelClass.cast(WebViewDialogViewModel(this@WebViewDialog)) }.getOrNull()) {
                    "casted object was null, check the Target type."
                }
        })[WebViewDialogViewModel::class.java]
        // Same pattern for the layout's view model, also scoped to this dialog.
        webViewLayoutViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                requireNotNull(runCatching { modelClass.cast(WebViewLayoutViewModel(this@WebViewDialog)) }.getOrNull()) {
                    "casted object was null, check the Target type."
                }
        })[WebViewLayoutViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebViewDialogBinding.inflate(inflater, container, false)
        initLayout(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the window to full screen with a transparent background. If the fragment has
        // no dialog, nothing changes here.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) // 全画面表示
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Loading here rather than in onCreateView means initLayout has already set up the layout.
        webViewLayout.load(url)
    }

    /**
     * 表示するレイアウトを初期化します。
     * @param binding ViewDataBinding
     */
    private fun initLayout(binding: WebViewDialogBinding, cacheMode: Int = WebSettings.LOAD_NO_CACHE) {
        // Delegated lookups from the DI container, resolved when first read in the initLayout call
        // below.
        val requestHeader by instance<RequestHeader>()
        val appUrls by instance<AppUrls>()
        binding.setViewModel(viewModel)
        webViewLayout = binding.webViewLayout
        webViewLayout.initLayout(webViewLayoutViewModel, appUrls.baseUrl, requestHeader, cacheMode)

        // Lets the layout receive this fragment's lifecycle events once it has been set up.
        lifecycle.addObserver(webViewLayout)
    }

    override fun loadUrl(url: String?) {
        webViewLayout.load(url)
    }

    override fun setTitle(title: String) {
        // 何もしない
    }

    override fun backPage() {
        // 何もしない
    }

    /**
     * ダイアログを閉じる
     */
    override fun dismissDialog() {
        dismiss()
    }

    /**
     * Turns a URL into a device action and runs it against the activity's current fragment.
     * Nothing happens when the host is not a RootActivity, it has no current fragment, or the
     * analyzer returns null.
     */
    override fun execDeviceAction(url: String) {
        val mapStateController by instance<MapPresenter>()
        // Scoped to the host activity, so the action works on the same RootViewModel as the rest
        // of the screen.
        val rootViewModel by activityViewModels<RootViewModel>()
        (activity as? RootActivity)?.currentFragment?.let { fragment ->
            DeviceActionAnalyzer.createDeviceActionItem(url)?.invoke(fragment, mapStateController, rootViewModel)
        }
    }

    companion object {

        const val TAG = "WebViewDialog"

        private const val BUNDLE_KEY_DIALOG_WEB_VIEW_URL = "bundle_key_dialog_web_view_url"

        /**
         * 引数指定してインスタンス作成
         */
        fun newInstance(url: String): DialogFragment {
            val fragment = WebViewDialog()
            val args = Bundle()
            // Stored as Serializable and read back with getSerializable, so the key and type must
            // match the url property.
            args.putSerializable(BUNDLE_KEY_DIALOG_WEB_VIEW_URL, url)
            fragment.arguments = args
            return fragment
        }
    }
}
