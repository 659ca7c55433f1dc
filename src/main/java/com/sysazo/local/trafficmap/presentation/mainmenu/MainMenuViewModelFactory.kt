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

public class MainMenuViewModelFactory(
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
            // A missing binding at any position fails and yields null instead of throwing.
            modelClass.cast(MainMenuViewModel(fragment, direct.Instance(TT(AppUrlsTypeRef()), null), direct.Instance(TT(SupportUseCaseTypeRef()), null), direct.Instance(TT(MemberUseCaseTypeRef()), null), direct.Instance(TT(TrafficMapUseCaseTypeRef()), null), direct.Instance(TT(MapSettingUseCaseTypeRef()), null), direct.Instance(TT(InformationUseCaseTypeRef()), null)))
        }.getOrNull()
        // Turns that null into IllegalArgumentException with this message, so the original
        // resolution or cast error is lost.
        return requireNotNull(viewModel) { "casted object was null, check the Target type." }
    }
}
