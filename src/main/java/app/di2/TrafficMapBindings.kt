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
     * Every database provider here gets the single context captured when TrafficMapBindings is
     * constructed.
     */
    override fun invoke(builder: Kodein.Builder) {
        // The five blocks have the same shape and differ only in their two tokens and their
        // provider; a new database follows this pattern.
        builder.Bind(TT(TrafficMapDatabaseToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(TrafficMapDatabaseLookupToken()), null, true, TrafficMapDatabaseProvider(context)
            )
        )
        builder.Bind(TT(TrafficTextDatabaseToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(TrafficTextDatabaseType()), null, true, TrafficTextDatabaseProvider(context)
            )
        )
        builder.Bind(TT(HighwayFareSearchDatabaseToken2()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(HighwayFareSearchDatabaseType()), null, true, HighwayFareSearchDatabaseBinding(context)
            )
        )
        builder.Bind(TT(LiveCameraDatabaseToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(LiveCameraDatabaseTypeRef()), null, true, LiveCameraDatabaseBinding(context)
            )
        )
        builder.Bind(TT(HighwayNodeDatabaseToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(HighwayNodeDatabaseTypeRef()), null, true, HighwayNodeDatabaseProvider(context)
            )
        )

    }
}
