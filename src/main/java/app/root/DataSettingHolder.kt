package app.root

import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import gs.i0_2

@PublishedApi
internal class DataSettingHolder : i0_2<DataSettingUseCase>()
