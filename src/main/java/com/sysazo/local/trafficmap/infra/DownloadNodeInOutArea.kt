/*
 * Downloads the in/out node data for every area path at the same time in the given scope and waits
 * for all of them. It joins the results into one list and then replaces every row of the highway
 * node table with that list.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.icinout.TrafficMapIcInOut
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun downloadNodeInOutArea(
    scope: CoroutineScope,
    inOutListOfArea: List<Pair<String, TrafficMapIcInOut>>,
    repository: TrafficMapRepository,
) {
    val asyncResults = inOutListOfArea.map { (path, icInOut) ->
        scope.async {
            downloadNodeInOutAsyncResult(repository, path, icInOut)
        }
    }.awaitAll().flatten()

    // awaitAll rethrows the first failure, so the table is cleared only after every download has
    // succeeded.
    repository.highwayNodeDatabase.highwayNodeDao().deleteAll()
    repository.highwayNodeDatabase.highwayNodeDao().insertList(asyncResults)
}
