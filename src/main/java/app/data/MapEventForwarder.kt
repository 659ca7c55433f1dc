/*
 * Relays fire-work polygon callbacks to the presenter. Show, hide, clear and refresh go straight
 * to soldaVioApis on its current state.
 */
package app.data

import app.map.listener.FireWorkPolygonListener

class MapEventForwarder(private val owner: MapPresenter) : FireWorkPolygonListener {
    override fun onShow() {
        owner.mCurrentState.soldaVioApis.showLoading()
    }

    override fun onHide() {
        owner.mCurrentState.soldaVioApis.hideLoading()
    }

    override fun onClear() {
        owner.mCurrentState.soldaVioApis.clear()
    }

    override fun onRefresh() {
        owner.mCurrentState.soldaVioApis.refresh()
    }

    override fun onClickFireWorkPolygon(provId: String, spotId: String) {
        // The click reaches mapEventListener with both ids first; soldaVioApis is then notified
        // without them.
        val mapListener = owner.mapEventListener
        mapListener.onClickFireWorkPolygon(provId, spotId)
        owner.mCurrentState.soldaVioApis.onClickFireWorkPolygon()
    }

}
