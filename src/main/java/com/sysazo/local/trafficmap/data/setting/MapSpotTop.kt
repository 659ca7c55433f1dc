/*
 * Defines the spots shown at the very top of the screen as MapSpot entries, each pairing tag
 * strings with a name string ID and an icon drawable ID.
 */
package com.sysazo.local.trafficmap.data.setting

import app.resources.DrawableResources
import app.resources.StringIds

/**
 * 画面最上部に表示される地図登録地点
 *
 * @property tags 紐づけるタグ
 * @property nameId 設定画面などに表示する通常アイコンのタイトル文字列ID
 * @property iconId 地図アイコン画像ID
 */
enum class MapSpotTop(
    override val tags: List<String>,
    override val nameId: Int,
    override val iconId: Int,
) : MapSpot {
    /**
     * One entry can carry several tags; LIVE_CAMERA lists three, ORBIS only one.
     */
    LIVE_CAMERA(
        tags = listOf("livecamera", "mobile-television-livecamera", "youtube"),
        nameId = StringIds.map_icon_livecamera,
        iconId = DrawableResources.map_icon_livecamera
    ),
    ORBIS(
        tags = listOf("orbis"),
        nameId = StringIds.map_icon_orbis,
        iconId = DrawableResources.map_icon_orbis
    ),
}
