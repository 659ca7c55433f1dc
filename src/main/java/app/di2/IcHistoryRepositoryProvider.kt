package app.di2

import com.sysazo.local.trafficmap.infra.IcHistoryRepository
import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import gs.n0_2
import js.o_2

/**
 * Stateless object whose only input is the resolver it is given.
 */
object IcHistoryRepositoryProvider : (o_2<*>) -> IcHistoryRepository {
    override fun invoke(receiver: o_2<*>): IcHistoryRepository {
        // Takes the database through HighwayFareSearchDatabaseToken, so a different binding there
        // changes which database the history uses.
        val database = receiver.b().a(n0_2.a(HighwayFareSearchDatabaseToken().superType)) as HighwayFareSearchDatabase
        return IcHistoryRepository(database)
    }
}
