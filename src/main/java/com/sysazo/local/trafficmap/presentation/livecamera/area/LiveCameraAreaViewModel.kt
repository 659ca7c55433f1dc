/*
 * Screen-level view model that exposes the area pager adapter and a member flag for data binding,
 * and inherits toolbar behaviour.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.area

import androidx.databinding.ObservableBoolean
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.usecase.MemberUseCase

class LiveCameraAreaViewModel(
    navigator: LiveCameraAreaNavigator,
    val pagerAdapter: LiveCameraAreaPagerAdapter,
    memberUseCase: MemberUseCase
) : ToolbarViewModel(navigator) {

    val isMember = ObservableBoolean(memberUseCase.isMember)
}
