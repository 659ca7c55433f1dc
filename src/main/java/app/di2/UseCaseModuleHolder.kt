package app.di2

import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import org.kodein.di.TypeReference
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider

/**
 * Collects every use-case binding into one Kodein module. Each two-line entry registers exactly
 * one use case.
 */
object UseCaseModuleHolder {
    @JvmField
    val useCaseModule: Kodein.Module = Kodein.Module("UseCaseModule") {
        // The typed local fixes the token to ApplicationSettingUseCase at compile time. The other
        // entries build their tokens inline, with the same result.
        val applicationSettingUseCaseType: TypeReference<ApplicationSettingUseCase> = ApplicationSettingUseCaseBindType()
        e(TT(applicationSettingUseCaseType))
            .with(Provider(contextType, TT(ApplicationSettingUseCaseCreatedType()), ApplicationSettingUseCaseFactory.companion))
        e(TT(UseCase2BindType()))
            .with(Provider(contextType, TT(UseCase2CreatedType()), UseCase2Factory.companion))
        e(TT(UseCase3BindType()))
            .with(Provider(contextType, TT(UseCase3CreatedType()), UseCase3Factory.companion))
        e(TT(UseCase4BindType()))
            .with(Provider(contextType, TT(UseCase4CreatedType()), UseCase4Factory.companion))
        e(TT(UseCase5BindType()))
            .with(Provider(contextType, TT(UseCase5CreatedType()), UseCase5Factory.companion))
        e(TT(UseCase6BindType()))
            .with(Provider(contextType, TT(UseCase6CreatedType()), UseCase6Factory.companion))
        // This entry's bind token has a different naming pattern, but it still captures
        // ApplicationInformationUseCase.
        e(TT(ApplicationInformationUseCaseToken2()))
            .with(Provider(contextType, TT(ApplicationInformationUseCaseCreatedType()), ApplicationInformationUseCaseFactory.companion))
        e(TT(UseCase8BindType()))
            .with(Provider(contextType, TT(UseCase8CreatedType()), UseCase8Factory.companion))
        e(TT(UseCase9BindType()))
            .with(Provider(contextType, TT(UseCase9CreatedType()), UseCase9Factory.companion))
        e(TT(UseCase10BindType()))
            .with(Provider(contextType, TT(UseCase10CreatedType()), UseCase10Factory.companion))
        e(TT(UseCase11BindType()))
            .with(Provider(contextType, TT(UseCase11CreatedType()), UseCase11Factory.companion))
        e(TT(UseCase12BindType()))
            .with(Provider(contextType, TT(UseCase12CreatedType()), UseCase12Factory.companion))
        e(TT(UseCase13BindType()))
            .with(Provider(contextType, TT(UseCase13CreatedType()), UseCase13Factory.companion))
        e(TT(UseCase14BindType()))
            .with(Provider(contextType, TT(UseCase14CreatedType()), UseCase14Factory.companion))
        e(TT(UseCase15BindType()))
            .with(Provider(contextType, TT(UseCase15CreatedType()), UseCase15Factory.companion))
        e(TT(UseCase16BindType()))
            .with(Provider(contextType, TT(UseCase16CreatedType()), UseCase16Factory.companion))
        e(TT(UseCase17BindType()))
            .with(Provider(contextType, TT(UseCase17CreatedType()), UseCase17Factory.companion))
        e(TT(UseCase18BindType()))
            .with(Provider(contextType, TT(UseCase18CreatedType()), UseCase18Factory.companion))
        // SpotUseCaseFactory resolves a SpotRepository, so that binding must exist by the time
        // this use case is first requested.
        e(TT(SpotUseCaseBindType()))
            .with(Provider(contextType, TT(SpotUseCaseCreatedType()), SpotUseCaseFactory.companion))
        e(TT(UseCase20BindType()))
            .with(Provider(contextType, TT(UseCase20CreatedType()), UseCase20Factory.companion))
        e(TT(UseCase21BindType()))
            .with(Provider(contextType, TT(UseCase21CreatedType()), UseCase21Factory.companion))
        e(TT(UseCase22BindType()))
            .with(Provider(contextType, TT(UseCase22CreatedType()), UseCase22Factory.companion))
    }
}
