/*
 * Reads and writes data-related settings through DataSettingRepository and applies some changes at
 * once to the current map state held by MapPresenter. The swept-pass setting is gated by
 * membership, so non-members always get false. Work wrapped in Completable.create runs only when
 * subscribed. destroySweptPass empties the on-screen overlay first and then deletes the stored
 * records through the content provider.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.infra.DataSettingRepository
import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.map.manager.swept.AbsSweptPassDataProvider
import app.data.MapPresenter
import app.ui2.dispose
import sweptpass.SweptPassLock
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class DataSettingUseCase(
    private val memberRepository: MemberRepository,
    private val repository: DataSettingRepository,
    private val mapStateController: MapPresenter
)  {

    /**
     * 設定情報をクリアする。
     */
    fun clearSettings(): Completable = Completable.create {
        // Runs only when the returned Completable is subscribed; calling clearSettings without
        // subscribing clears nothing.
        repository.clear()

        it.dispose()
    }

    /**
     * 交通情報を表示するか取得する。
     * @return true 交通情報を表示する場合、 false それ以外
     */
    fun isLocationInformationEnabled(): Boolean {
        return repository.isLocationInformationEnabled()
    }

    /**
     * 交通情報を表示するかを設定する。
     */
    fun setLocationInformationEnabled(isSetting: Boolean) {
        repository.saveLocationInformationEnabled(isSetting)

        // Besides saving the setting, it is applied at once to the navigation engine's traffic
        // information (VICS) of the current map state.
        mapStateController.mCurrentState.naviApis.locationController.setPositioningEnabled(isSetting)
    }

    /**
     * 通過実績の保存処理をするかを取得する。
     * @return true 通過実績の保存処理をする場合、 false それ以外
     */
    fun isSweptPathEnabled(): Single<Boolean> {
        // Single.just evaluates membership and the stored flag when this method is called, not
        // when the Single is subscribed. A non-member yields false without reading the repository.
        return Single.just(
            when (memberRepository.isMember()) {
                true -> repository.isSweptReservedEnabled()
                false -> false
            }
        )
    }

    /**
     * 通過実績の保存処理をするかを設定する。
     * @param isSetting true 保存処理をする場合、false それ以外
     */
    fun setSweptPathEnabled(isSetting: Boolean): Completable {
        return Completable.create {
            repository.saveSweptReservedEnabled(isSetting)

            val currentState = mapStateController.mCurrentState
            // Updates the live swept layer so the current map shows or hides passes to match the
            // saved setting.
            currentState.mapApis.routeSweptLayer.showPass = isSetting

            it.dispose()
        }
    }

    /**
     * 通過実績を削除する。
     */
    fun destroySweptPass(): Completable {
        return Completable.create {
            val mapController = mapStateController.mCurrentState

            val sweptLayer = mapController.mapApis.routeSweptLayer
            sweptLayer.sweptRouteOverlay.let { routeOverlay ->
                synchronized(routeOverlay) {
                    routeOverlay.entries.clear()
                    routeOverlay.dirty = true
                    routeOverlay.refresh()
                }
            }

            val context = sweptLayer.mapContext
            // The storage delete runs under the SweptPassLock class lock, shared with any code
            // that locks on the same class.
            synchronized(SweptPassLock::class.java) {
                val contentUri = AbsSweptPassDataProvider.getContentUri()
                // When the provider has no content URI, stored records are left alone, but the
                // overlay above has already been cleared.
                if (contentUri != null) {
                    try {
                        // Null selection arguments ask the provider for every row at the URI; any
                        // exception is caught and ignored.
                        context.contentResolver.delete(contentUri, null, null)
                    } catch (e: Exception) {
                    }
                }
            }

            it.dispose()
        }
    }

    /**
     * 通過実績保存用の DB を使用しているか取得する。
     * @return true DB が有効である場合、false それ以外
     */
    fun isSweptDatabaseActive(): Single<Boolean> {
        // Like isSweptPathEnabled, this is evaluated when the method is called, because
        // Single.just takes an already computed value.
        return Single.just(mapStateController.isSweptDatabaseActive())
    }

}
