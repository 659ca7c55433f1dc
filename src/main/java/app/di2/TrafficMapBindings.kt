/*
 * Registers five lazily created database singletons, each with a creator constructed from the
 * context passed in. Every binding uses one key class as both bound key and created type, is
 * untagged, keeps the default override rule and asks for synchronized creation. The
 * TrafficMapDatabaseToken and HighwayNodeDatabaseType bindings are read by
 * TrafficMapRepositoryProvider, so these must be registered in the same container as MainBindings
 * before that repository is retrieved.
 */
package app.di2

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Singleton

/**
 * Registers the database singletons.
 */
class TrafficMapBindings(
    private val context: Context
) : (Kodein.Builder) -> Unit {
    /**
     * Creators are constructed here on each call, but each database is built only on first
     * retrieval and then cached.
     */
    override fun invoke(builder: Kodein.Builder) {
        builder.Bind(TT(TrafficMapDatabaseToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(TrafficMapDatabaseToken()), null, true, TrafficMapDatabaseProvider(context)
            )
        )
        builder.Bind(TT(TrafficTextDatabaseType()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(TrafficTextDatabaseType()), null, true, TrafficTextDatabaseProvider(context)
            )
        )
        builder.Bind(TT(HighwayFareSearchDatabaseType()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(HighwayFareSearchDatabaseType()), null, true, HighwayFareSearchDatabaseBinding(context)
            )
        )
        builder.Bind(TT(LiveCameraDatabaseKey()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(LiveCameraDatabaseKey()), null, true, LiveCameraDatabaseBinding(context)
            )
        )
        builder.Bind(TT(HighwayNodeDatabaseType()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(HighwayNodeDatabaseType()), null, true, HighwayNodeDatabaseProvider(context)
            )
        )

    }
}
