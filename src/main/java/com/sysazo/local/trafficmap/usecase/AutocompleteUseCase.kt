/*
 * Converts an IC type into the string the repository expects. It then returns the autocomplete
 * search as a Single that subscribes on the IO scheduler and delivers results on the main thread.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.icsearch.Ic
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.infra.AutocompleteRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class AutocompleteUseCase(
    private val repository: AutocompleteRepository
) {

    companion object {
        private const val IN_IC_TYPE = "entrance"
        private const val OUT_IC_TYPE = "exit"
    }

    fun searchIcAutocomplete(word: String, icType: IcType): Single<List<Ic>> {
        // This when has no else branch, so it compiles only while IN and OUT cover every IcType
        // value.
        val icTypeUrl = when (icType) {
            IcType.IN -> IN_IC_TYPE
            IcType.OUT -> OUT_IC_TYPE
        }
        return repository.searchIcAutocomplete(word, icTypeUrl)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

}
