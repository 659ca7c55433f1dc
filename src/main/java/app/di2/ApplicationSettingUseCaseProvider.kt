/*
 * Kodein provider function that assembles an ApplicationSettingUseCase. It resolves
 * MemberRepository, ApplicationSettingRepository, DeviceController and MapPresenter in that order
 * from the receiver's dkodein, each through its own TypeReference and TT key. It then passes them
 * to the constructor in the same order.
 */
package app.di2

import app.util.holder.DeviceController
import app.data.MapPresenter
import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds ApplicationSettingUseCase from four lookups. A receiver that is not an NoArgBindingKodein throws
 * ClassCastException.
 */
object ApplicationSettingUseCaseProvider : (Any) -> Any {
    override fun invoke(receiver: Any): Any {
        val setting = receiver as NoArgBindingKodein<*>
        // The anonymous TypeReference subclass keeps the generic type for TT, so the key names
        // MemberRepository.
        val memberToken = object : TypeReference<MemberRepository>() {}
        val memberKodein = setting.dkodein
        val memberKey = TT(memberToken)
        // Each step calls setting.dkodein again. Each as cast throws if the lookup returns null or
        // some other type.
        var instance: Any = memberKodein.Instance(memberKey, null)
        val memberRepository = instance as MemberRepository
        val settingToken = object : TypeReference<ApplicationSettingRepository>() {}
        val settingKodein = setting.dkodein
        val settingKey = TT(settingToken)
        // The one instance variable is reused for every lookup, so each result is cast to its own
        // val before the next assignment overwrites it.
        instance = settingKodein.Instance(settingKey, null)
        val settingRepository = instance as ApplicationSettingRepository
        val deviceToken = object : TypeReference<DeviceController>() {}
        val deviceKodein = setting.dkodein
        val deviceKey = TT(deviceToken)
        instance = deviceKodein.Instance(deviceKey, null)
        val deviceController = instance as DeviceController
        val presenterToken = object : TypeReference<MapPresenter>() {}
        val presenterKodein = setting.dkodein
        val presenterKey = TT(presenterToken)
        instance = presenterKodein.Instance(presenterKey, null)
        val mapPresenter = instance as MapPresenter
        // If any lookup or cast above throws, no use case is built.
        return ApplicationSettingUseCase(memberRepository, settingRepository, deviceController, mapPresenter)
    }
}
