/*
 * Hosts the member course selection screen. It inflates the data-bound layout and builds a
 * MemberCourseSelectViewModel through Kodein, passing this fragment as its navigator. The view
 * model's navigation calls are forwarded to the view held by the activity-scoped RootViewModel.
 * The view model is created lazily on first access, which onCreateView triggers, and is kept in
 * this fragment's own ViewModelStore. On a configuration change the layout is inflated again into
 * the existing root view instead of the fragment view being recreated.
 */
package com.sysazo.local.trafficmap.presentation.courseselect

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import app.databinding.MemberCourseSelectBinding
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.usecase.LogUseCase

import org.kodein.di.direct
import org.kodein.di.generic.instance

import app.model.PanelPreferences
import app.root.RootViewModel

class MemberCourseSelectFragment : DiFragment(), MemberCourseSelectNavigator {

    /**
     * NOTE: ビューモデル
     */
    private val rootActivityViewModel by activityViewModels<RootViewModel>()

    // NOTE: FragmentViewModel用のViewModel
    private val viewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while resolving dependencies or casting is swallowed here and
                // surfaces only as the requireNotNull exception below.
                val created = runCatching {
                    val instance = kodein.direct
                    modelClass.cast(
                        MemberCourseSelectViewModel(
                            this@MemberCourseSelectFragment,
                            instance.instance<PanelPreferences>(),
                            instance.instance<LogUseCase>()
                        )
                    )
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        // Scoped to this fragment, so the factory runs only when this fragment's store has no
        // MemberCourseSelectViewModel yet.
        ViewModelProvider(this, factory)[MemberCourseSelectViewModel::class.java]
    }

    override val screenNameResId: Int? get() = R.string.label_member_course_select

    /**
     * Clears the current root and inflates the layout for the new configuration into it with
     * attachToRoot true, rebinding the same view model so its state carries over; without
     * removeAllViews the new layout would sit beside the old one.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (view as ViewGroup).removeAllViews()
        DataBindingUtil.inflate<MemberCourseSelectBinding>(
            layoutInflater,
            R.layout.fragment_member_course_select,
            view as ViewGroup,
            true
        ).setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = MemberCourseSelectBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    override fun startFreeCourse() {
        rootActivityViewModel.view?.onStart()
    }

    /**
     * The member page is requested first, then onStart is called on the same root view, as
     * startFreeCourse also does.
     */
    override fun toMembership() {
        rootActivityViewModel.view?.showMemberPage(MemberPageFrom.FIRST_INTRODUCTION)
        rootActivityViewModel.view?.onStart()
    }
}
