package app.root

import app.model.MapSpotIconPrefs
import gs.i0_2

@PublishedApi
internal class MemberHolder : i0_2<MapSpotIconPrefs>()
