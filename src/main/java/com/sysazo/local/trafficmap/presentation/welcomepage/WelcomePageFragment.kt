/*
 * Shows the welcome pages in a pager that can't be swiped, and reacts to the view model's events:
 * going on to the root screen, opening a web-view dialog, and asking for location or notification
 * permission. Both permission results call doNextAction whatever the answer, so the view model
 * decides every step. The view model is built lazily, through a factory that takes its two
 * dependencies from kodein.
 */
package com.sysazo.local.trafficmap.presentation.welcomepage

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.WelcomePageFragmentBindingBase
import app.model.PanelPreferences
import app.ui2.launchInRepeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.presentation.DiFragment
import kotlinx.coroutines.flow.onEach
import org.kodein.di.direct
import org.kodein.di.generic.instance
import trafficmap.startup.StartupCallbacks

/**
 * ウェルカムページ画面. MainTaskRootActivity shows it on the first start; after its last page the
 * activity goes on to the root screen.
 */
class WelcomePageFragment : DiFragment() {

    /**
     * Lazy, so kodein is first read in onCreateView or a permission callback, not at construction.
     */
    private val viewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // runCatching turns a failed lookup or cast into null, which requireNotNull then
                // reports as IllegalArgumentException with its message.
                val created = runCatching {
                    val instance = kodein.direct
                    modelClass.cast(WelcomePageViewModel(instance.instance<AppUrls>(), instance.instance<PanelPreferences>()))
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        // The provider is scoped to this fragment, so the same view model is returned on each
        // lookup for it.
        ViewModelProvider(this, factory)[WelcomePageViewModel::class.java]
    }

    /**
     * Whatever the user answers in the system dialog, the page moves on.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { viewModel.doNextAction() }

    /**
     * Both launchers are registered as fields, because registration has to happen before the
     * fragment is created.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.doNextAction() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<WelcomePageFragmentBindingBase>(inflater, R.layout.welcome_page_fragment, container, false)
        // The binding follows the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // The pages advance only through the button, so a permission page is never skipped.
        binding.viewPager.isUserInputEnabled = false
        // The binding sets the pager's adapter, which the indicator needs before it is attached.
        binding.executePendingBindings()
        // The empty tab callback leaves each tab untitled, one per page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement StartupCallbacks, or this cast throws when the event
        // arrives.
        viewModel.onStartNextActivityEvent
            .onEach { (requireActivity() as StartupCallbacks).navigateToRoot() }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.showWebViewDialogEvent
            .onEach { url -> WelcomePageWebViewDialog.newInstance(url).show(childFragmentManager, WelcomePageWebViewDialog.TAG) }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.confirmLocationPermissionEvent
            .onEach {
                // Fine and coarse location are asked for in one request, so the callback runs once
                // for both.
                locationPermissionLauncher.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                )
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.confirmNotificationPermissionEvent
            .onEach { notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }
}
