/*
 * Exposes app-level flags by handing each read and write to ApplicationSettingRepository. These
 * cover first boot, the fare search count, and whether review prompts and traffic map tutorials
 * were shown or should show. No state is held here; each method is a direct pass-through. Any rule
 * about when a prompt should appear is therefore decided inside the repository.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import com.sysazo.local.trafficmap.infra.MemberRepository
import app.util.holder.DeviceController
import app.data.MapPresenter

class ApplicationSettingUseCase(
    private val memberRepository: MemberRepository,
    private val repository: ApplicationSettingRepository,
    private val deviceController: DeviceController,
    private val mapStateController: MapPresenter
) {

    /**
     * はじめての起動かどうかを取得する。
     * @return true はじめて起動した場合、false それ以外
     */
    fun isFirstBoot(): Boolean {
        return repository.isFirstBoot()
    }

    /** 路線経由でのルート検索回数を取得する */
    fun getFareSearchCount(): Int = repository.getFareSearchCount()

    /** 路線経由でのルート検索回数を保存する */
    fun saveFareSearchCount(count: Int) = repository.saveFareSearchCount(count)

    /**
     * スイカレビュー促進をダイアログ表示済みかどうかを保存する
     */
    fun saveFareSearchReviewShowed(showed: Boolean) {
        repository.saveFareSearchReviewShowed(showed)
    }

    /**
     * スイカレビュー促進ダイアログを表示すべきかを取得する
     */
    fun shouldShowFareSearchReview(): Boolean {
        // The show or hide decision comes entirely from the repository; nothing here combines it
        // with other flags.
        return repository.shouldShowFareSearchReview()
    }

    /**
     * アプリ内レビューを表示すべきかどうか保存する
     */
    fun saveShouldShowInAppReview(shouldShow: Boolean) {
        // The repository call returns Unit, so this return carries no usable value.
        return repository.saveShouldShowInAppReview(shouldShow)
    }

    /**
     * アプリ内レビューを表示すべきかどうか取得する
     */
    fun shouldShowInAppReview(): Boolean {
        return repository.shouldShowInAppReview()
    }

    /**
     * スイカレビュー促進をダイアログ表示済みかどうか保存する
     */
    fun saveShowedIcTransitFunctionReview(isShowed: Boolean) {
        repository.saveShowedIcTransitFunctionReview(isShowed)
    }

    /**
     * Read counterpart of saveShowedIcTransitFunctionReview, answered directly by the repository.
     */
    fun isShowedIcTransitFunctionReview(): Boolean =
        repository.isShowedIcTransitFunctionReview()

    /**
     * 交通情報マップのアイコンの説明チュートリアルを表示済みか保存する
     */
    fun saveShowedTrafficMapIconTutorial(isShowed: Boolean) {
        repository.saveShowedTrafficMapIconTutorial(isShowed)
    }

    /**
     * 交通情報マップのアイコンの説明チュートリアルを表示すべきか
     */
    fun shouldShowTrafficMapIconTutorial(): Boolean {
        // Answers whether the tutorial should be shown, not whether it was shown; the repository
        // maps the stored flag to this answer.
        return repository.shouldShowTrafficMapIconTutorial()
    }

    /**
     * 交通情報マップの凡例の紹介を表示済みか保存する
     */
    fun saveShowedTrafficMapLegendIntroduction(isShowed: Boolean) {
        repository.saveShowedTrafficMapLegendIntroduction(isShowed)
    }

    /**
     * 交通情報マップの凡例の説明チュートリアルを表示すべきか
     */
    fun shouldShowTrafficMapIconLegendIntroduction(): Boolean {
        return repository.shouldShowTrafficMapIconLegendIntroduction()
    }
}
