package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.usecase.InformationUseCase
import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.SupportUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

public class MainMenuFragmentSpecialProvideViewModelWithKodein_1_1(
	private val thisFactory: KodeinAware,
	private val fragment: MainMenuFragment,
) : ViewModelProvider.Factory {
    /**
     * Always builds a MainMenuViewModel whatever class is requested. Any other modelClass fails
     * the cast and ends in the exception below.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure while resolving dependencies or casting ends in the null check below
        val viewModel = runCatching {
            val direct = thisFactory.kodein.direct
            // All six dependencies are resolved from the same direct handle in constructor order.
            // A wrong type at any position fails its cast and yields null instead of throwing.
            modelClass.cast(MainMenuViewModel(fragment, (direct.a(TT(MainMenuFragmentViewModelDelegateLambda0InlinedInstanceDefault1().getSuperType())) as AppUrls), (direct.a(TT(MainMenuFragmentViewModelDelegateLambda0InlinedInstanceDefault2().getSuperType())) as SupportUseCase), (direct.a(TT(MainMenuFragmentViewModelDelegateLambda0InlinedInstanceDefault3().getSuperType())) as MemberUseCase), (direct.a(TT(MainMenuFragmentViewModelDelegateLambda0InlinedInstanceDefault4().getSuperType())) as TrafficMapUseCase), (direct.a(TT(MainMenuFragmentViewModelDelegateLambda0InlinedInstanceDefault5().getSuperType())) as MapSettingUseCase), (direct.a(TT(MainMenuFragmentViewModelDelegateLambda0InlinedInstanceDefault6().getSuperType())) as InformationUseCase)))
        }.getOrNull()
        // Turns that null into IllegalArgumentException with this message, so the original
        // resolution or cast error is lost.
        return requireNotNull(viewModel) { "casted object was null, check the Target type." }
    }
}
