/*
 * Hosts the debug menu: creates a DebugMenuViewModel through a custom factory, renders its Compose
 * screen, and serves as the navigator the view model calls back into for toasts, web pages, choice
 * dialogs and an app restart. The view model must be created in onCreate before onCreateView reads
 * it. The injected dependencies and this fragment are passed into the view model when the factory
 * runs.
 */
package com.sysazo.local.trafficmap.presentation.debugmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Toast
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.activity.RestartActivity
import app.data.MapPresenter
import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import app.deviceid.DeviceIdentity
import accesscolor.AccessColor
import app.model.ContextHolder
import app.model.FlagStore
import org.kodein.di.generic.instance
import theme.AppTheme
import app.ui2.navigateWithDirections
import app.ui2.showMaterialDialog
import app.ui2.toast

internal class DebugMenuFragment : DiFragment(), DebugMenuNavigator {

    /**
     * Resolved by Kodein through the instance() delegate rather than set here.
     */
    private val appUrlsHandler: AppUrlsHandler by instance()
    private val mapStateController: MapPresenter by instance()
    private val trafficMapUseCase: TrafficMapUseCase by instance()

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DebugMenuViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any exception thrown while building, such as requireContext on a detached
                // fragment, is swallowed by runCatching and replaced by the
                // IllegalArgumentException below.
                return runCatching {
                    val activity = requireContext()
                    val contextHolder = ContextHolder(activity)
                    val flagStore = FlagStore(requireContext())
                    val navigator = this@DebugMenuFragment
                    val appUrlsHandler = this@DebugMenuFragment.appUrlsHandler
                    val mapStateController = this@DebugMenuFragment.mapStateController
                    val trafficMapUseCase = this@DebugMenuFragment.trafficMapUseCase
                    val context = requireContext()
                    // Obtained from DeviceIdentity using the identification string resource as the
                    // second argument.
                    val deviceId =
                        DeviceIdentity.getOrCreateUuid(context, context.getString(R.string.identification))
                    // Asking for a class other than DebugMenuViewModel makes cast throw, which
                    // also ends in the IllegalArgumentException.
                    modelClass.cast(
                        DebugMenuViewModel(
                            contextHolder,
                            flagStore,
                            navigator,
                            appUrlsHandler,
                            mapStateController,
                            trafficMapUseCase,
                            deviceId
                        )
                    )
                }.getOrNull() ?: throw IllegalArgumentException(
                    "casted object was null, check the Target type."
                )
            }
        }

        // Scoped to this fragment's viewModelStore, so the factory runs only when the store holds
        // no DebugMenuViewModel yet; otherwise the stored instance is returned.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        ).get(DebugMenuViewModel::class)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Passes the view model plus three click handlers; the first two are bound
                    // method references, the third a lambda calling onClickMapCursorVisible.
                    DebugMenuScreen(
                        Modifier,
                        viewModel,
                        viewModel::onClickDeviceTagTest,
                        viewModel::onClickHighwayNodeDelete,
                        { viewModel.onClickMapCursorVisible() }
                    )
                }
            }
        }
    }

    override fun showToast(message: String) {
        activity?.toast(message)
    }

    override fun showWebView(url: String) {
        navigateWithDirections(DebugMenuFragmentDirections.toWebView(url))
    }

    override fun showMemberPage() {
        // Opens the web view on a fixed member page address instead of a caller-supplied URL.
        navigateWithDirections(DebugMenuFragmentDirections.toWebView("https://drive1.dev.example/android_traffic/user/account/top?from=vics_text"))
    }

    override fun showAccessColorDialog(currentIndex: Int, decide: (String) -> Unit) {
        showMaterialDialog(this, false) {
            // Lists every AccessColor name in declaration order, so currentIndex must be a
            // position in that order.
            items(AccessColor.values().map { it.name })
            itemsCallbackSingleChoice(currentIndex) { dialog, view, index, text ->
                decide(text.toString())
                false
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }
    }

    override fun showSelectUrlDialog(currentIndex: Int, decide: (AppUrlDefinition) -> Unit) {
        showMaterialDialog(this, false) {
            // Lists each AppUrlDefinition key; the chosen key is mapped back to its definition
            // through AppUrlDefinition.get.
            items(AppUrlDefinition.values().map { it.key })
            itemsCallbackSingleChoice(currentIndex) { dialog, view, index, text ->
                decide(AppUrlDefinition.get(text.toString()))
                false
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }
    }

    override fun localPush() {
    }

    override fun restartApp() {
        // The toast is shown only while a context is attached.
        context?.let {
            Toast.makeText(context, "再起動します", Toast.LENGTH_SHORT).show()
        }
        val context = activity?.applicationContext
        // The intent is built with requireContext but started with the activity's application
        // context.
        val intent = RestartActivity.createIntent(requireContext())
        // 再起動開始
        context?.startActivity(intent)
    }

}
