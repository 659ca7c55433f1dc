/*
 * Builds and caches a single DressUpResource that holds the app's customisable colours, drawables,
 * URL flags and user-location icons. dress lazily creates the shared instance under a lock and
 * fills it with built-in defaults. setUp then refills that same instance from an optional
 * DressUpJson and a directory of image files. The private update extension resolves each entry
 * through its own fallback chain: an image file under the directory if it decodes, else a colour
 * parsed from the JSON, else an app resource. Helpers decode files with density scaling, tint
 * default icons, scale alpha, and wrap shapes or images in ripples.
 */
package com.sysazo.local.trafficmap.dressup

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable

import com.sysazo.local.trafficmap.R

import androidx.core.content.ContextCompat

import java.io.File

@Deprecated("このクラスを使わずにアプリのテーマカラーを適用してください。利用している箇所を見つけたら色の指定を置き換えてください")
@Suppress("SpellCheckingInspection")
object DressUpUtils {
    /**
     * Paths relative to the dress root directory. update appends each one to fileRootDirPath by
     * plain string concatenation, so the root is expected without a trailing slash. A file that is
     * missing or fails to decode makes its entry fall back to a JSON colour or an app resource.
     */
    private const val MAIN_BUTTON_IMAGE = "/image/main_button_image.png"
    private const val TAB_MENU_BG_PATTERN = "/image/tab_menu_bg_pattern.png"
    private const val TAB_MENU_BUTTON_MAP = "/image/tab_menu_button_map.png"
    private const val TAB_MENU_BUTTON_MAP_SELECTED = "/image/tab_menu_button_map_selected.png"
    private const val TAB_MENU_BUTTON_ROUTE = "/image/tab_menu_button_route.png"
    private const val TAB_MENU_BUTTON_ROUTE_SELECTED = "/image/tab_menu_button_route_selected.png"
    private const val TAB_MENU_BUTTON_TRAFFIC = "/image/tab_menu_button_traffic.png"
    private const val TAB_MENU_BUTTON_TRAFFIC_SELECTED =
        "/image/tab_menu_button_traffic_selected.png"
    private const val TAB_MENU_BUTTON_TRIP = "/image/tab_menu_button_trip.png"
    private const val TAB_MENU_BUTTON_TRIP_SELECTED = "/image/tab_menu_button_trip_selected.png"
    private const val TAB_MENU_BUTTON_OTHER = "/image/tab_menu_button_other.png"
    private const val TAB_MENU_BUTTON_OTHER_SELECTED = "/image/tab_menu_button_other_selected.png"
    private const val ROUTE_SEARCH_BG_PATTERN = "/image/route_search_bg_pattern.png"
    private const val CURRENT_BUTTON = "/image/current_button.png"
    private const val MY_PAGE_HEADER = "/image/my_page_header_image.png"
    private const val MY_PAGE_PROFILE = "/image/my_page_profile_icon.png"
    /**
     * The existence of this folder as a directory decides whether loadUser3DIcon can produce any
     * 3D icon.
     */
    private const val USER_LOCATION_ROOT = "/location"
    private const val USER_LOCATION_2D_FILE_ENABLE = "/location/current_location.png"
    private const val USER_LOCATION_2D_FILE_DISABLE = "/location/current_location_gray.png"
    /**
     * These two are bare file names, not paths. loadUser3DIcon joins each to the location folder
     * with a slash and checks it exists as named, with no extension added.
     */
    private const val USER_LOCATION_3D_FILE_ENABLE = "current_location_3d"
    private const val USER_LOCATION_3D_FILE_DISABLE = "current_location_3d_gray"
    private const val USER_LOCATION_THUMBNAIL = "/location/current_location_setting_image.png"

    /**
     * The shared instance is created on the first dress call. Volatile makes the reference written
     * under the lock visible to other threads. Later setUp calls mutate this same object rather
     * than replacing it.
     */
    @Volatile
    private var dressUpRes: DressUpResource? = null

    /**
     * Returns the shared resource, creating it on the first call. Synchronized prevents two
     * concurrent first calls from building two instances. The new instance is stored before update
     * runs and is filled with defaults only (no JSON, no root), so each entry has a value before
     * any setUp call.
     */
    @JvmStatic
    @Synchronized
    fun dress(activity: Context): DressUpResource {
        var resource = dressUpRes
        if (resource == null) {
            resource = DressUpResource()
            dressUpRes = resource
            dressUpRes?.update(activity)
        }
        return resource
    }

    /**
     * Refills the shared resource from json and the files under dressPath; passing neither
     * restores the defaults. On the very first call, dress fills defaults and this line then fills
     * again, so update runs twice. Entries missing from json or absent on disk fall back one by
     * one, independently of the others.
     */
    fun setUp(activity: Context, json: DressUpJson? = null, dressPath: String? = null) {
        dress(activity).update(activity, json, dressPath)
    }

    /**
     * Assigns the resource's fields in place. Each entry has its own elvis chain, so one bad
     * colour string or missing file affects only that entry. Colour strings go through toColorInt,
     * which turns parse failures into null so the chain moves on to the next source.
     */
    private fun DressUpResource.update(
        activity: Context,
        json: DressUpJson? = null,
        fileRootDirPath: String? = null
    ) {
        // A null json resets the identity fields to an empty id and version zero.
        itemId = json?.itemId.orEmpty()
        itemVersion = json?.itemVersion ?: 0
        dressFormatVersion = json?.dressFormatVersion ?: 0
        colors.common.run {
            mainColor.set(
                json?.colors?.common?.mainColor?.toColorInt()
                    ?: ContextCompat.getColor(activity, R.color.app_main_color)
            )
            // The disabled variant is derived from mainColor at half alpha. For example, #FF3366
            // has alpha 255; 255 × 0.5 = 127.5 rounds to 128, giving #80FF3366. The resource
            // colour applies only when mainColor is absent or does not parse.
            mainDisableColor.set(
                json?.colors?.common?.mainColor?.toColorInt()?.let { alpha(it, 0.5f) }
                    ?: ContextCompat.getColor(activity, R.color.app_main_color_disable)
            )
            headerColor.set(
                json?.colors?.common?.headerColor?.toColorInt()
                    ?: ContextCompat.getColor(activity, R.color.toolbar)
            )
            // The status bar reuses headerColor from json, so both change together whenever that
            // key is set.
            statusBarColor.set(
                json?.colors?.common?.headerColor?.toColorInt()
                    ?: ContextCompat.getColor(activity, R.color.status_bar_default)
            )
            // Order is a tiled pattern image, then the JSON colour, then the resource colour. A
            // decodable pattern file wins even when json also supplies a colour.
            tabMenuBgColor.set(
                createPattern(
                    activity,
                    fileRootDirPath + TAB_MENU_BG_PATTERN
                )
                    ?: json?.colors?.common?.tabMenuBgColor?.toColorDrawable()
                    ?: ContextCompat.getDrawable(activity, R.color.accent)
            )
            tabMenuTextColor.set(
                json?.colors?.common?.tabMenuTextColor?.toColorInt()
                    ?: ContextCompat.getColor(activity, R.color.guideline_contents_color_black)
            )
            tabMenuTextColorSelected.set(
                json?.colors?.common?.tabMenuTextColorSelected?.toColorInt()
                    ?: ContextCompat.getColor(activity, R.color.app_main_color)
            )
            // Each tab button uses the file image if present. Otherwise it uses the bundled
            // vector, tinted black for the normal state and text_main_color for the selected
            // state.
            tabMenuButtonMap.set(
                createBitmapDrawable(activity, fileRootDirPath + TAB_MENU_BUTTON_MAP)
                    ?: createDefaultMenu(
                        activity,
                        R.drawable.vector_bottom_tab_map,
                        R.color.guideline_contents_color_black
                    )
            )
            tabMenuButtonMapSelected.set(
                createBitmapDrawable(
                    activity,
                    fileRootDirPath + TAB_MENU_BUTTON_MAP_SELECTED
                )
                    ?: createDefaultMenu(
                        activity,
                        R.drawable.vector_bottom_tab_map,
                        R.color.text_main_color
                    )
            )
            tabMenuButtonRoute.set(
                createBitmapDrawable(
                    activity,
                    fileRootDirPath + TAB_MENU_BUTTON_ROUTE
                )
                    ?: createDefaultMenu(
                        activity,
                        R.drawable.vector_bottom_tab_route,
                        R.color.guideline_contents_color_black
                    )
            )
            tabMenuButtonRouteSelected.set(
                createBitmapDrawable(
                    activity,
                    fileRootDirPath + TAB_MENU_BUTTON_ROUTE_SELECTED
                )
                    ?: createDefaultMenu(
                        activity,
                        R.drawable.vector_bottom_tab_route,
                        R.color.text_main_color
                    )
            )
            tabMenuButtonTraffic.set(
                createBitmapDrawable(
                    activity,
                    fileRootDirPath + TAB_MENU_BUTTON_TRAFFIC
                )
                    ?: createDefaultMenu(
                        activity,
                        R.drawable.vector_bottom_tab_traffic_map,
                        R.color.guideline_contents_color_black
                    )
            )
            tabMenuButtonTrafficSelected.set(
                createBitmapDrawable(
                    activity,
                    fileRootDirPath + TAB_MENU_BUTTON_TRAFFIC_SELECTED
                )
                    ?: createDefaultMenu(
                        activity,
                        R.drawable.vector_bottom_tab_traffic_map,
                        R.color.text_main_color
                    )
            )

            tabMenuButtonTrip.set(
                createBitmapDrawable(
                    activity,
                    fileRootDirPath + TAB_MENU_BUTTON_TRIP
                )
                    ?: createDefaultMenu(
                        activity,
                        R.drawable.vector_bottom_tab_travel,
                        R.color.guideline_contents_color_black
                    )
            )
            tabMenuButtonTripSelected.set(
                createBitmapDrawable(
                    activity,
                    fileRootDirPath + TAB_MENU_BUTTON_TRIP_SELECTED
                )
                    ?: createDefaultMenu(
                        activity,
                        R.drawable.vector_bottom_tab_travel,
                        R.color.text_main_color
                    )
            )

            tabMenuButtonOther.set(
                createBitmapDrawable(
                    activity,
                    fileRootDirPath + TAB_MENU_BUTTON_OTHER
                )
                    ?: createDefaultMenu(
                        activity,
                        R.drawable.vector_bottom_tab_other,
                        R.color.guideline_contents_color_black
                    )
            )
            tabMenuButtonOtherSelected.set(
                createBitmapDrawable(
                    activity,
                    fileRootDirPath + TAB_MENU_BUTTON_OTHER_SELECTED
                )
                    ?: createDefaultMenu(
                        activity,
                        R.drawable.vector_bottom_tab_other,
                        R.color.text_main_color
                    )
            )
            // Three-step chain: a file image wrapped in a ripple, then a rounded state-list button
            // built from mainButtonBgColor, then the bundled drawable.
            mainButton.set(
                createBitmapDrawable(activity, fileRootDirPath + MAIN_BUTTON_IMAGE)
                    ?.let { toRipple(activity, it) }
                    ?: json?.colors?.common?.mainButtonBgColor?.toColorInt()
                        ?.let { createMainButton(activity, it) }
                    ?: ContextCompat.getDrawable(activity, R.drawable.main_btn_background)
            )
            // Built from mainColor rather than a key of its own, so the action button follows the
            // main colour.
            actionButton.set(
                json?.colors?.common?.mainColor?.toColorInt()
                    ?.let { createActionButton(activity, it) }
                    ?: ContextCompat.getDrawable(activity, R.drawable.bottom_action_button_background)
            )
            // Chosen only by whether json is present, not by its contents. Any DressUpJson, even
            // one with no colours, switches the indicator to white.
            selectedTabIndicatorColor.set(
                if (json == null) {
                    ContextCompat.getColor(activity, R.color.accent)
                } else {
                    ContextCompat.getColor(activity, R.color.guideline_contents_color_white)
                }
            )
        }
        colors.route.run {
            // Same order as the tab background: a tiled pattern file, then the JSON bgColor, then
            // the resource colour.
            routeSearchBgPattern.set(
                createPattern(activity, fileRootDirPath + ROUTE_SEARCH_BG_PATTERN)
                    ?: json?.colors?.route?.bgColor?.toColorDrawable()
                    ?: ContextCompat.getDrawable(activity, R.color.contents_background)
            )
            // Each route colour pairs a colour string with an optional alpha factor. The factor is
            // applied only after the colour parses, and a null factor keeps the parsed alpha. If
            // the colour is missing, the resource colour is used and the JSON alpha is ignored.
            addViaButtonColor.set(
                json?.colors?.route?.let {
                    it.addViaButtonColor?.toColorInt()?.let { color -> alpha(color, it.addViaButtonAlpha) }
                }
                    ?: ContextCompat.getColor(activity, R.color.text_main_color)
            )
            routePoint.run {
                hintColor.set(
                    json?.colors?.route?.routePoint?.let {
                        it.hintColor?.toColorInt()?.let { color -> alpha(color, it.hintAlpha) }
                    }
                        ?: ContextCompat.getColor(activity, R.color.text_hint)
                )
                textColor.set(
                    json?.colors?.route?.routePoint?.let {
                        it.textColor?.toColorInt()?.let { color -> alpha(color, it.textAlpha) }
                    }
                        ?: ContextCompat.getColor(activity, R.color.text_black)
                )
                frameStroke.set(
                    json?.colors?.route?.routePoint?.let {
                        it.borderColor?.toColorInt()?.let { color -> alpha(color, it.borderAlpha) }
                    }
                        ?: ContextCompat.getColor(activity, R.color.guideline_btn_border_color_gray)
                )
                frameSolid.set(
                    json?.colors?.route?.routePoint?.let {
                        it.backgroundColor?.toColorInt()?.let { color -> alpha(color, it.backgroundAlpha) }
                    }
                        ?: ContextCompat.getColor(activity, R.color.guideline_contents_color_white)
                )
                deleteIconColor.set(
                    json?.colors?.route?.routePoint?.let {
                        it.deleteIconColor?.toColorInt()?.let { color -> alpha(color, it.deleteIconAlpha) }
                    }
                        ?: ContextCompat.getColor(activity, R.color.vector_color)
                )
                dragIconColor.set(
                    json?.colors?.route?.routePoint?.let {
                        it.dragIconColor?.toColorInt()?.let { color -> alpha(color, it.dragIconAlpha) }
                    }
                        ?: ContextCompat.getColor(activity, R.color.guideline_contents_color_black)
                )
            }
            setting.run {
                textColor.set(
                    json?.colors?.route?.setting?.let {
                        it.textColor?.toColorInt()?.let { color -> alpha(color, it.textAlpha) }
                    }
                        ?: ContextCompat.getColor(activity, R.color.text_black)
                )
                iconColor.set(
                    json?.colors?.route?.setting?.let {
                        it.iconColor?.toColorInt()?.let { color -> alpha(color, it.iconAlpha) }
                    }
                        ?: ContextCompat.getColor(activity, R.color.guideline_contents_color_black)
                )

                // The divider is stored as a drawable, so the resolved colour is wrapped in a
                // ColorDrawable in both the JSON and the resource branch.
                dividerColor.set(
                    json?.colors?.route?.setting?.let { it ->
                        it.dividerColor?.toColorInt()?.let { color -> alpha(color, it.dividerAlpha) }
                    }
                        ?.let { ColorDrawable(it) }
                        ?: ColorDrawable(ContextCompat.getColor(activity, R.color.list_divider_color))
                )
            }
        }
        // Same image-then-resource pattern as mainButton, but with no JSON colour step between
        // them.
        colors.fab.set(
            createBitmapDrawable(activity, fileRootDirPath + CURRENT_BUTTON)
                ?.let { toRipple(activity, it) }
                ?: ContextCompat.getDrawable(activity, R.drawable.fab_map_current_selector)
        )
        colors.mypage.run {
            myPageHeader.set(
                createBitmapDrawable(activity, fileRootDirPath + MY_PAGE_HEADER)
                    ?: ContextCompat.getDrawable(activity, R.drawable.my_page_header_background_default)
            )
            myPageProfile.set(
                createBitmapDrawable(activity, fileRootDirPath + MY_PAGE_PROFILE)
                    ?: ContextCompat.getDrawable(activity, R.color.guideline_contents_color_white_alpha_90)
            )
        }
        urls.run {
            // Absent urls, or absent flags within it, default to false.
            top.set(json?.urls?.top ?: false)
            route.set(json?.urls?.route ?: false)
        }

        // The let block ends in an assignment and so yields Unit, never null. The apply branch
        // therefore runs only when the thumbnail bitmap fails to decode, and it then clears all
        // three fields.
        option.run {
            createBitmap(activity, fileRootDirPath + USER_LOCATION_THUMBNAIL)?.let {
                val user2dIcon = loadUser2DIcon(activity, fileRootDirPath)
                val user3dIcon = loadUser3DIcon(activity, fileRootDirPath)
                // Even a decoded thumbnail is dropped when neither icon loads; in that case both
                // icon fields also end up null.
                thumbnail = if (user2dIcon != null || user3dIcon != null) it else null
                this.user2dIcon = user2dIcon
                this.user3dIcon = user3dIcon
            } ?: apply {
                thumbnail = null
                user2dIcon = null
                user3dIcon = null
            }
        }
    }

    /**
     * Decodes the file with density scaling: the image is treated as drawn for the density
     * argument and rescaled to the screen's dpi. For example, a 300 px wide file at the default
     * 480 on a 320 dpi screen becomes 300 × 320 / 480 = 200 px. decodeFile returns null when the
     * file cannot be decoded, which drives every file-based fallback in update.
     */
    private fun createBitmap(context: Context, filePath: String, density: Int = 480): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inScaled = true
            inTargetDensity = context.resources.displayMetrics.densityDpi
            inDensity = density
        }

        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * Passing the context resources lets the drawable report the screen's density, matching the
     * scaled bitmap.
     */
    private fun createBitmapDrawable(context: Context, filePath: String, density: Int = 480) =
        createBitmap(context, filePath, density)?.let {
            BitmapDrawable(context.resources, it)
        }

    /**
     * mutate gives this drawable its own state, so setTint does not recolour other drawables
     * loaded from the same resource. This matters because the normal and selected tabs load the
     * same vector with different tints.
     */
    private fun createDefaultMenu(context: Context, drawId: Int, colorId: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawId)?.mutate()?.apply {
            setTint(ContextCompat.getColor(context, colorId))
        }
    }

    /**
     * Scales only the alpha channel by factor and keeps RGB; a null factor returns the colour
     * unchanged. For example, alpha 0xFF with factor 0.3 gives 255 × 0.3 = 76.5, rounded to 77
     * (0x4D).
     */
    private fun alpha(color: Int, factor: Float?): Int {
        return factor?.let { Color.argb(Math.round(Color.alpha(color) * it), Color.red(color), Color.green(color), Color.blue(color)) } ?: color
    }

    /**
     * StateListDrawable picks the first state set that matches. Disabled gets the colour at 0.3
     * alpha; the second set needs enabled, pressed and focused all at once; the empty set matches
     * any other state and must stay last. Both enabled entries use mainColor, and the corners come
     * from main_button_round in pixels.
     */
    private fun createMainButton(context: Context, mainColor: Int): Drawable {
        return StateListDrawable().apply {
            val cornerRadius =
                context.resources.getDimensionPixelSize(R.dimen.main_button_round).toFloat()
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                GradientDrawable().apply {
                    setCornerRadius(cornerRadius)
                    setColor(alpha(mainColor, 0.3f))
                }
            )
            addState(
                intArrayOf(
                    android.R.attr.state_enabled,
                    android.R.attr.state_pressed,
                    android.R.attr.state_focused
                ),
                GradientDrawable().apply {
                    setCornerRadius(cornerRadius)
                    setColor(mainColor)
                }
            )
            addState(
                intArrayOf(),
                GradientDrawable().apply {
                    setCornerRadius(cornerRadius)
                    setColor(mainColor)
                }
            )
        }.let { toRipple(context, it) }
    }

    /**
     * A single rounded shape in mainColor, with action_button_round corners and no disabled state,
     * wrapped in a ripple.
     */
    private fun createActionButton(context: Context, mainColor: Int): Drawable {
        val cornerRadius =
            context.resources.getDimensionPixelSize(R.dimen.action_button_round).toFloat()
        val shape = GradientDrawable().apply {
            setCornerRadius(cornerRadius)
            setColor(mainColor)
        }
        return toRipple(context, shape)
    }

    /**
     * Decodes at a 240 base density, so patterns scale twice as much as other images: on a 480 dpi
     * screen a 64 px tile becomes 128 px. Repeat tiling on both axes fills the view instead of
     * stretching one copy.
     */
    private fun createPattern(activity: Context, fileFullPath: String) =
        createBitmapDrawable(activity, fileFullPath, 240)?.apply {
            setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }

    /**
     * Returns null instead of throwing for any string Color.parseColor rejects. parseColor accepts
     * #RRGGBB, #AARRGGBB and some colour names; the null makes update fall back to the next
     * source.
     */
    private fun String.toColorInt() = try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: IndexOutOfBoundsException) {
        null
    }

    /**
     * Same parsing as toColorInt, but the result is wrapped in a ColorDrawable for entries stored
     * as drawables.
     */
    private fun String.toColorDrawable() = try {
        ColorDrawable(Color.parseColor(this))
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: IndexOutOfBoundsException) {
        null
    }

    /**
     * Ripple tinted with the ripple_effect colour over the given content. The null mask makes the
     * ripple clip to the content drawable itself.
     */
    private fun toRipple(context: Context, drawable: Drawable) = RippleDrawable(
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ripple_effect)),
        drawable,
        null
    )

    /**
     * Needs the enabled image, the gray disabled image and the bundled navigator bitmap. If any of
     * the three yields null, the whole icon is null, and later decodes are skipped once an earlier
     * one fails.
     */
    private fun loadUser2DIcon(context: Context, fileRootDirPath: String?): DressUpResource.Option.User2dIcon? {
        return createBitmap(context, fileRootDirPath + USER_LOCATION_2D_FILE_ENABLE)
            ?.let { enable ->
                createBitmap(context, fileRootDirPath + USER_LOCATION_2D_FILE_DISABLE)
                    ?.let { disable ->
                        BitmapFactory.decodeResource(context.resources, R.drawable.user_location_navigator)
                            ?.let {
                                DressUpResource.Option.User2dIcon(
                                    enable = enable,
                                    disable = disable,
                                    navigator = it
                                )
                            }
                    }
            }
    }

    /**
     * Requires the location folder to be a directory and both 3D files to exist inside it. model
     * holds the folder path, while enable and disable hold only the bare names. Each return null
     * inside the argument list exits the whole function, so one missing file yields no 3D icon at
     * all.
     */
    private fun loadUser3DIcon(context: Context, fileRootDirPath: String?): DressUpResource.Option.User3dIcon? {
        return (fileRootDirPath + USER_LOCATION_ROOT)
            .let { folderPath -> File(folderPath)
                .takeIf { it.isDirectory }?.let { folderPath } }
            ?.let { folderPath ->
                DressUpResource.Option.User3dIcon(
                    model = folderPath,
                    enable = "$folderPath/$USER_LOCATION_3D_FILE_ENABLE".let { path ->
                        File(path).takeIf { it.exists() }?.let { USER_LOCATION_3D_FILE_ENABLE }
                    } ?: return null,
                    disable = "$folderPath/$USER_LOCATION_3D_FILE_DISABLE".let { path ->
                        File(path).takeIf { it.exists() }?.let { USER_LOCATION_3D_FILE_DISABLE }
                    } ?: return null
                )
            }
    }
}
