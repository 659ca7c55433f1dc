package app.di2

import app.util.holder.DeviceController
import app.data.MapPresenter
import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import gs.i0_2
import gs.n0_2
import js.m_2

/**
 * Builds ApplicationSettingUseCase from four lookups. A receiver that is not an m_2 throws
 * ClassCastException.
 */
object ApplicationSettingUseCaseProvider2 : (Any) -> Any {
    override fun invoke(receiver: Any): Any {
        val setting = receiver as m_2
        val memberToken = object : i0_2<MemberRepository>() {}
        val memberType = memberToken.superType
        val memberKodein = setting.b()
        val memberKey = n0_2.a(memberType)
        // Each step calls setting.b() again. Each as cast throws if the lookup returns null or
        // some other type.
        var instance = memberKodein.a(memberKey)
        val memberRepository = instance as MemberRepository
        val settingToken = object : i0_2<ApplicationSettingRepository>() {}
        val settingType = settingToken.superType
        val settingKodein = setting.b()
        val settingKey = n0_2.a(settingType)
        instance = settingKodein.a(settingKey)
        val settingRepository = instance as ApplicationSettingRepository
        val deviceToken = object : i0_2<DeviceController>() {}
        val deviceType = deviceToken.superType
        val deviceKodein = setting.b()
        val deviceKey = n0_2.a(deviceType)
        instance = deviceKodein.a(deviceKey)
        val deviceController = instance as DeviceController
        val presenterToken = object : i0_2<MapPresenter>() {}
        val presenterType = presenterToken.superType
        val presenterKodein = setting.b()
        val presenterKey = n0_2.a(presenterType)
        instance = presenterKodein.a(presenterKey)
        val mapPresenter = instance as MapPresenter
        // The order must match the constructor: member repository, setting repository, device
        // controller, presenter.
        return ApplicationSettingUseCase(memberRepository, settingRepository, deviceController, mapPresenter)
    }
}
