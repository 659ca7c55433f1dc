package app.di2

import com.sysazo.local.trafficmap.infra.MapIconSettingRepository
import gs.i0_2
import gs.n0_2
import js.o_2
import app.model.MapSpotIconPrefs

internal object MapIconSettingRepositoryBinding : Function1<o_2, MapIconSettingRepository> {
    override fun invoke(receiver: o_2): MapIconSettingRepository {
        // The looked-up value is cast to MapSpotIconPrefs, so a differently typed bound value
        // throws ClassCastException here.
        return MapIconSettingRepository(receiver.b().a(n0_2.a(object : i0_2<MapSpotIconPrefs>() {}.superType)) as MapSpotIconPrefs)
    }
}
