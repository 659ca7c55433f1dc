/*
 * Keeps the IC/SA/PA history through IcHistoryRepository. Deletion and both list reads are passed
 * straight through. Insertion runs on Dispatchers.IO and does a delete, then an insert, then a
 * read. After the read, the list is capped at MAX_COUNT_IC_REGISTER by deleting its first entry.
 * The outer Result only captures exceptions thrown during those steps, while the inner one is the
 * repository's read result.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.icsearch.getNodeId
import com.sysazo.local.trafficmap.infra.IcHistoryRepository
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * IC/SA/PAの履歴を管理するユースケース。
 * @property repository IC履歴を取得するデータソース
 */
class IcHistoryUseCase(
    private val repository: IcHistoryRepository
) {

    /**
     * 指定されたICを削除する。
     * @param icId 削除するICのID
     * @return Result<Unit> 成功/失敗を表す結果(Resultクラスはkotlinのcoreに含まれるクラス)
     */
    suspend fun deleteIc(icId: String): Result<Unit> {
        return repository.deleteIc(icId)
    }

    /**
     * 新しいIC/SA/PAを履歴に挿入する。
     * @param icSapa 挿入するIC/SA/PA
     * @return Result<Result<List<IcSapa>>> 挿入処理の成功/失敗と、その中に履歴一覧の読み出しの成功/失敗を表す結果
     */
    suspend fun insertIcSapa(icSapa: IcSapa): Result<Result<List<IcSapa>>> =
        withContext(Dispatchers.IO) {
            // IC重複削除
            runCatching {
                // Removing any entry with the same node id first means that re-inserting an IC or
                // SA/PA leaves one entry for it instead of a duplicate.
                repository.deleteIc(icSapa.getNodeId())
                // Both variants go through the same insert call. A Sapa is stored with isSapa
                // true, the other flags false and an empty road name, while an Ic is stored with
                // an empty directions list.
                when (icSapa) {
                    is IcSapa.Ic -> repository.insertIcSapa(
                        icId = icSapa.icId,
                        icName = icSapa.icName,
                        isEntranceIc = icSapa.isEntranceIc,
                        isExitIc = icSapa.isExitIc,
                        isSapa = icSapa.isSapa,
                        isJct = icSapa.isJct,
                        roadName = icSapa.roadName,
                        lat = icSapa.lat,
                        lon = icSapa.lon,
                        directions = emptyList()
                    )
                    is IcSapa.Sapa -> repository.insertIcSapa(
                        icId = icSapa.id,
                        icName = icSapa.sapaName,
                        isEntranceIc = false,
                        isExitIc = false,
                        isSapa = true,
                        isJct = false,
                        roadName = "",
                        lat = icSapa.lat,
                        lon = icSapa.lon,
                        directions = icSapa.directions
                    )
                }
                val result = repository.selectAllIcSapa()
                // 上限を超えていたら先頭のデータを消す
                result.getOrNull()?.let {
                    // Only one entry is removed per insert. With the limit of 30, a list read back
                    // with 31 entries loses its first one and is read again, giving 30.
                    if (it.size > MAX_COUNT_IC_REGISTER) {
                        repository.deleteIc(it.first().getNodeId())
                        return@runCatching repository.selectAllIcSapa()
                    }
                }
                // Reached when the read failed or the list is within the limit, and that first
                // read Result is returned unchanged as the inner value.
                result
            }
        }

    /**
     * ICの履歴一覧を取得する。
     * @return Result<List<IcSapa.Ic>> 取得処理の成功/失敗を表す結果
     */
    suspend fun selectAllIc(): Result<List<IcSapa.Ic>> {
        return repository.selectAllIc()
    }

    /**
     * IC/SA/PAの履歴一覧を取得する。
     * @return Result<List<IcSapa>> 取得処理の成功/失敗を表す結果
     */
    suspend fun selectAllIcSapa(): Result<List<IcSapa>> {
        return repository.selectAllIcSapa()
    }

    companion object {

        private const val MAX_COUNT_IC_REGISTER = 30
    }
}
