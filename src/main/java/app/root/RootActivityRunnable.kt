/*
 * Runnable that builds the activity's InterstitialAdManager. It takes the flag store and the
 * application setting use case from Kodein and the remaining dependencies from the activity.
 */
package app.root

import ads.InterstitialAdManager
import app.di2.ApplicationSettingUseCaseType
import app.di2.FlagStoreToken
import app.model.FlagStore
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import org.kodein.di.Instance
import org.kodein.di.TT

class RootActivityRunnable(private val self: RootActivity) : Runnable {
    override fun run() {
        // Both values come from Kodein property delegates and are first read as constructor
        // arguments. There they are cast to FlagStore and ApplicationSettingUseCase, and a binding
        // of another type throws ClassCastException.
        val flagStore by self.Instance(TT(FlagStoreToken()), null)
        val applicationSettingUseCase by self.Instance(TT(ApplicationSettingUseCaseType()), null)
        self.interstitialAdManager = InterstitialAdManager(
            self,
            self.trafficMapUseCase,
            flagStore as FlagStore,
            applicationSettingUseCase as ApplicationSettingUseCase,
            self.memberUseCase
        )
    }
}
