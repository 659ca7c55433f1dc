package app.root

import ads.InterstitialAdManager
import app.model.FlagStore
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import gs.n0_2
import gs.q_2

class RootActivityRunnable(private val self: RootActivity) : Runnable {
    override fun run() {
        // Both values are looked up and cast when this runs. A different bound type throws
        // ClassCastException.
        val flagStore = q_2.a(self, n0_2.a(LocalStateKeyToken().superType)).a(null)
        val applicationSettingUseCase =
            q_2.a(self, n0_2.a(ApplicationSettingUseCaseToken().superType)).a(null)
        // Each run replaces any existing interstitialAdManager.
        self.interstitialAdManager = InterstitialAdManager(
            self,
            self.trafficMapUseCase,
            flagStore.value as FlagStore,
            applicationSettingUseCase.value as ApplicationSettingUseCase,
            self.memberUseCase
        )
    }
}
