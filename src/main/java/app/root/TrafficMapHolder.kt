package app.root

import app.model.PanelPreferences
import gs.i0_2

@PublishedApi
internal class TrafficMapHolder : i0_2<PanelPreferences>()
