/*
 * Wraps MemberRepository for callers that need membership state, account data and stored
 * identifiers. Most members forward a single call with no added logic. Status changes are exposed
 * as the repository's SharedFlow, and checkAccountStatus adds threading to the repository's check.
 * saveMemberInformation splits a MemberInformation into its register date and account information
 * and clears whichever is null.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.account.AccountInformation
import com.sysazo.local.trafficmap.data.account.Campaign
import com.sysazo.local.trafficmap.data.account.MemberInformation
import com.sysazo.local.trafficmap.infra.MemberRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class MemberUseCase(
    private val repository: MemberRepository
) {
    /**
     * Returns the repository's flow object itself, so every caller shares the same event stream.
     */
    fun observeMemberStatusChangeEvent(): kotlinx.coroutines.flow.SharedFlow<Boolean> {
        return repository.changedMemberStatusEventFlow
    }

    val isTokenNotificationChanged: Boolean
        get() = repository.isTokenNotificationChanged()

    fun saveNotificationTokenChanged(enable: Boolean) {
        repository.saveNotificationTokenChanged(enable)
    }

    val isMember
        get() = repository.isMember()

    val isDataManageMember
        get() = repository.isDataManageMember()

    val systemSysaZoId
        get() = repository.getSystemSysazoId()

    val paymentType
        get() = repository.getPaymentType()

    val courseType
        get() = repository.getCourseType()

    val campaign
        get() = repository.getCampaign()

    val gpsSeq
        get() = repository.getGpsSeq()

    val accountInformation
        get() = repository.getAccountInformation()

    val registerDate
        get() = repository.getRegisterDate()

    fun saveGpsSeq(gpsSeq: String) {
        repository.saveGpsSeq(gpsSeq)
    }

    fun clearGpsSeq() {
        repository.clearGpsSeq()
    }

    // Runs the check on a background scheduler and delivers the result on the main thread
    fun checkAccountStatus(): Completable {
        return repository.checkAccountStatus().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A suspend function, so it has to be called from a coroutine; the call is passed straight to
     * the repository.
     */
    suspend fun onChangedMemberStatus(isMember: Boolean) {
        repository.onChangedMemberStatus(isMember)
    }

    fun saveRegisterDate(date: String) {
        repository.saveRegisterDate(date)
    }

    fun clearRegisterDate() {
        repository.clearRegisterDate()
    }

    fun saveAccountInformation(info: AccountInformation) {
        repository.saveAccountInformation(info)
    }

    fun clearAccountInformation() {
        repository.clearAccountInformation()
    }

    fun saveCampaign(campaign: Campaign) {
        repository.saveCampaign(campaign)
    }

    fun clearCampaign() {
        repository.clearCampaign()
    }

    /**
     * The two fields are handled separately, and null means clear, not keep. For example, a
     * non-null registDate with a null accountInformation saves the date and clears the stored
     * account information.
     */
    fun saveMemberInformation(info: MemberInformation) {
        if(info.registDate != null) {
            saveRegisterDate(info.registDate)
        } else {
            clearRegisterDate()
        }
        if(info.accountInformation != null) {
            saveAccountInformation(info.accountInformation)
        } else {
            clearAccountInformation()
        }
    }
}
