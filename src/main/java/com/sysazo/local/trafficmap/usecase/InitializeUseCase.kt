/*
 * Drives app startup: loads startup information asynchronously, picks which startup contents apply
 * depending on whether this is the first boot, and selects an opening panel to show. The class
 * holds no state beyond its repositories, and the two synchronous methods read
 * ApplicationSettingRepository on every call.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.account.OpeningPanel
import com.sysazo.local.trafficmap.data.startupdialog.StartUpContentType
import com.sysazo.local.trafficmap.data.startupinfo.StartupInformation
import com.sysazo.local.trafficmap.infra.ApplicationInformationRepository
import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.infra.StartupRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function

class InitializeUseCase(
    private val startupRepository: StartupRepository,
    private val appInfoRepository: ApplicationInformationRepository,
    private val memberRepository: MemberRepository,
    private val applicationSettingRepository: ApplicationSettingRepository,
) {

    /**
     * isForceRegist goes to the repository unchanged, null included, and the identity map leaves
     * each StartupInformation as it was emitted.
     */
    fun gettingStarted(isForceRegist: Boolean? = false): Single<StartupInformation> {
        val source = startupRepository.gettingStarted(isForceRegist)
        val mapper = Function { startupInfo: StartupInformation -> startupInfo }
        // Work on a background scheduler, deliver the result on the main thread
        return source.map(mapper).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A first boot yields three types; later boots yield the same three in the same order,
     * followed by opening panel, version-up introduction and positioning log permission.
     */
    fun getStartUpContentTypeList(): List<StartUpContentType> {
        return if (applicationSettingRepository.isFirstBoot()) {
            listOf(
                StartUpContentType.MEMBER_PROMOTE,
                StartUpContentType.UPDATED_AGREEMENT,
                StartUpContentType.LOCATION_PERMISSION,
            )
        } else {
            listOf(
                StartUpContentType.MEMBER_PROMOTE,
                StartUpContentType.UPDATED_AGREEMENT,
                StartUpContentType.LOCATION_PERMISSION,
                StartUpContentType.OPENING_PANEL,
                StartUpContentType.VER_UP_INTRODUCTION,
                StartUpContentType.POSITIONING_LOG_PERMISSION,
            )
        }
    }

    fun getEnableOpeningPanelInfo(
        openingPanelList: List<OpeningPanel>?
    ): OpeningPanel? {
        // Null or empty input gives null; otherwise the first matching panel in list order wins.
        // For example, [A forced, B unseen] returns A, and a forced panel skips the opened-ID
        // lookup.
        return openingPanelList
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull { panelInfo ->
                // 未表示のパネル or 強制表示フラグがON
                panelInfo.isForce
                        || !applicationSettingRepository.getOpenedPanelId().contains(panelInfo.campaignId)
            }
    }
}
