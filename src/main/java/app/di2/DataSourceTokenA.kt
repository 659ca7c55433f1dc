package app.di2

import app.data.MapPresenter
import org.kodein.di.TypeReference

/**
 * DataSourceTokenB also carries MapPresenter; RootActivityBinding uses B, not this one.
 */
class DataSourceTokenA: TypeReference<MapPresenter>()
