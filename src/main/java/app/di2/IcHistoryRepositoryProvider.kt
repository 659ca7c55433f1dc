package app.di2

import com.sysazo.local.trafficmap.infra.IcHistoryRepository
import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Stateless object whose only input is the resolver it is given.
 */
object IcHistoryRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> IcHistoryRepository {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): IcHistoryRepository {
        // Takes the database through HighwayFareSearchDatabaseType, so a different binding there
        // changes which database the history uses.
        val database = receiver.dkodein.Instance(TT(HighwayFareSearchDatabaseType()), null) as HighwayFareSearchDatabase
        return IcHistoryRepository(database)
    }
}
