/*
 * Shows a web page whose URL and optional title come from navigation arguments, and connects page
 * events to billing dialogs, member status checks, navigation and device actions. onCreate
 * captures the URL and builds a fragment-scoped WebViewViewModel. onCreateView binds that model,
 * creates a WebViewLayoutViewModel, initializes the layout and ties it to the view lifecycle.
 * onViewCreated then loads the URL. Back handling asks the layout first and falls back to the
 * fragment's own hook.
 */
package com.sysazo.local.trafficmap.presentation.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.databinding.WebViewBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.infra.net.url.ContentsUrls
import com.sysazo.local.trafficmap.infra.net.url.FixedUrls
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayout
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.trafficmap.usecase.BillingVerifyUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase

import org.kodein.di.generic.instance

import app.root.RootViewModel

import app.common.Text

import androidx.navigation.fragment.findNavController

import app.ui2.applyDefaultColors
import app.ui2.getArgumentsOrEmpty

import app.ui2.popBackStackInternal
import app.ui2.snack

/**
 * Open so subclasses can override the title, URL, back hook and view model creation.
 */
open class WebViewFragment: AbstractWebViewFragment() {

    /**
     * Assigned in onCreateView, so loadUrl, onBackPressed and backPage throw
     * UninitializedPropertyAccessException if called before the view exists.
     */
    private lateinit var webViewLayout: WebViewLayout

    /**
     * Scoped to the host activity, so userStatusCheck reaches the model the activity shares rather
     * than one owned by this fragment.
     */
    private val rootActivityViewModel: RootViewModel by activityViewModels()

    private val billingVerifyUseCase: BillingVerifyUseCase by instance()

    val memberUseCase: MemberUseCase by instance()

    /**
     * Read from the arguments on every access; a null or blank value lets page titles from
     * setTitle be shown.
     */
    open val webViewTitle: String? get() = WebViewFragmentArgs.fromBundle(getArgumentsOrEmpty()).title

    open val webViewUrl: String get() = WebViewFragmentArgs.fromBundle(getArgumentsOrEmpty()).url

    /**
     * Captured once in onCreate, so the first load and screenNameResId both use this value.
     */
    private lateinit var url: String

    /**
     * Set in onCreate and bound in onCreateView, so it must exist before the view is built.
     */
    lateinit var viewModel: WebViewViewModel

    private fun loadUrlInLayout(layout: WebViewLayout, url: String?) {
        layout.load(url)
    }

    private fun showDuplicateBillingErrorDialogOnUi(fragment: WebViewFragment) {
        val context = fragment.view?.context ?: return
        MaterialDialog.Builder(context).apply {
            applyDefaultColors()
            title(R.string.duplicate_billing_error_dialog_title)
            content(R.string.duplicate_billing_error_dialog_message)
            positiveText(R.string.cancel)
            onPositive { _, _ -> }
            cancelable(true)
        }.show()
    }

    private fun showOwnedBillingErrorDialogOnUi(fragment: WebViewFragment, accept: () -> Unit) {
        val context = fragment.view?.context ?: return
        MaterialDialog.Builder(context).apply {
            applyDefaultColors()
            title(R.string.owned_billing_error_dialog_title)
            content(R.string.owned_billing_error_dialog_message)
            positiveText(R.string.owned_billing_error_dialog_positive)
            onPositive { _, _ -> accept() }
            negativeText(R.string.cancel)
            cancelable(true)
        }.show()
    }

    override fun loadUrl(url: String?) {
        // View.post runs the load on the UI thread, so callers on other threads can use loadUrl.
        webViewLayout.post {
            loadUrlInLayout(webViewLayout, url)
        }
    }

    override fun setTitle(title: String) {
        // A page title is used only when navigation gave none. With a null argument title, a page
        // titled "News" is shown; with "Help" as the argument, the page title is ignored.
        if (webViewTitle.isNullOrBlank()) {
            viewModel.title.set(Text.raw(title))
        }
    }

    override fun showDuplicateBillingErrorDialog() {
        // No dialog appears when the activity is null or the helper finds no view.
        activity?.runOnUiThread {
            showDuplicateBillingErrorDialogOnUi(this)
        }
    }

    override fun showOwnedBillingErrorDialog(accept: () -> Unit) {
        // accept runs only on the positive button; cancel or dismiss calls nothing.
        activity?.runOnUiThread {
            showOwnedBillingErrorDialogOnUi(this, accept)
        }
    }

    override fun snack(messageResId: Int) {
        snack(view, messageResId)
    }

    override fun popBackStackToFirst() {
        popBackStackInternal(R.id.fragment_traffic_map)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are read here, before onCreateView binds viewModel and onViewCreated loads
        // url.
        url = webViewUrl
        viewModel = getWebViewViewModel(webViewTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = WebViewBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        webViewLayout = binding.webViewLayout
        // A failed construction or cast is reported as an invalid target type
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(WebViewLayoutViewModel(this@WebViewFragment))
                }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
            }
        }
        // The factory runs only when the fragment's store holds no WebViewLayoutViewModel yet;
        // otherwise the stored one is returned.
        webViewLayoutViewModel = ViewModelProvider(this, factory)[WebViewLayoutViewModel::class.java]
        webViewLayout.initLayout(webViewLayoutViewModel, appUrls.baseUrl, requestHeader)
        // Following the view lifecycle rather than the fragment's lets the layout track each view
        // recreation.
        viewLifecycleOwner.lifecycle.addObserver(webViewLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the layout is initialized before loading.
        loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends with the fragment, not its view, so the connection outlives view recreation.
        viewModel.endBillingConnection()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    override fun onBackPressed(): Boolean {
        // With the back key disabled, the press counts as handled and does nothing. Otherwise the
        // layout goes first; only if it declines is onBackPage called and false returned, letting
        // the caller leave.
        val backByWebLayout = if (viewModel.backKeyEnabled.not()) true else webViewLayout.onBackPressed()
        if (backByWebLayout.not()) {
            onBackPage()
        }
        return backByWebLayout
    }

    /**
     * Empty hook, called whenever a back action is not consumed by the web layout.
     */
    open fun onBackPage() {

    }

    /**
     * Unlike onBackPressed, this pops the nav back stack itself when the layout cannot go back.
     */
    override fun backPage() {
        if (viewModel.backKeyEnabled.not()) return
        if (webViewLayout.onBackPressed().not()) {
            onBackPage()
            findNavController().popBackStack()
        }
    }

    override fun userStatusCheck() {
        rootActivityViewModel.userStatusCheck()
    }

    override val screenNameResId: Int? get() = when {
        // Checked in order by substring, so a URL containing both the opinion and news paths gets
        // the opinion label; no match gives null.
        url.contains(ContentsUrls.OPINION.path) -> R.string.label_opinion
        url.contains(ContentsUrls.TRAFFIC_CALENDAR.path) -> R.string.label_traffic_calendar
        url.contains(FixedUrls.NEWS.path) -> R.string.label_news
        else -> null
    }

    /**
     * Applies the action to the activity's current fragment, not necessarily this one. Nothing
     * happens without a RootActivity, a current fragment or an action built from the URL.
     */
    override fun execDeviceAction(url: String) {
        (activity as? RootActivity)?.currentFragment?.let { currentFragment ->
            DeviceActionAnalyzer.createDeviceActionItem(url)?.invoke(currentFragment, mapStateController, rootActivityViewModel)
        }
    }

    fun querySubscriptionHistoryAsync(
        isRestore: Boolean,
        purchaseId: String?,
        from: String,
        isTicket: Boolean,
        params: String,
        campaign: String,
    ) {
        viewModel.querySubscriptionHistoryAsync(isRestore, purchaseId, from, isTicket, params, campaign)
    }

    /**
     * The factory passes this fragment and the title into the model; a model already stored for
     * this fragment is returned instead.
     */
    open fun getWebViewViewModel(title: String?): WebViewViewModel {
        // A failed construction or cast is reported as an invalid target type
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(
                        WebViewViewModel(
                            billingVerifyUseCase,
                            memberUseCase,
                            mapStateController,
                            this@WebViewFragment,
                            title
                        )
                    )
                }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
            }
        }
        return ViewModelProvider(this, factory)[WebViewViewModel::class.java]
    }
}
