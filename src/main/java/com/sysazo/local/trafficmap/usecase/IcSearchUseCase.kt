/*
 * Forwards IC and IC/SA/PA searches to IcSearchRepository, first turning the caller's IcType into
 * the string type code the repository takes. The combined search sends all three codes at once.
 * Results come back as the repository's CallResult without change.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.infra.IcSearchRepository
import com.sysazo.local.trafficmap.infra.net.response.CallResult

/**
 * IC/SA/PAを検索するユースケース
 * @property repository IC/SA/PAを取得するデータソース
 */
class IcSearchUseCase(
    private val repository: IcSearchRepository
) {

    /**
     * ICをキーワードから取得する
     * @return ICの検索状態と、取得結果
     */
    suspend fun fetchIcAutocomplete(
        word: String,
        icType: IcType,
        coord: Coord?
    ): CallResult<List<IcSapa.Ic>> {
        // The when covers both IcType values, mapping IN to "entrance" and OUT to "exit".
        // fetchIcList repeats the same mapping, so both must change together.
        val type = when(icType) {
            IcType.IN -> IN_IC_TYPE
            IcType.OUT -> OUT_IC_TYPE
        }
        return repository.fetchIcByWord(
            word = word,
            type = type,
            coord = coord
        )
    }

    /**
     * Unlike the autocomplete call, a coordinate is required here and there is no keyword, and
     * limit is passed on as given, including null.
     */
    suspend fun fetchIcList(
        icType: IcType,
        coord: Coord,
        limit: Int?
    ): CallResult<List<IcSapa.Ic>> {
        val type = when(icType) {
            IcType.IN -> IN_IC_TYPE
            IcType.OUT -> OUT_IC_TYPE
        }
        return repository.fetchIcList(
            type = type,
            coord = coord,
            limit = limit
        )
    }

    /**
     * IC/SA/PAをキーワードから取得する
     * @return IC/SA/PAの検索状態と、取得結果
     */
    suspend fun fetchIcSapaListByWord(
        word: String,
        coord: Coord?,
        limit: Int?
    ): CallResult<List<IcSapa>> {
        // The type argument becomes "entrance.exit.sapa", joining all three codes with dots in one
        // request.
        return repository.fetchIcSapaByWord(
            word = word,
            type = "$IN_IC_TYPE.$OUT_IC_TYPE.$SAPA_TYPE",
            coord = coord,
            limit = limit
        )
    }

    companion object {

        private const val IN_IC_TYPE = "entrance"
        private const val OUT_IC_TYPE = "exit"
        private const val SAPA_TYPE = "sapa"
    }
}
