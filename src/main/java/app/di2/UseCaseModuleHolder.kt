package app.di2

import bindings.BindingDefinition
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import inject.DiUtils
import inject.TypeReference
import org.kodein.di.Kodein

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
        e(DiUtils.typeToken(applicationSettingUseCaseType.superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(ApplicationSettingUseCaseCreatedType().superType), ApplicationSettingUseCaseFactory.companion))
        e(DiUtils.typeToken(UseCase2BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase2CreatedType().superType), UseCase2Factory.companion))
        e(DiUtils.typeToken(UseCase3BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase3CreatedType().superType), UseCase3Factory.companion))
        e(DiUtils.typeToken(UseCase4BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase4CreatedType().superType), UseCase4Factory.companion))
        e(DiUtils.typeToken(UseCase5BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase5CreatedType().superType), UseCase5Factory.companion))
        e(DiUtils.typeToken(UseCase6BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase6CreatedType().superType), UseCase6Factory.companion))
        // This entry's bind token has a different naming pattern, but it still captures
        // ApplicationInformationUseCase.
        e(DiUtils.typeToken(ApplicationInformationUseCaseToken2().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(ApplicationInformationUseCaseCreatedType().superType), ApplicationInformationUseCaseFactory.companion))
        e(DiUtils.typeToken(UseCase8BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase8CreatedType().superType), UseCase8Factory.companion))
        e(DiUtils.typeToken(UseCase9BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase9CreatedType().superType), UseCase9Factory.companion))
        e(DiUtils.typeToken(UseCase10BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase10CreatedType().superType), UseCase10Factory.companion))
        e(DiUtils.typeToken(UseCase11BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase11CreatedType().superType), UseCase11Factory.companion))
        e(DiUtils.typeToken(UseCase12BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase12CreatedType().superType), UseCase12Factory.companion))
        e(DiUtils.typeToken(UseCase13BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase13CreatedType().superType), UseCase13Factory.companion))
        e(DiUtils.typeToken(UseCase14BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase14CreatedType().superType), UseCase14Factory.companion))
        e(DiUtils.typeToken(UseCase15BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase15CreatedType().superType), UseCase15Factory.companion))
        e(DiUtils.typeToken(UseCase16BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase16CreatedType().superType), UseCase16Factory.companion))
        e(DiUtils.typeToken(UseCase17BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase17CreatedType().superType), UseCase17Factory.companion))
        e(DiUtils.typeToken(UseCase18BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase18CreatedType().superType), UseCase18Factory.companion))
        // SpotUseCaseFactory resolves a SpotRepository, so that binding must exist by the time
        // this use case is first requested.
        e(DiUtils.typeToken(SpotUseCaseBindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(SpotUseCaseCreatedType().superType), SpotUseCaseFactory.companion))
        e(DiUtils.typeToken(UseCase20BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase20CreatedType().superType), UseCase20Factory.companion))
        e(DiUtils.typeToken(UseCase21BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase21CreatedType().superType), UseCase21Factory.companion))
        e(DiUtils.typeToken(UseCase22BindType().superType))
            .with(BindingDefinition(a(), DiUtils.typeToken(UseCase22CreatedType().superType), UseCase22Factory.companion))
    }
}
