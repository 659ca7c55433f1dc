package app.di2

import android.content.Context
import org.kodein.di.Kodein

/**
 * Registers the database singletons.
 */
class TrafficMapBindings(
    private val context: Context
) : (Kodein.b_2) -> Unit {
    /**
     * Every database provider here gets the single context captured when TrafficMapBindings is
     * constructed.
     */
    override fun invoke(builder: Kodein.b_2) {
        // The five blocks have the same shape and differ only in their two tokens and their
        // provider; a new database follows this pattern.
        builder.e(gs.n0_2.a(TrafficMapDatabaseToken().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(TrafficMapDatabaseLookupToken().superType), null, true, TrafficMapDatabaseProvider(context)
            )
        )
        builder.e(gs.n0_2.a(TrafficTextDatabaseToken().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(TrafficTextDatabaseType().superType), null, true, TrafficTextDatabaseProvider(context)
            )
        )
        builder.e(gs.n0_2.a(HighwayFareSearchDatabaseToken2().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(HighwayFareSearchDatabaseType().superType), null, true, HighwayFareSearchDatabaseBinding(context)
            )
        )
        builder.e(gs.n0_2.a(LiveCameraDatabaseToken().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(LiveCameraDatabaseTypeRef().superType), null, true, LiveCameraDatabaseBinding(context)
            )
        )
        builder.e(gs.n0_2.a(HighwayNodeDatabaseToken().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(HighwayNodeDatabaseTypeRef().superType), null, true, HighwayNodeDatabaseProvider(context)
            )
        )

    }
}
