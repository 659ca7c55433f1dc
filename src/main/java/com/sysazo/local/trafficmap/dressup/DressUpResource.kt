/*
 * Holds one dress-up theme as a tree of data-binding observables. The root keeps an item id and
 * two version numbers, and nests Option, Colors and Urls. Colors splits further into Common, Route
 * (with RoutePoint and Setting) and MyPage. Every observable is a val created with a default
 * instance, so layouts can bind to fixed objects while new colors, drawables and flags are pushed
 * in through set(). Because every parameter has a default, DressUpResource() builds the whole tree
 * at once.
 */
package com.sysazo.local.trafficmap.dressup

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

@Deprecated("DressUpUtils削除時にこのクラスも廃止")
data class DressUpResource(
    var itemId: String = "",
    var itemVersion: Int = 0,
    var dressFormatVersion: Int = 0,
    val option: Option = Option(),
    val colors: Colors = Colors(),
    val urls: Urls = Urls()
) {

    data class Colors(
        val common: Common = Common(),
        val route: Route = Route(),
        val fab: ObservableField<Drawable> = ObservableField(),
        val mypage: MyPage = MyPage()
    ) {

        /**
         * Until set, ObservableInt fields read 0 and ObservableField fields read null, so bound
         * views see those values before a theme is applied.
         */
        data class Common(
            val mainColor: ObservableInt = ObservableInt(),
            val mainDisableColor: ObservableInt = ObservableInt(),
            val headerColor: ObservableInt = ObservableInt(),
            val statusBarColor: ObservableInt = ObservableInt(),
            val tabMenuBgColor: ObservableField<Drawable> = ObservableField(),
            val tabMenuTextColor: ObservableInt = ObservableInt(),
            val tabMenuTextColorSelected: ObservableInt = ObservableInt(),
            val tabMenuButtonMap: ObservableField<Drawable> = ObservableField(),
            val tabMenuButtonMapSelected: ObservableField<Drawable> = ObservableField(),
            val tabMenuButtonRoute: ObservableField<Drawable> = ObservableField(),
            val tabMenuButtonRouteSelected: ObservableField<Drawable> = ObservableField(),
            val tabMenuButtonTraffic: ObservableField<Drawable> = ObservableField(),
            val tabMenuButtonTrafficSelected: ObservableField<Drawable> = ObservableField(),
            val tabMenuButtonTrip: ObservableField<Drawable> = ObservableField(),
            val tabMenuButtonTripSelected: ObservableField<Drawable> = ObservableField(),
            val tabMenuButtonOther: ObservableField<Drawable> = ObservableField(),
            val tabMenuButtonOtherSelected: ObservableField<Drawable> = ObservableField(),
            val mainButton: ObservableField<Drawable> = ObservableField(),
            val actionButton: ObservableField<Drawable> = ObservableField(),
            val selectedTabIndicatorColor: ObservableInt = ObservableInt()
        )

        /**
         * Route holds its own background drawable and via-button color, and keeps the route-point
         * and settings styling in the two nested groups.
         */
        data class Route(
            val routeSearchBgPattern: ObservableField<Drawable> = ObservableField(),
            val addViaButtonColor: ObservableInt = ObservableInt(),
            val routePoint: RoutePoint = RoutePoint(),
            val setting: Setting = Setting()
        ) {
            data class Setting(
                val textColor: ObservableInt = ObservableInt(),
                val iconColor: ObservableInt = ObservableInt(),
                val dividerColor: ObservableField<Drawable> = ObservableField()
            )

            data class RoutePoint(
                val hintColor: ObservableInt = ObservableInt(),
                val textColor: ObservableInt = ObservableInt(),
                val frameStroke: ObservableInt = ObservableInt(),
                val frameSolid: ObservableInt = ObservableInt(),
                val deleteIconColor: ObservableInt = ObservableInt(),
                val dragIconColor: ObservableInt = ObservableInt()
            )
        }

        data class MyPage(
            val myPageHeader: ObservableField<Drawable> = ObservableField(),
            val myPageProfile: ObservableField<Drawable> = ObservableField()
        )
    }

    /**
     * Both flags start false, so each reads false until it is explicitly set.
     */
    data class Urls(
        val top: ObservableBoolean = ObservableBoolean(false),
        val route: ObservableBoolean = ObservableBoolean(false)
    )

    /**
     * Unlike the rest of the tree, these are plain nullable vars rather than observables, so
     * assigning them does not notify bindings, and each stays null until assigned.
     */
    data class Option(
        var user2dIcon: User2dIcon? = null,
        var user3dIcon: User3dIcon? = null,
        var thumbnail: Bitmap? = null
    ) {
        /**
         * A 2D icon needs all three bitmaps together, and none of them may be null.
         */
        data class User2dIcon(val enable: Bitmap, val disable: Bitmap, val navigator: Bitmap)
        /**
         * The 3D icon is held as three strings rather than loaded bitmaps.
         */
        data class User3dIcon(val model: String, val enable: String, val disable: String)
    }
}
