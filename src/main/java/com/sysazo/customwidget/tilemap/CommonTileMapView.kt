/*
 * Draws a traffic overlay on top of the tile map and turns taps on that overlay into listener
 * calls. Data comes in through the set… methods, which store lists and maps in fields and call
 * postInvalidate. drawOverlay, the per-frame entry point, reads those fields in a fixed layer
 * order and hands each layer to a draw… helper. Each helper converts map coordinates with
 * mapFunction.getDisplayPoint and skips what falls outside the visible rectangle. Several helpers
 * also leave values behind for hit testing (icon positions, sapaIconSize, icIconSize,
 * regulationIconSize, regulationIcons), so onSingleTap matches against what recent frames
 * produced. drawOverlay and many setters are @Synchronized on the view instance, so those setters
 * cannot swap data in the middle of a frame.
 */
package com.sysazo.customwidget.tilemap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import com.sysazo.local.trafficmap.data.tileimage.param.TileImageMapParameter
import com.sysazo.local.trafficmap.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.trafficmap.data.trafficmap.accident.TrafficMapAccidentInfo
import com.sysazo.local.trafficmap.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.trafficmap.data.trafficmap.icinout.ArrowAngle
import com.sysazo.local.trafficmap.data.trafficmap.icinout.IcInOutType
import com.sysazo.local.trafficmap.data.trafficmap.icinout.TrafficMapIcInOutPoint
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapTime
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCameraDrawData
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCameraPosition
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbisDrawData
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbisPosition
import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.trafficmap.data.trafficmap.route.IcPin
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDraw
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDrawIcon
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDrawRouteShapeLine
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDrawShape
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDrawShapeLine
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDrawShapePolyline
import com.sysazo.local.trafficmap.data.trafficmap.transttime.TrafficMapTransitTimePoint
import androidx.core.content.res.ResourcesCompat
import app.drawable.LabelEvents
import app.drawable.TileMapView
import com.sysazo.local.trafficmap.R

import trafficmap.background.BackgroundBitmap
import trafficmap.background.TileViewListener
import java.util.Locale
import java.util.TreeMap

/**
 * Extends TileMapView, whose mapFunction supplies coordinate conversion, map movement and touch
 * handling. It also implements LabelEvents, and init registers this instance as
 * mapFunction.eventListener.
 */
class CommonTileMapView(
    context: Context,
    attrs: AttributeSet?
) : TileMapView(context, attrs), LabelEvents {

    companion object {
        /**
         * Both bounds are inclusive, and the check assumes x1 ≤ x2 and y1 ≤ y2; with reversed
         * bounds the Kotlin range is empty and the result is false. Example: (5, 5) against (0,
         * 0)-(5, 10) is true because 5 lies in 0..5.
         */
        fun isPointInRange(
            x: Int,
            y: Int,
            x1: Int,
            y1: Int,
            x2: Int,
            y2: Int
        ): Boolean {
            return x in x1..x2 && y in y1..y2
        }

        /**
         * Collapses each group into one camera: areaTag, pathCode, angle and id come from the
         * first member, and coordX and coordY are averages over the whole group. Two members at
         * (100, 200) and (110, 220) give one camera at (105, 210). Each group must be non-empty
         * because first() throws on an empty list; groups built by groupBy in setLiveCameraIcons
         * never are. A null input returns null, and an empty list returns an empty list.
         */
        fun averageLiveCameraGroups(
            groups: List<List<TrafficMapLiveCamera>>?
        ): ArrayList<TrafficMapLiveCamera>? {
            if (groups == null) return null
            val averagedCameras = ArrayList<TrafficMapLiveCamera>(groups.size)

            groups.forEach { group ->
                val areaTag = group.first().areaTag
                val pathCode = group.first().pathCode
                val coordX = group.map { it.coordX }.average()
                val coordY = group.map { it.coordY }.average()
                val angle = group.first().angle
                val id = group.first().id

                val averagedCamera = TrafficMapLiveCamera(
                    areaTag = areaTag,
                    pathCode = pathCode,
                    coordX = coordX,
                    coordY = coordY,
                    angle = angle,
                    id = id
                )
                averagedCameras.add(averagedCamera)
            }

            return averagedCameras
        }
    }


    /** 手動スクロール中かどうか */
    private var isManualScroll: Boolean = false

    /** ORBISの描画 */
    private var orbisDrawData: ArrayList<TrafficMapOrbisDrawData>? = null

    /** ライブカメラの描画 */
    private var liveCameraDrawData: List<TrafficMapLiveCameraDrawData>? =
        null

    /** 事故発生情報 */
    private var accidentInfos: List<TrafficMapAccidentInfo>? = null

    /** 事故発生情報 表示設定 */
    private var isShowAccidentIcon: Boolean = false

    /** 規制アイコン */
    private var regulationIcons: List<TrafficMapDrawIcon>? = null

    /** SAPA アイコン情報 */
    private var sapaList: List<TrafficMapIcSapa>? = null

    /** IN・OUT 表示判定 */
    private var isShowIcArrow: Boolean = false

    /** ハイウェイ料金検索 */
    private var isHighwayFareSearch: Boolean = false

    /** 自位置の IC 情報 */
    private var nearIc: TrafficMapIcSapa? = null

    /** 選択中の SAPA */
    private var selectedSapa: TrafficMapIcSapa? = null

    /** 選択中の IC */
    private var selectedIc: TrafficMapIcSapa? = null

    /** ハイライト表示中の index */
    private var highLightIndex = 0

    /** 選択中ルート index */
    private var routeLineIndex = 0

    /** IC pins */
    private var inPins: List<IcPin>? = null
    /**
     * Pins for IcType.OUT. setIcPins replaces inPins or outPins by type, and drawIcPins draws each
     * list only for pins whose areaTag matches the current map parameter.
     */
    private var outPins: List<IcPin>? = null
    /**
     * Scaled move-to button image shared by two methods: drawMoveToButtons builds it, and
     * onSingleTap uses its width and height for the button hit box. While it is null, no button
     * tap is checked.
     */
    private var moveToBitmap: Bitmap? = null
    /**
     * Zoom the current moveToBitmap was scaled for. When the drawn zoom differs from this value,
     * drawMoveToButtons recycles the button image and builds a new one.
     */
    private var moveToZoom: Int = -1
    /**
     * Per-area background images keyed by area.areaId. drawMoveToButtons creates them lazily and
     * replaces one whenever its tileWidth no longer equals the zoom being drawn.
     */
    private val areaBitmaps = TreeMap<Int, BackgroundBitmap>()

    /** SAPA アイコンのサイズ */
    var sapaIconSize: Int = 0

    /** 表示時間 */
    private var dateIndex: Int = 0

    /** IC アイコンのサイズ */
    var icIconSize: Int = 0

    /** 規制アイコンの高さの 1/2 を保存するため */
    var regulationIconSize: Int = 0

    /** IC 間所要時間の表示設定 */
    private var isShowIcTransitTime: Boolean = false

    /** 日時ごとの描画データ */
    private val drawShapeMap = linkedMapOf<TrafficMapTime, List<TrafficMapDraw>>()

    /** 日付 index ごとの IC 間所要時間 */
    private val transitTimesMap = linkedMapOf<Int, List<TrafficMapTransitTimePoint>>()

    /** Textの大きさ */
    private val textSize = context.resources.getDimensionPixelSize(R.dimen.text_size_small)

    /** デバイス解像度に応じた文字サイズの縮小倍率 */
    private val circleDensityScale: Int = context.resources.displayMetrics.densityDpi.let { densityDpi ->
        when {
            // Used as a divisor with zoom when sizing transit-time text and outlines, so denser
            // screens get a smaller divisor. A 420 dpi device is below DENSITY_XXHIGH (480) and
            // gets 40; a 640 dpi device falls through to 25.
            densityDpi < DisplayMetrics.DENSITY_XHIGH -> 80
            densityDpi < DisplayMetrics.DENSITY_XXHIGH -> 40
            densityDpi < DisplayMetrics.DENSITY_XXXHIGH -> 30
            else -> 25
        }
    }

    /**
     * Outline paint for transit-time labels. drawTransitTimes overwrites textSize and strokeWidth
     * on every call, so the 12f set here only holds until the first draw. It uses the same font
     * and letter spacing as textPaint, so the outline lines up with the filled glyphs drawn over
     * it.
     */
    private val strokePaint =
        Paint().apply {
            isAntiAlias = true
            typeface =
                ResourcesCompat.getFont(
                    context,
                    R.font.sf_pro_text_black
                )
            strokeWidth = 12f
            strokeJoin = Paint.Join.ROUND
            strokeCap =
                Paint.Cap.ROUND
            style = Paint.Style.STROKE
            letterSpacing = -0.1f
            color =
                ContextCompat.getColor(
                    context,
                    R.color.text_white_80
                )
        }

    /**
     * Fill paint drawn last, over the outline and the rounded background. Its textSize is
     * rewritten per frame, and its fontMetrics are used to center each label vertically.
     */
    private val textPaint =
        Paint().apply {
            isAntiAlias = true
            typeface =
                ResourcesCompat.getFont(
                    context,
                    R.font.sf_pro_text_black
                )
            style = Paint.Style.FILL
            letterSpacing = -0.1f
            color =
                ContextCompat.getColor(
                    context,
                    R.color.text_black
                )
        }

    /**
     * Fill for the rounded box drawn between the outline text and the main text of each
     * transit-time label.
     */
    private val textBackgroundPaint =
        Paint().apply {
            style = Paint.Style.FILL
            color =
                ContextCompat.getColor(
                    context,
                    R.color.text_white_60
                )
        }

    /**
     * Shared anti-aliased paint for icon bitmaps. No method recolors it, unlike circlePaint.
     */
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Receives outgoing events and also supplies data back, such as parameter lists and the
     * current area code. It is set by setListener, and every use goes through ?., so before that
     * call taps and gestures only change local state.
     */
    private var tileViewListener: TileViewListener? = null
    /**
     * Latest car position from setCurrent. Its pathCodeCenterPosX/Y drive the car arrow and
     * automatic recentering, and take priority over the IC's own coordinates in drawNearIc.
     */
    private var current: TrafficMapCurrent? = null
    /**
     * Animation state for drawNearIc, advanced one step on each frame in which the pulse is
     * reached; drawNearIc describes the cycle.
     */
    private var pulseAlpha = 32
    private var pulseRadius = 50f

    /**
     * Icons are decoded once at construction with inScaled = false, so their pixel size is the raw
     * image size. Each draw call then scales them with getIconScale(zoom) rather than relying on
     * resource density scaling.
     */
    private val orbisIcon =
        BitmapFactory.decodeResource(
            resources,
            R.drawable.traffic_map_orbis_icon,
            BitmapFactory.Options().apply { inScaled = false }
        )
    /**
     * Gates both the drawing and the tap testing of ORBIS icons; starts true.
     */
    private var isShowOrbisIcon = true

    private val liveCameraIcon: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.drawable.traffic_map_livecamera_icon,
            BitmapFactory.Options().apply { inScaled = false }
        )
    /**
     * Alternate icon for cameras whose item reports isMtv() or isYoutube(). drawLiveCameras scales
     * it separately, but positions and hit boxes use the plain icon's scaled size.
     */
    private val liveCameraVideoIcon: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.drawable.traffic_map_livecamera_video_icon,
            BitmapFactory.Options().apply { inScaled = false }
        )
    /**
     * Gates both the drawing of live-camera icons and their tap test in onSingleTap.
     */
    private var isShowLiveCameraIcon = true

    private val accidentIcon: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.drawable.traffic_map_accident,
            BitmapFactory.Options().apply { inScaled = false }
        )

    /**
     * Shared, mutable paint reused for the near-IC pulse, the SAPA/IC highlight discs and every
     * shape line. applyShapePaint or a direct color assignment rewrites it before each use, so a
     * new caller must set every property it depends on.
     */
    private val circlePaint = Paint().apply { isAntiAlias = true }
    private val regulationBitmap: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.drawable.traffic_map_regulation,
            BitmapFactory.Options().apply { inScaled = false }
        )
    /**
     * Arrow points for IC in/out mode. drawIcInOutIcons draws the selected list when it is
     * non-empty and otherwise falls back to mapIcInOutList; both lists are cleared and refilled in
     * place by their setters.
     */
    private val selectedIcInOutList = arrayListOf<TrafficMapIcInOutPoint>()
    private val mapIcInOutList = arrayListOf<TrafficMapIcInOutPoint>()
    private val arrowBlueBitmap: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.drawable.traffic_map_arrow_blue,
            BitmapFactory.Options().apply { inScaled = false }
        )
    private val arrowRedBitmap: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.drawable.traffic_map_arrow_red,
            BitmapFactory.Options().apply { inScaled = false }
        )
    /**
     * Arrow images per ArrowAngle. While isShowIcArrow is set, drawOverlay refills these maps at
     * the drawn zoom on every frame before drawIcInOutIcons reads them.
     */
    private val blueArrowBitmaps = linkedMapOf<ArrowAngle, Bitmap>()
    private val redArrowBitmaps = linkedMapOf<ArrowAngle, Bitmap>()
    private val sapaBitmap =
        BitmapFactory.decodeResource(
            resources,
            R.drawable.traffic_map_sapa,
            BitmapFactory.Options().apply { inScaled = false }
        )

    /**
     * Opaque black fill for the plain IC dots in drawIcCircles. It is kept apart from circlePaint,
     * so shape styling never reaches it.
     */
    private val icCirclePaint =
        Paint()
            .apply {
                color = Color.rgb(0, 0, 0)
                isAntiAlias = true
            }
    /**
     * Multiplied by tileSizeDensity in drawSapaHighlight: with tileSizeDensity 2 the highlight
     * disc has a radius of 100.
     */
    private val sapaCircleRadius = 50f
    /**
     * Built by setHighLightPathCodeSetList. Each entry is a non-empty list of either lines or
     * icons, and highLightIndex selects the entry that is focused and drawn.
     */
    private val highLightLists = arrayListOf<List<TrafficMapDraw>>()
    /**
     * Candidate routes from setRouteLineList. routeLineIndex selects the route whose lines
     * drawRouteLines draws and whose pathCodes drawOverlay draws again above the dimming.
     */
    private val routeLines = arrayListOf<List<TrafficMapDrawRouteShapeLine>>()

    /** Live/実測 判定 */
    private var isRealTime: Boolean = true

    /**
     * Offset added to the car's center point by moveToCurrentPosition, and the margin passed to
     * moveTo in setMapNearIc. setCenterMargin changes it and recenters unless the user is
     * scrolling manually.
     */
    var mapCenterMargin: Point = Point(0, 0)

    /**
     * When true, drawOverlay always shows the earliest date in drawShapeMap instead of the date
     * selected by dateIndex.
     */
    private var isRouteSearch: Boolean = false

    /**
     * Enables traffic-line hit testing in onSingleTap. When a tap collects several hits, it also
     * drops the traffic-line entry before dispatching.
     */
    private var isProbe: Boolean = false

    /**
     * Registers this instance as mapFunction.eventListener and turns on touch and overlay handling
     * before any data arrives; the touch margin value is passed through unchanged.
     */
    init {
        mapFunction.touchMargin = 40
        mapFunction.isTouchEnabled = true
        mapFunction.eventListener = this
        mapFunction.isOverlayEnabled = true
    }

    /**
     * Recomputed on every read. It asks the listener for the parameter list of the current areaTag
     * and keeps the entries whose baseArea passes isAreaVisible; entries without a baseArea are
     * dropped. A missing listener or list yields null. On null, drawOverlay stops before the move
     * buttons and every later layer, and onSingleTap skips the button check.
     */
    private val parameterInDisplayMap: List<TrafficMapParameter>?
        get() {
            val parameter = mapFunction.mapParameter as TrafficMapParameter
            val areaTag = parameter.areaConfig.areaTag
            val parameters = tileViewListener?.getParameterList(areaTag) ?: return null
            return parameters
                .filter { param ->
                    val baseArea = param.areaConfig.baseArea
                    val x1 = baseArea?.x1 ?: return@filter false
                    val y1 = baseArea.y1
                    val x2 = baseArea.x2
                    val y2 = baseArea.y2
                    isAreaVisible(x1, y1, x2, y2)
                }.toList()
        }

    /**
     * Draws each transit-time label in three layers centered on its point: the outlined text, then
     * a rounded background box, then the filled text. It needs isShowIcTransitTime and a list
     * stored under the current dateIndex. It skips points outside drawRect, points with a null
     * transitTime, and points whose pathCode, minus its last character, matches a path shape with
     * regulationCode "34".
     */
    fun drawTransitTimes(
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        canvas: Canvas,
        drawRect: Rect,
        path: List<TrafficMapDrawShape>?
    ) {
        // IC 間所要時間表示
        if (!isShowIcTransitTime) return

        // An empty map returns at once, and a dateIndex with no key also yields null and returns.
        val transitTimes = transitTimesMap.run {
            if (isNotEmpty()) {
                get(dateIndex)
            } else {
                null
            }
        } ?: return

        // Path codes are compared without their last character: a shape with "12345" suppresses a
        // point with "12346", because both reduce to "1234". A null path gives an empty list, and
        // nothing is suppressed.
        val ignorePathCodeList = path
            ?.filter { it.regulationCode == "34" }
            ?.map { it.pathCode.dropLast(1) }
            ?.distinct() ?: emptyList()

        // text と strokeWidth の大きさの調整
        val textRealSize =
            textSize * zoom / (resources.displayMetrics.density * circleDensityScale)
        // Text size and stroke width grow linearly with zoom and shrink with density and
        // circleDensityScale. With a 30 px base size, zoom 100, density 2.625 and scale 40, the
        // divisor is 105, giving text of about 28.6 and a stroke of about 11.4.
        val strokeRealWidth =
            zoom * 12f / (circleDensityScale * resources.displayMetrics.density)
        // These paints are shared fields, so the sizes set here persist until the next call.
        strokePaint.apply {
            textSize = textRealSize
            strokeWidth = strokeRealWidth
        }
        textPaint.textSize = textRealSize
        textBackgroundPaint.textSize = textRealSize

        transitTimes
            .forEach { point ->

                // 表示対象外は除外
                if (ignorePathCodeList.contains(point.pathCode.dropLast(1))) return@forEach

                val displayPoint = mapFunction.getDisplayPoint(
                    point.x,
                    point.y,
                    cx,
                    cy,
                    scale,
                    zoom
                )

                if (!drawRect.contains(displayPoint.x, displayPoint.y)) return@forEach
                val textValue = point.transitTime?.toString()
                val fontMetrics = textPaint.fontMetrics

                textValue?.let {
                    val textWidth = textPaint.measureText(it)

                    // Centers the label. x subtracts half the measured width, and y shifts the
                    // baseline by minus half of (ascent + descent). Ascent is negative, so for
                    // ascent −20 and descent 5 the baseline moves down 7.5 and the glyphs straddle
                    // the point.
                    val x = displayPoint.x - textWidth / 2
                    val y =
                        displayPoint.y.minus((fontMetrics.ascent + fontMetrics.descent) / 2)

                    // Outline を描画
                    canvas.drawText(it, x, y, strokePaint)

                    // Text Background
                    val textBounds = Rect()
                    // Bounds come from the outline paint. Each side is then pulled inward
                    // horizontally and pushed outward vertically by 4 × icon scale: at icon scale
                    // 2 that is 8 per side, and 8 is also the corner radius.
                    strokePaint.getTextBounds(it, 0, it.length, textBounds)
                    val backgroundRect = RectF(
                        x + textBounds.left + 4 * getIconScale(zoom),
                        y + textBounds.top - 4 * getIconScale(zoom),
                        x + textBounds.right - 4 * getIconScale(zoom),
                        y + textBounds.bottom + 4 * getIconScale(zoom)
                    )
                    canvas.drawRoundRect(
                        backgroundRect,
                        4 * getIconScale(zoom),
                        4 * getIconScale(zoom),
                        textBackgroundPaint
                    )

                    // Main Text
                    canvas.drawText(it, x, y, textPaint)
                }
            }
    }

    /**
     * Scales both camera icons for this zoom and draws the video icon for MTV or YouTube items,
     * the plain icon otherwise. It writes each drawn icon's display-space box back into its draw
     * data. onSingleTap hit-tests against those boxes, so a camera becomes tappable only after a
     * frame has drawn it inside drawRect.
     */
    fun drawLiveCameras(
        canvas: Canvas,
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        drawRect: Rect
    ) {
        // ライブカメラ表示設定を確認
        if (!isShowLiveCameraIcon) return

        val liveCameraIconScaled =
            Bitmap.createScaledBitmap(
                liveCameraIcon,
                (liveCameraIcon.width * getIconScale(zoom)).toInt(),
                (liveCameraIcon.height * getIconScale(zoom)).toInt(),
                true
            )
        val liveCameraVideoIconScaled =
            Bitmap.createScaledBitmap(
                liveCameraVideoIcon,
                (liveCameraVideoIcon.width * getIconScale(zoom)).toInt(),
                (liveCameraVideoIcon.height * getIconScale(zoom)).toInt(),
                true
            )

        liveCameraDrawData?.let { data ->
            data.forEach {
                val isExtraIcon = it.liveCameraItem.isMtv() || it.liveCameraItem.isYoutube()
                // 表示座標に変換
                val displayPoint = mapFunction.getDisplayPoint(
                    it.liveCameraItem.coordX.toInt(),
                    it.liveCameraItem.coordY.toInt(),
                    cx,
                    cy,
                    scale,
                    zoom
                )

                if (!drawRect.contains(displayPoint.x, displayPoint.y)) return@forEach

                // Both icon kinds are centered using the plain icon's scaled size. width / 2 is
                // integer division, so an odd width of 45 gives an offset of 22.
                val position = TrafficMapLiveCameraPosition(
                    displayPoint.x.toFloat() - liveCameraIconScaled.width / 2,
                    displayPoint.y.toFloat() - liveCameraIconScaled.height / 2,
                    liveCameraIconScaled.width,
                    liveCameraIconScaled.height
                )
                // icon の描画
                canvas.drawBitmap(
                    if (isExtraIcon) liveCameraVideoIconScaled else liveCameraIconScaled,
                    position.left,
                    position.top,
                    bitmapPaint
                )

                // タップのために各アイコンの座標を保持
                it.position = position
            }
        }
    }

    /**
     * Follows the same flow as drawLiveCameras for ORBIS data: one scaled icon per call, centered
     * on each visible point, with its box stored in position for the tap test in onSingleTap.
     */
    fun drawOrbis(
        canvas: Canvas,
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        drawRect: Rect
    ) {
        // ORBIS 表示設定を確認
        if (!isShowOrbisIcon) return

        val orbisIconScaled =
            Bitmap.createScaledBitmap(
                orbisIcon,
                (orbisIcon.width * getIconScale(zoom)).toInt(),
                (orbisIcon.height * getIconScale(zoom)).toInt(),
                true
            )

        orbisDrawData?.forEach {
            // 表示座標に変換
            val displayPoint = mapFunction.getDisplayPoint(
                it.orbisIctem.coordX.toInt(),
                it.orbisIctem.coordY.toInt(),
                cx,
                cy,
                scale,
                zoom
            )
            if (!drawRect.contains(displayPoint.x, displayPoint.y)) return@forEach

            // icon の座標算出
            val position = TrafficMapOrbisPosition(
                displayPoint.x.toFloat() - orbisIconScaled.width / 2,
                displayPoint.y.toFloat() - orbisIconScaled.height / 2,
                orbisIconScaled.width,
                orbisIconScaled.height
            )

            // icon の描画
            canvas.drawBitmap(orbisIconScaled, position.left, position.top, bitmapPaint)

            // タップのために各アイコンの座標を保持
            it.position = position
        }
    }

    /**
     * Draws a pulsing blue circle when the near IC belongs to the current area, at the car
     * position or, with no current position, at the IC's cx, cy. pulseRadius rises by 1 per frame
     * from 50. Circles are drawn only below 150, and from radius 120 the alpha drops by one per
     * frame, from 32 down to 2 at 149. From 150 to 199 nothing is drawn, and at 200 both values
     * reset.
     */
    fun drawNearIc(
        canvas: Canvas,
        param: TileImageMapParameter,
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        drawRect: Rect
    ) {
        val icSapa = nearIc ?: return
        val mapParameter = mapFunction?.mapParameter ?: return
        val areaTag = (mapParameter as TrafficMapParameter).areaConfig.areaTag
        if (icSapa.areaTag != areaTag) return

        val icX = current?.pathCodeCenterPosX?.toInt() ?: icSapa.cx
        val icY = current?.pathCodeCenterPosY?.toInt() ?: icSapa.cy

        if (!mapFunction.containsPoint(icX, icY)) return
        val displayPoint = mapFunction.getDisplayPoint(
            icX,
            icY,
            cx,
            cy,
            scale,
            zoom
        )
        if (!drawRect.contains(displayPoint.x, displayPoint.y)) return

        if (pulseRadius >= 200f) {
            pulseRadius = 50f
            pulseAlpha = 32
        }

        if (pulseRadius < 150f) {
            if (pulseRadius >= 120f) pulseAlpha --
            circlePaint.color = Color.argb(pulseAlpha, 0, 0, 255)
            // The drawn radius is half of pulseRadius times tileSizeDensity, so at tileSizeDensity
            // 2 it sweeps from 50 to 149.
            canvas.drawCircle(
                displayPoint.x.toFloat(),
                displayPoint.y.toFloat(),
                param.tileSizeDensity * pulseRadius / 2,
                circlePaint
            )
            pulseRadius += 1f
        } else {
            pulseRadius += 1f
        }

        // Requests the next frame from inside the draw pass, which keeps the pulse running while
        // the near IC stays visible; any early return above stops the animation.
        invalidate()
    }

    /**
     * Runs only in real-time mode, and draws only icons with code "35" or "36", each centered on
     * its point. It stores half the scaled height in regulationIconSize, which onSingleTap uses as
     * the half-size of the regulation hit box, so that box follows the zoom of the last frame
     * drawn.
     */
    fun drawRegulationIcons(
        canvas: Canvas,
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        drawRect: Rect
    ) {
        val icons = regulationIcons
        if (!isRealTime || icons.isNullOrEmpty()) return

        val iconScale = getIconScale(zoom)
        val bitmap = Bitmap.createScaledBitmap(
            regulationBitmap,
            (regulationBitmap.width * iconScale).toInt(),
            (regulationBitmap.height * iconScale).toInt(),
            true
        )
        val halfWidth = bitmap.width / 2
        val halfHeight = bitmap.height / 2
        regulationIconSize = bitmap.height / 2
        icons.forEach { icon ->
            // 規制コード 35, 36 以外は表示しない
            if (icon.code != "35" && icon.code != "36") return@forEach
            val display = mapFunction.getDisplayPoint(icon.cx, icon.cy, cx, cy, scale, zoom)
            if (!drawRect.contains(display.x, display.y)) return@forEach
            canvas.drawBitmap(
                bitmap,
                (display.x - halfWidth).toFloat(),
                (display.y - halfHeight).toFloat(),
                bitmapPaint
            )
        }
    }

    /**
     * Does nothing when routeLineIndex has no route. Otherwise it dims the whole canvas with a 40%
     * black wash (alpha 102 of 255) and draws the selected route's lines for the current areaTag,
     * styled by applyShapePaint. A segment is drawn when at least one endpoint is inside drawRect.
     */
    fun drawRouteLines(
        canvas: Canvas,
        scale: Int,
        zoom: Int,
        density: Float,
        cx: Int,
        cy: Int,
        drawRect: Rect
    ) {
        val parameter = mapFunction?.mapParameter as TrafficMapParameter
        val areaTag = parameter.areaConfig.areaTag
        val shapeLines = routeLines.getOrNull(routeLineIndex) ?: return

        val list =
            shapeLines
                .filter {
                    it.areaTag.equals(areaTag)
                }

        canvas.drawARGB(102, 0, 0, 0)

        list.forEach { line ->
            // 座標を表示座標に変換
            val p1 = mapFunction.getDisplayPoint(
                line.x1,
                line.y1,
                cx,
                cy,
                scale,
                zoom
            )
            val p2 = mapFunction.getDisplayPoint(
                line.x2,
                line.y2,
                cx,
                cy,
                scale,
                zoom
            )
            if (!drawRect.contains(p1.x, p1.y) && !drawRect.contains(p2.x, p2.y)) return@forEach

            applyShapePaint(line, density)
            canvas.drawLine(
                p1.x.toFloat(),
                p1.y.toFloat(),
                p2.x.toFloat(),
                p2.y.toFloat(),
                circlePaint
            )
        }

        list.forEach { line ->
            // 座標を表示座標に変換
            val p1 = mapFunction.getDisplayPoint(
                line.x1,
                line.y1,
                cx,
                cy,
                scale,
                zoom
            )
            val p2 = mapFunction.getDisplayPoint(
                line.x2,
                line.y2,
                cx,
                cy,
                scale,
                zoom
            )
            if (!drawRect.contains(p1.x, p1.y) && !drawRect.contains(p2.x, p2.y)) return@forEach

            applyShapePaint(line, density)
            canvas.drawLine(
                p1.x.toFloat(),
                p1.y.toFloat(),
                p2.x.toFloat(),
                p2.y.toFloat(),
                circlePaint
            )
        }
    }

    /**
     * Serves both the selected SAPA and the selected IC. When the item belongs to the current area
     * and lies inside the map and drawRect, it draws a translucent light-blue disc of radius
     * tileSizeDensity × 50, then calls invalidate so frames keep coming while the highlight is
     * visible.
     */
    fun drawSapaHighlight(
        sapa: TrafficMapIcSapa?,
        canvas: Canvas,
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        drawRect: Rect
    ) {
        sapa ?: return
        val parameter = mapFunction?.mapParameter ?: return
        val areaTag = (parameter as TrafficMapParameter).areaConfig.areaTag
        if (sapa.areaTag != areaTag) return
        val sapaX = sapa.cx
        val sapaY = sapa.cy

        if (!mapFunction.containsPoint(sapaX, sapaY)) return
        val displayPoint = mapFunction.getDisplayPoint(
            sapaX,
            sapaY,
            cx,
            cy,
            scale,
            zoom
        )
        if (!drawRect.contains(displayPoint.x, displayPoint.y)) return

        circlePaint.color = Color.argb(60, 0, 175, 255)
        canvas.drawCircle(
            displayPoint.x.toFloat(),
            displayPoint.y.toFloat(),
            parameter.tileSizeDensity * sapaCircleRadius,
            circlePaint
        )

        invalidate()
    }

    /**
     * Returns true when any corner of the area lies inside the current map view, or any corner of
     * the visible region lies inside the area. The visible region is the map point at display (0,
     * 0) plus mapSize, with both corners passed through getRealPoint so they can be compared with
     * the area bounds.
     */
    fun isAreaVisible(x1: Int, y1: Int, x2: Int, y2: Int): Boolean {

        // 四角形の4つの頂点が含まれているかを確認
        if (mapFunction.containsPoint(x1, y1)) return true
        if (mapFunction.containsPoint(x1, y2)) return true
        if (mapFunction.containsPoint(x2, y1)) return true
        if (mapFunction.containsPoint(x2, y2)) return true

        // 現在表示している範囲の座標を取得
        val startPoint = mapFunction.getMapPoint(0, 0) // 左上の座標を取得
        val mapSize = mapFunction.mapSize
        val endPoint = Point(
            startPoint.x + mapSize.width,
            startPoint.y + mapSize.height
        ) // 右下の座標を計算

        val leftRealPoint = mapFunction.getRealPoint(startPoint.x, startPoint.y)
        val rightRealPoint = mapFunction.getRealPoint(endPoint.x, endPoint.y)

        // 現在表示している範囲の四角形
        val visibleRect = Rect(
            leftRealPoint.x,
            leftRealPoint.y,
            rightRealPoint.x,
            rightRealPoint.y
        )

        // 表示範囲の四角形の頂点がエリアに含まれるかを確認
        if (isPointInRange(visibleRect.left, visibleRect.top, x1, y1, x2, y2)) return true
        if (isPointInRange(visibleRect.left, visibleRect.bottom, x1, y1, x2, y2)) return true
        if (isPointInRange(visibleRect.right, visibleRect.top, x1, y1, x2, y2)) return true
        if (isPointInRange(visibleRect.right, visibleRect.bottom, x1, y1, x2, y2)) return true

        return false
    }

    /**
     * Icon scale is zoom / 200 × display density: zoom 200 on a density-2 screen gives 2.0, and
     * zoom 100 on density 3 gives 1.5. Most bitmap icons are sized through it; the car arrow uses
     * its own zoom / 120 ratio.
     */
    fun getIconScale(
        logicalZoomLevel: Int
    ) = logicalZoomLevel / 200f * resources.displayMetrics.density

    /**
     * Zooms with animateZoom(400), then moves to the first element of the chosen highlight entry
     * with a (0, 200) margin: x1, y1 for a line, cx, cy for an icon. An out-of-range index or an
     * empty entry does nothing, and any other shape type only zooms.
     */
    fun focusHighLight(
        highLightIndex: Int
    ) {
        val item = highLightLists.getOrNull(highLightIndex)?.firstOrNull() ?: return
        mapFunction.animateZoom(400)
        when (item) {
            is TrafficMapDrawShapeLine -> mapFunction.moveTo(Point(item.x1, item.y1), Point(0, 200))

            is TrafficMapDrawIcon -> mapFunction.moveTo(Point(item.cx, item.cy), Point(0, 200))

            else -> {}
        }
    }

    /** 表示範囲内のエリアの交通情報をリクエストする */
    fun requestTrafficInfoInView() {
        // 地図移動の終了を通知する
        tileViewListener?.endMoveMap()

        // パラメータを取得する
        val parameter = mapFunction.mapParameter as TrafficMapParameter
        // endMoveMap has already been sent at this point, even when the request below is skipped.
        val areaTag = parameter.areaConfig.areaTag

        // 表示範囲に含まれるエリアのエリアコード一覧
        val parameters = tileViewListener?.getParameterList(areaTag) ?: return

        // Uses the same visibility filter as parameterInDisplayMap, mapped to areaCode. When no
        // area is visible, no request is sent.
        val areaCodeList = parameters
            .filter {
                val baseArea = it.areaConfig.baseArea
                val x1 = baseArea?.x1 ?: return@filter false
                val y1 = baseArea.y1
                val x2 = baseArea.x2
                val y2 = baseArea.y2
                isAreaVisible(x1, y1, x2, y2)
            }
            .map { it.areaConfig.areaCode }
            .toList()

        if (areaCodeList.isEmpty()) return
        tileViewListener?.requestTrafficInfo(areaCodeList)
    }

    /** 現在地を設定する */
    @Synchronized
    fun setCurrent(current: TrafficMapCurrent?) {
        // Auto-follow: unless the user is scrolling manually, each new position recenters the map
        // through moveToCurrentPosition. A null position is stored, and the recenter returns
        // without moving.
        this.current = current
        if (!isManualScroll) {
            moveToCurrentPosition()
        }
        postInvalidate()
    }

    @Synchronized
    fun setIcPins(pins: List<IcPin>?, icType: IcType) {
        // The type decides which list is replaced. A null value clears that list, and drawIcPins
        // reads both lists on the next frame.
        when (icType) {
            IcType.IN -> inPins = pins
            IcType.OUT -> outPins = pins
        }
        postInvalidate()
    }

    /**
     * Only a manual scroll reports onStartManualScroll; zoom and scale starts report startMoveMap
     * alone. Every matching end callback below asks for traffic info for the areas now in view.
     */
    override fun onManualScrollStart() {
        tileViewListener?.onStartManualScroll()
        tileViewListener?.startMoveMap()
    }

    override fun onScrollEnd() {
        requestTrafficInfoInView()
    }

    override fun onFlingEnd() {
        requestTrafficInfoInView()
    }

    override fun onZoomEnd() {
        requestTrafficInfoInView()
    }

    override fun onScaleEnd() {
        requestTrafficInfoInView()
    }

    override fun onZoomStart() {
        tileViewListener?.startMoveMap()
    }

    override fun onScaleStart() {
        tileViewListener?.startMoveMap()
    }

    /** タップ時の処理 (mapX, mapY は地図座標, displayX, displayY は表示座標) */
    override fun onSingleTap(
        mapX: Int,
        mapY: Int,
        displayX: Int,
        displayY: Int
    ) {
        // ユーザータップ時のみ実行されるようにリスナーを実行
        tileViewListener?.onTap()

        // 各エリアへの移動ボタンのタップを確認する
        moveToBitmap?.let { buttonBitmap ->
            parameterInDisplayMap?.run {
                // The button hit test runs first and wins outright. Only "zenkoku" parameters
                // carry move buttons, and the first button whose box contains the tap calls
                // onClickMoveToButton and ends the tap.
                forEach { parameter ->
                    val areaConfig = parameter.areaConfig
                    if (areaConfig.areaTag != "zenkoku") return@forEach
                    areaConfig.moveArea?.forEach run@{
                        val center = it.buttonCoord ?: return@run

                        // ボタン画像の範囲
                        val left = center.x - (buttonBitmap.width * 25 / 100)
                        val right = left + buttonBitmap.width
                        val top = center.y - (buttonBitmap.height * 65 / 100)
                        val bottom = top + buttonBitmap.height
                        // The box mirrors drawMoveToButtons: the anchor sits 25% of the width from
                        // the left edge and 65% of the height from the top. For an 80 × 40 button
                        // at (1000, 500) the box is x 980..1060 and y 474..514, edges excluded,
                        // compared in map coordinates (mapX, mapY).
                        if (left + 1 > mapX || right <= mapX || top >= mapY || mapY >= bottom) return@run
                        tileViewListener?.onClickMoveToButton(it.areaCode)
                        return
                    }
                }
            }
        }

        // ライブカメラアイコンタップ判定
        if (!isShowIcArrow && isShowLiveCameraIcon) {
            liveCameraDrawData?.let {
                 // The sort with YoutubeFirstComparator decides which of several overlapping icons
                 // takes the tap, since the first hit returns. The box is the display-coordinate
                 // position stored by drawLiveCameras; a camera that was never drawn has no
                 // position and cannot be hit.
                 it.sortedWith(YoutubeFirstComparator<Any>()).forEach {
                    val position = it.position ?: return@forEach
                    val left = position.x1 + 1
                    // The hit box is open on all four sides: with x1 = 100 and x2 = 140, only
                    // displayX values from 101 to 139 hit.
                    if (displayX < position.x2 && left <= displayX && position.y1 < displayY && displayY < position.y2) {
                        tileViewListener?.onClickLiveCameraIcon(it.liveCameraItem)
                        return
                    }
                }
            }
        }

        // ORBIS アイコンタップ判定
        if (!isShowIcArrow && isShowOrbisIcon) {
            // Uses the same open-box test as the cameras. ORBIS is checked only when no camera
            // matched, and the first match in list order wins.
            orbisDrawData?.forEach {
                val position = it.position ?: return@forEach
                val left = position.x1 + 1
                if (displayX < position.x2 && left <= displayX && position.y1 < displayY && displayY < position.y2) {
                    tileViewListener?.onClickOrbisIcon(it.orbisIctem)
                    return
                }
            }
        }

        // From here on, hits are collected rather than dispatched at once. A SAPA, an IC and one
        // traffic-line entry can all be added, and the final count decides between
        // handleSelectedInfo and onSingleTapWithMapInfoTypes.
        val mapInfoTypeList = mutableListOf<TrafficMapSelectedInfoType>()

        // SAPA アイコンタップ判定
        val tapSapa =
            sapaList
                ?.firstOrNull { sapa ->
                    if (sapa
                            .typeList
                            .contains("3") &&
                        sapa.sapaInfo != null
                    ) {
                        // The SAPA box is a square of half-size sapaIconSize around the point,
                        // inclusive, in map coordinates. sapaIconSize comes from the last
                        // drawSapaIcons call and stays 0 until then, so only the exact point
                        // matches. Only entries with "3" in typeList and a sapaInfo count, the
                        // same ones drawn as SAPA icons, and the first match in list order wins.
                        val top = (sapa.cy - sapaIconSize)
                        val bottom = (sapa.cy + sapaIconSize)
                        val left = (sapa.cx - sapaIconSize)
                        val right = (sapa.cx + sapaIconSize)
                        top.rangeTo(bottom).contains(mapY) && left.rangeTo(right).contains(mapX)
                    } else {
                        false
                    }
                }
        tapSapa?.let { mapInfoTypeList.add(TrafficMapSelectedInfoType.Sapa(it)) }

        // IC アイコンタップ判定
        val tapCircles = icIconSize * 1.2
        // The IC box uses 1.2 × icIconSize, the dot radius from drawIcCircles: tileSizeDensity 2
        // and zoom 90 give radius 20 and a half-size of 24. Any entry with a non-empty icInfoList
        // qualifies, whatever its typeList, and the bounds are inclusive.
        val tapIc =
            sapaList?.firstOrNull { sapa ->
                val icInfoList = sapa.icInfoList
                if (icInfoList.isNullOrEmpty()) return@firstOrNull false
                val top = sapa.cy - tapCircles
                val bottom = sapa.cy + tapCircles
                val left = sapa.cx - tapCircles
                val right = sapa.cx + tapCircles
                mapY.toDouble() in top..bottom &&
                    mapX.toDouble() in left..right
            }

        // IC / 規制アイコンタップ判定
        if (isShowIcArrow || isHighwayFareSearch) {
            // IC IN / OUT 表示時 またはハイウェイ料金検索時は IC 情報のみ
            tapIc?.let { mapInfoTypeList.add(TrafficMapSelectedInfoType.Ic(it)) }
        } else {
            // Outside IC-arrow and fare-search modes, a tapped IC is recorded only when the box of
            // a code "35" or "36" regulation icon, sized by regulationIconSize, also contains the
            // tap; without such an icon, the tapped IC adds nothing. regulationIcons holds the
            // icons of the date drawn in the last frame.
            val tapRegulation = regulationIcons?.firstOrNull { icon ->
                // 規制コード 35, 36 のアイコンのみ
                if (icon.code == "35" || icon.code == "36") {
                    val top = icon.cy - regulationIconSize
                    val bottom = icon.cy + regulationIconSize
                    val left = icon.cx - regulationIconSize
                    val right = icon.cx + regulationIconSize
                    top.rangeTo(bottom).contains(mapY) && left.rangeTo(right).contains(mapX)
                } else {
                    false
                }
            }
            // 規制アイコンと IC アイコンの両方がタップ位置にあれば IC を選択する
            if (tapRegulation != null &&
                tapIc != null
            ) {
                mapInfoTypeList.add(TrafficMapSelectedInfoType.Ic(tapIc))
            }
        }

        // タップ位置付近の路線のパスコード取得
        if (!(isShowIcArrow || isHighwayFareSearch)) {
            // Traffic lines are gathered only when isProbe is set or dateIndex is 8, and only from
            // Real-typed dates. A line matches when the tap lies inside its endpoints' bounding
            // box grown by 30 on each side: line (100, 100)-(200, 150) matches tap (220, 90),
            // since 220 is in 70..230 and 90 is in 70..180. Icons match within 30 of their center.
            // Codes are not de-duplicated and all go into one TrafficLine entry.
            val trafficPathCodeList = mutableListOf<String>().apply {
                if (isProbe || dateIndex == 8) {
                    val mapLineList = drawShapeMap
                        .filter { it.key.type == TrafficMapDateType.Real }
                        .values
                        .flatten()
                        .filterIsInstance<TrafficMapDrawShapeLine>()
                        .filter { mapLine ->
                            val tolerance = 30
                            val isInX = mapX in (minOf(mapLine.x1, mapLine.x2) - tolerance)..(maxOf(mapLine.x1, mapLine.x2) + tolerance)
                            val isInY = mapY in (minOf(mapLine.y1, mapLine.y2) - tolerance)..(maxOf(mapLine.y1, mapLine.y2) + tolerance)
                            isInX && isInY
                        }
                        .map { it.pathCode }
                        .plus(
                            drawShapeMap
                                .filter { it.key.type == TrafficMapDateType.Real }
                                .values
                                .flatten()
                                .filterIsInstance<TrafficMapDrawIcon>()
                                // アイコン座標から 30 以内
                                .filter { mapX in (it.cx - 30)..(it.cx + 30) && mapY in (it.cy - 30)..(it.cy + 30) }
                                .map { it.pathCode })
                        .toMutableList()
                    addAll(mapLineList)
                }
            }
            if (trafficPathCodeList.isNotEmpty()) {
                mapInfoTypeList.add(TrafficMapSelectedInfoType.TrafficLine(trafficPathCodeList))
            }
        }

        //何も取得できなければここで終了
        if (mapInfoTypeList.isEmpty()) return

        // 取得できたデータに応じてアクションを変える
        // まず前提として中央点変更
        moveToCurrentPosition()
        // A single hit is handled directly. With several hits, probe mode drops the TrafficLine
        // entry, and because at most one is ever added, at least one entry remains. A single
        // survivor is again handled directly, and two or more go to the listener as a list.
        // moveToCurrentPosition above runs regardless of isManualScroll.
        if (mapInfoTypeList.size == 1) {
            // 1 つの場合
            handleSelectedInfo(mapInfoTypeList.first())
        } else {
            // 2 つ以上の場合
            val filteredMapInfoTypeList = if (isProbe) {
                mapInfoTypeList
                    .filter {
                        when (it) {
                            is TrafficMapSelectedInfoType.TrafficLine -> false
                            else -> true
                        }
                    }
                    .toMutableList()
            } else {
                mapInfoTypeList
            }

            // そのままリスナーをコール
            if (filteredMapInfoTypeList.size == 1) {
                // 絞り込みの結果 1 つのみになった場合は改めて単一データとして扱う
                handleSelectedInfo(filteredMapInfoTypeList.first())
            } else {
                tileViewListener?.onSingleTapWithMapInfoTypes(filteredMapInfoTypeList)
            }
        }
    }

    /**
     * Dispatches one hit. A non-empty TrafficLine list requests text info. A SAPA becomes
     * selectedSapa before onClickSapaIcon. An IC becomes selectedIc and goes to onClickIcIcons
     * when its icInfoList has more than one entry, otherwise to onClickIcIcon, with a null list
     * counting as empty. drawSapaHighlight circles the stored selections on later frames.
     */
    fun handleSelectedInfo(type: TrafficMapSelectedInfoType) {
        when (type) {
            is TrafficMapSelectedInfoType.TrafficLine -> {
                if (type.pathCodeList.isEmpty()) return
                tileViewListener?.requestTrafficTextInfo(type.pathCodeList)
            }

            is TrafficMapSelectedInfoType.Sapa -> {
                selectedSapa = type.sapaMapInfo
                tileViewListener?.onClickSapaIcon(
                    type.sapaMapInfo
                )
            }

            is TrafficMapSelectedInfoType.Ic -> {
                selectedIc = type.icInfo
                if ((type.icInfo.icInfoList ?: emptyList()).size > 1) {
                    // IC が 2 つ以上ある場合
                    tileViewListener?.onClickIcIcons(type.icInfo)
                } else {
                    tileViewListener?.onClickIcIcon(type.icInfo)
                }
            }

            else -> Unit
        }
    }

    /**
     * Runs only in real-time mode with accident icons enabled, drawing at 85% of the normal icon
     * scale, centered on each point: at icon scale 2 a 40 px image becomes 68 px. The computed
     * position is not stored, so accident icons are not hit-tested in onSingleTap.
     */
    fun drawAccidentIcons(
        canvas: Canvas,
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        drawRect: Rect
    ) {
        // 実測 かつ 事故マルの表示設定を確認
        if (!isRealTime || !isShowAccidentIcon) return

        val iconScale = getIconScale(zoom)
        val accidentIconScaled = Bitmap.createScaledBitmap(
            accidentIcon,
            (accidentIcon.width * iconScale * 0.85f).toInt(),
            (accidentIcon.height * iconScale * 0.85f).toInt(),
            true
        )
        accidentInfos?.let { infos ->
            infos.forEach { info ->
                // 表示座標に変換
                val displayPoint = mapFunction.getDisplayPoint(
                    info.x,
                    info.y,
                    cx,
                    cy,
                    scale,
                    zoom
                )
                if (!drawRect.contains(displayPoint.x, displayPoint.y)) return@forEach

                // icon の座標算出
                val position = TrafficMapLiveCameraPosition(
                    displayPoint.x.toFloat() - accidentIconScaled.width / 2,
                    displayPoint.y.toFloat() - accidentIconScaled.height / 2,
                    accidentIconScaled.width,
                    accidentIconScaled.height
                )

                // icon の描画
                canvas.drawBitmap(accidentIconScaled, position.left, position.top, bitmapPaint)
            }
        }
    }

    @Synchronized
    fun setAccidentIcons(icons: List<TrafficMapAccidentInfo>?) {
        accidentInfos = icons
        postInvalidate()
    }

    /**
     * Unlike setCurrent, a redraw is requested only when the map was actually recentered. During
     * manual scroll the new margin is just stored for the next recenter.
     */
    fun setCenterMargin(margin: Point) {
        mapCenterMargin = margin
        if (!isManualScroll) {
            moveToCurrentPosition()
            postInvalidate()
        }
    }

    /**
     * The index picks both the date drawn from the sorted dates of drawShapeMap and the key read
     * from transitTimesMap. When it equals 8, it also enables traffic-line taps in onSingleTap.
     */
    fun setDateIndex(index: Int) {
        dateIndex = index
        postInvalidate()
    }

    /**
     * Replaces all draw data at once. drawOverlay sorts the dates itself, so the caller's map
     * order does not matter. highLightLists keeps the shapes it took in
     * setHighLightPathCodeSetList until that method runs again.
     */
    @Synchronized
    fun setDrawShape(drawShapeList: Map<TrafficMapTime, List<TrafficMapDraw>>) {
        drawShapeMap.clear()

        // 一度 Map に対して格納し，描画時の処理を実行する
        drawShapeMap.putAll(drawShapeList)
        postInvalidate()
    }

    /**
     * Changes the highlighted entry and moves the map to it, without calling postInvalidate.
     */
    fun setHighLightIndex(index: Int) {
        this.highLightIndex = index
        focusHighLight(index)
    }

    /**
     * Rebuilds highLightLists from the Real-typed dates in drawShapeMap, so setDrawShape must run
     * first. Each path-code set contributes its matching lines and its matching icons as two
     * separate entries, and an empty match adds nothing. For two sets where the first matches
     * lines and icons and the second matches only icons, the result has three entries. The index
     * resets to 0, and focusHighLight(0) moves to the first entry.
     */
    @Synchronized
    fun setHighLightPathCodeSetList(pathCodeSetList: List<List<String>>) {
        val lineShapes = drawShapeMap
            .filter { it.key.type == TrafficMapDateType.Real }
            .values
            .flatten()
            .filterIsInstance<TrafficMapDrawShapeLine>()
        val iconShapes = drawShapeMap
            .filter { it.key.type == TrafficMapDateType.Real }
            .values
            .flatten()
            .filterIsInstance<TrafficMapDrawIcon>()

        highLightLists.clear()
        highLightIndex = 0
        pathCodeSetList
            .forEach { pathCodeSet ->
                val pathCodeSetLines = lineShapes
                    .filter { pathCodeSet.contains(it.pathCode) }
                    .run {
                        if (isEmpty()) null else this
                    }
                pathCodeSetLines?.let { highLightLists.add(it) }

                val pathCodeSetIcons = iconShapes
                    .filter { pathCodeSet.contains(it.pathCode) }
                    .run {
                        if (isEmpty()) null else this
                    }
                pathCodeSetIcons?.let { highLightLists.add(it) }
            }

        postInvalidate()
        focusHighLight(0)
    }

    /**
     * Read only by onSingleTap, so no redraw is requested.
     */
    fun setHighwayFareSearch(isHighwayFareSearch: Boolean) {
        this.isHighwayFareSearch = isHighwayFareSearch
    }

    @Synchronized
    fun setIsShowAccidentIcon(isShowAccidentIcon: Boolean) {
        this.isShowAccidentIcon = isShowAccidentIcon
        postInvalidate()
    }

    /**
     * Switches drawOverlay into arrow mode. It also makes onSingleTap skip camera and ORBIS taps,
     * record IC hits without the regulation check, and ignore traffic lines.
     */
    @Synchronized
    fun setIsShowIcArrow(isShowIcArrow: Boolean) {
        this.isShowIcArrow = isShowIcArrow
        postInvalidate()
    }

    @Synchronized
    fun setIsShowIcTransitTime(isShowIcTransitTime: Boolean) {
        this.isShowIcTransitTime = isShowIcTransitTime
        postInvalidate()
    }

    @Synchronized
    fun setIsShowLiveCameraIcon(isShowLiveCameraIcon: Boolean) {
        this.isShowLiveCameraIcon = isShowLiveCameraIcon
        postInvalidate()
    }

    @Synchronized
    fun setIsShowOrbisIcon(isShowOrbisIcon: Boolean) {
        this.isShowOrbisIcon = isShowOrbisIcon
        postInvalidate()
    }

    /**
     * While true, setCurrent, setCenterMargin and setMapNearIc store their values without moving
     * the map.
     */
    @Synchronized
    fun setIsManualScroll(isManualScroll: Boolean) {
        this.isManualScroll = isManualScroll
        postInvalidate()
    }

    fun setIsRealTime(isRealTime: Boolean) {
        this.isRealTime = isRealTime
        postInvalidate()
    }

    fun setListener(listener: TileViewListener) {
        this.tileViewListener = listener
    }

    /**
     * Groups cameras by id and splits the groups by whether their first member isYoutube(). A
     * non-YouTube group is dropped when any of its pathCodes belongs to a YouTube camera: if
     * YouTube camera A has path P1 and group B covers P1 and P2, B disappears. Each remaining
     * group is averaged into one camera, and YouTube cameras come first in the draw list.
     */
    @Synchronized
    fun setLiveCameraIcons(icons: List<TrafficMapLiveCamera>?) {
        val groupedIcons = icons?.groupBy { livecamera -> livecamera.id }
            ?.values
            ?.toList()
        val mtvLiveCameras = groupedIcons?.filter { livecameras -> livecameras.first().isYoutube() }
        val pathCodesByYoutube = mtvLiveCameras?.flatten()?.map { it.pathCode }
        val nonePathCodesLiveCameras = groupedIcons?.filter { livecameras ->

            livecameras.first().isYoutube().not()
        }
        val areaLiveCameras = nonePathCodesLiveCameras?.filterNot { livecameras ->
            // ライブカメラに対応するパスコードにYouTubeに対応するパスコードが含まれている場合は除外
            pathCodesByYoutube?.any { code ->
                livecameras.any { it.pathCode == code }
            } == true
        }
        val averageAreaLiveCameras = averageLiveCameraGroups(areaLiveCameras)
        val averageYoutubeLiveCameras = averageLiveCameraGroups(mtvLiveCameras)
        val allLiveCameras =
            (averageYoutubeLiveCameras ?: emptyList()) + (averageAreaLiveCameras ?: emptyList())
        liveCameraDrawData = allLiveCameras
            .map { TrafficMapLiveCameraDrawData(liveCameraItem = it) }
            .sortedByDescending { it.liveCameraItem.isYoutube() }
        postInvalidate()

    }

    /**
     * Clears the list first, so null also empties it. The elements are copied into this view's own
     * list, so later changes to the caller's list are not seen.
     */
    @Synchronized
    fun setMapIcInOutData(data: List<TrafficMapIcInOutPoint>?) {
        mapIcInOutList.clear()
        if (data == null) {
            postInvalidate()
            return
        }
        mapIcInOutList.addAll(data)
        postInvalidate()
    }

    @Synchronized
    fun setMapIcSapaList(list: List<TrafficMapIcSapa>?) {
        this.sapaList = list
        postInvalidate()
    }

    /**
     * Stores the IC for drawNearIc. Unless the user is scrolling manually, it also zooms with
     * animateZoom(500) and moves to the IC's cx, cy with mapCenterMargin as the margin.
     */
    @Synchronized
    fun setMapNearIc(nearIc: TrafficMapIcSapa?) {
        this.nearIc = nearIc
        // 中央点に対して IC を近づける
        // 手動スクロール中は移動しない
        if (isManualScroll) return
        val x = nearIc?.cx ?: 0
        val y = nearIc?.cy ?: 0
        mapFunction.animateZoom(500)
        mapFunction.moveTo(Point(x, y), mapCenterMargin)
        postInvalidate()
    }

    /**
     * Only wraps the base call, so a parameter switch takes the same lock as drawOverlay and the
     * other synchronized setters.
     */
    @Synchronized
    fun setParameter(param: TrafficMapParameter) {
      super.setParameter(param)
    }

    fun setProbe(isProbe: Boolean) {
        this.isProbe = isProbe
    }

    /**
     * Sets the same field as setIsRealTime but without postInvalidate, so the change appears on
     * the next redraw requested elsewhere.
     */
    fun setRealTime(isRealTime: Boolean) {
        this.isRealTime = isRealTime
    }

    fun setRouteLineIndex(index: Int) {
        routeLineIndex = index
        postInvalidate()
    }

    /**
     * A null list keeps the old routes. Otherwise the routes are replaced, and when the listener
     * knows the current area code, the map zooms and moves to the first IN pin of the current
     * areaTag, but only if that pin's areaCode equals the area code. The early returns skip
     * postInvalidate, and routeLineIndex is left unchanged.
     */
    @Synchronized
    fun setRouteLineList(routeList: List<List<TrafficMapDrawRouteShapeLine>>?) {
        if (routeList == null) return
        routeLines.clear()
        routeList.forEach { routeLines.add(it) }

        val currentAreaCode = tileViewListener?.getCurrentAreaCode()
        if (currentAreaCode.isNullOrEmpty()) return
        val areaTag =
            (mapFunction?.mapParameter as? TrafficMapParameter)?.areaConfig?.areaTag ?: return

        // 現在のエリアの IN IC に移動する
        inPins?.let { pins ->
            val pin = pins.firstOrNull { it.areaTag == areaTag }
            if (pin != null && pin.areaCode == currentAreaCode) {
                mapFunction.animateZoom(400)
                mapFunction.moveTo(Point(pin.cx, pin.cy), Point())
            }
        }
        postInvalidate()
    }

    fun setRouteSearch(isRouteSearch: Boolean) {
        this.isRouteSearch = isRouteSearch
    }

    /**
     * Unlike setSelectedSapa, this only stores the value and redraws; the map is not moved.
     */
    fun setSelectedIc(selectedIc: TrafficMapIcSapa?) {
        this.selectedIc = selectedIc
        postInvalidate()
    }

    @Synchronized
    fun setSelectedMapIcInOutData(data: List<TrafficMapIcInOutPoint>?) {
        selectedIcInOutList.clear()
        if (data == null) {
            postInvalidate()
            return
        }
        selectedIcInOutList.addAll(data)
        postInvalidate()
    }

    /**
     * Stores the selection and, when it is non-null, zooms with animateZoom(100) and moves to it
     * with a (0, 200) margin. Clearing with null returns before postInvalidate.
     */
    fun setSelectedSapa(selectedSapa: TrafficMapIcSapa?) {
        this.selectedSapa = selectedSapa
        if (selectedSapa == null) return
        val x = selectedSapa.cx
        val y = selectedSapa.cy
        mapFunction.animateZoom(100)
        val margin = Point(0, 200)
        mapFunction.moveTo(Point(x, y), margin)
        postInvalidate()
    }

    /**
     * Keys are date indexes, matched against dateIndex in drawTransitTimes.
     */
    @Synchronized
    fun setTrafficTransitTimesMap(transitTimesMap: Map<Int, List<TrafficMapTransitTimePoint>>) {
        this.transitTimesMap.clear()
        this.transitTimesMap.putAll(transitTimesMap)
        postInvalidate()
    }

    /**
     * Converts the car position to a center-relative point with getPointFromCenter, adds
     * mapCenterMargin and moves the center there. It does nothing without a current position, when
     * the position is outside the map, or without a map parameter. It does not check
     * isManualScroll itself.
     */
    fun moveToCurrentPosition() {
        val current = current ?: return

        val cx: Int = current.pathCodeCenterPosX.toInt()
        val cy: Int = current.pathCodeCenterPosY.toInt()
        if (mapFunction.containsPoint(cx, cy).not()) return

        val centerMargin = mapCenterMargin
        val param = mapFunction.mapParameter

        if (param == null) return
        val point = mapFunction.getPointFromCenter(cx, cy)
        point.x += centerMargin.x
        point.y += centerMargin.y
        mapFunction.moveCenter(point.x, point.y)
    }

    /**
     * Prepares circlePaint for one shape. Color is chosen with rising priority: shape.color, then
     * fill unless "none", then stroke unless "none". Alpha is set after the color, so opacity ×
     * 255 replaces any alpha the color carried. Stroke width is strokeWidth × density (6 at
     * density 3 gives 18). Cap and join come from upper-cased enum names, so "round" becomes
     * Paint.Cap.ROUND. Color.parseColor and valueOf throw IllegalArgumentException on values they
     * cannot read.
     */
    fun applyShapePaint(
        shape: TrafficMapDrawShape,
        density: Float
    ) {
        circlePaint.apply {
            color = shape.color
            if (shape.fill != "none") {
                color = Color.parseColor(shape.fill)
            }
            if (shape.stroke != "none") {
                color = Color.parseColor(shape.stroke)
            }
            alpha = shape.opacity * 255
            strokeWidth = shape.strokeWidth * density
            strokeCap =
                Paint.Cap.valueOf(
                    shape.strokeLinecap.uppercase(Locale.ENGLISH)
                )
            shape.strokeLinejoin?.let { strokeLinejoin ->
                strokeJoin =
                    Paint.Join.valueOf(
                        strokeLinejoin.uppercase(Locale.ENGLISH)
                    )
            }
            isAntiAlias = true
        }
    }

    /**
     * For each "zenkoku" parameter, draws every moveArea entry that has a buttonCoord: first the
     * area's background image centered on the point, then the shared button image with the area's
     * name. The button bitmap is rebuilt only when it is missing, recycled or built for another
     * zoom, and old bitmaps are recycled before being replaced.
     */
    fun drawMoveToButtons(
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        canvas: Canvas,
        drawRect: Rect,
        parameterList: List<TrafficMapParameter>
    ) {
        if (parameterList.isEmpty()) return

        val currentMoveToBitmap = moveToBitmap
        if (currentMoveToBitmap == null || currentMoveToBitmap.isRecycled || moveToZoom != zoom) {
            moveToZoom = zoom
            currentMoveToBitmap?.recycle()
            val base =
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.traffic_map_moveto_urban_expressway,
                    BitmapFactory.Options().apply { inScaled = false }
                )
            val iconScale = getIconScale(zoom)
            moveToBitmap = Bitmap.createScaledBitmap(
                base,
                (base.width * iconScale).toInt(),
                (base.height * iconScale).toInt(),
                true
            )
        }

        parameterList
            .forEach { parameter ->
                val areaConfig = parameter.areaConfig
                if (areaConfig.areaTag != "zenkoku") return@forEach
                areaConfig.moveArea?.forEach run@{ area ->
                    val buttonCoord = area.buttonCoord ?: return@run

                    val display =
                        mapFunction.getDisplayPoint(
                            buttonCoord.x,
                            buttonCoord.y,
                            cx,
                            cy,
                            scale,
                            zoom
                        )

                    // エリア画像はズームが変わったら作り直す
                    if (areaBitmaps[area.areaId] == null) {
                        areaBitmaps[area.areaId] = BackgroundBitmap(resources, zoom, area)
                    } else {
                        val backgroundBitmap = areaBitmaps[area.areaId]
                        if (backgroundBitmap == null || backgroundBitmap.tileWidth != zoom) {
                            areaBitmaps[area.areaId]?.bitmap?.recycle()
                            areaBitmaps.remove(area.areaId)
                            areaBitmaps[area.areaId] = BackgroundBitmap(resources, zoom, area)
                        }
                    }
                    val bitmap = areaBitmaps[area.areaId]?.bitmap

                    if (bitmap != null && !bitmap.isRecycled) {
                        val halfWidth = bitmap.width / 2
                        val halfHeight = bitmap.height / 2

                        canvas.drawBitmap(bitmap, (display.x - halfWidth).toFloat(), (display.y - halfHeight).toFloat(), bitmapPaint)
                    }

                    // ボタンの描画範囲
                    val buttonBitmap = moveToBitmap
                    if (buttonBitmap != null && !buttonBitmap.isRecycled) {
                        // Placement matches onSingleTap: the anchor sits 25% in from the left edge
                        // and 65% down from the top. The button is drawn when any corner lies in
                        // drawRect. The label's text size is 60% of topOffset, so a 40 px tall
                        // button gets 26 × 0.6 = 15.6.
                        val topOffset = buttonBitmap.height * 65 / 100
                        val left = display.x - (buttonBitmap.width * 25 / 100)
                        val right = left + buttonBitmap.width
                        val top = display.y - topOffset
                        val bottom = top + buttonBitmap.height
                        if (drawRect.contains(left, top) ||
                            drawRect.contains(left, bottom) ||
                            drawRect.contains(right, top) ||
                            drawRect.contains(right, bottom)
                        ) {
                            // 画像描画
                            moveToBitmap?.run {
                                canvas.drawBitmap(
                                this,
                                left.toFloat(),
                                top.toFloat(),
                                bitmapPaint)
                            }

                            val text = area.displayName
                            val textPaint = Paint().apply {
                                color = Color.WHITE
                                textSize = topOffset * 0.6f
                                typeface = Typeface.DEFAULT_BOLD
                            }
                            // The label starts at the anchor point itself, with default left
                            // alignment and the baseline on the point; a new Paint is allocated
                            // for every button drawn.
                            canvas.drawText(text, (display.x).toFloat(), (display.y).toFloat(), textPaint)
                        }
                    }
                }
            }
    }

    /**
     * Paints bottom to top: shapes for the chosen date, IC dots, SAPA icons, the dimmed route,
     * route segments drawn again above the dimming, move buttons, car arrow, near-IC pulse, OUT
     * then IN pins, and the SAPA and IC highlights. IC-arrow mode then dims, draws the arrows and
     * stops. Otherwise, with a highlight, times, ORBIS and cameras go under an 80-alpha dim and
     * accidents, regulations and the highlight go above it; without one, accidents, regulations,
     * times, ORBIS and cameras are drawn undimmed.
     */
    @Synchronized
    override fun drawOverlay(
        canvas: Canvas,
        parameter: TileImageMapParameter,
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int
    ) {
        // 表示領域の確認
        val start = mapFunction.getDisplayPoint(startX, startY, cx, cy, scale, zoom)
        val end = mapFunction.getDisplayPoint(endX, endY, cx, cy, scale, zoom)
        val drawRect = Rect(start.x, start.y, end.x, end.y)

        // Line-width multiplier for applyShapePaint: tileSizeDensity 2 at zoom 150 gives 3.0.
        val density = parameter.tileSizeDensity * zoom / 100

        // パスコード描画
        var colorPathCodeList: List<TrafficMapDrawShape>? = null
        if (drawShapeMap.isNotEmpty()) {
            // Dates are sorted and indexed by dateIndex, or by 0 during route search. If the index
            // is out of range, or no key carries the chosen date, the whole overlay returns here
            // and no later layer is drawn this frame.
            val dateList = drawShapeMap.keys.map { it.date }
            val showPath = dateList
                .sorted()
                .getOrNull(
                    if (isRouteSearch) 0 else dateIndex
                )
            // The chosen date's list supplies both the shapes drawn below and regulationIcons,
            // which drawRegulationIcons and onSingleTap read, so the regulation icons always
            // follow the displayed date.
            val showTime = drawShapeMap.keys.firstOrNull { it.date == showPath } ?: return

            // パスコードから LINE を抜き出し
            colorPathCodeList =
                drawShapeMap[showTime]?.filterIsInstance<TrafficMapDrawShape>()
            // パスコードから アイコンを抜き出し
            regulationIcons =
                drawShapeMap[showTime]?.filterIsInstance<TrafficMapDrawIcon>()

            // 描画位置を変換
            colorPathCodeList?.forEach { annotation ->
                applyShapePaint(annotation, density)
                if (annotation is TrafficMapDrawShapeLine) {
                    // 座標を表示座標に変換
                    val p1 = mapFunction.getDisplayPoint(
                        annotation.x1,
                        annotation.y1,
                        cx,
                        cy,
                        scale,
                        zoom
                    )
                    val p2 = mapFunction.getDisplayPoint(
                        annotation.x2,
                        annotation.y2,
                        cx,
                        cy,
                        scale,
                        zoom
                    )
                    if (!drawRect.contains(p1.x, p1.y) && !drawRect.contains(p2.x, p2.y)) {
                        return@forEach
                    }
                    canvas.drawLine(
                        p1.x.toFloat(),
                        p1.y.toFloat(),
                        p2.x.toFloat(),
                        p2.y.toFloat(),
                        circlePaint
                    )
                } else if (annotation is TrafficMapDrawShapePolyline) {
                    // points is parsed as space-separated "x,y" pairs: "10,20 30,40 50,60" gives
                    // three points, six floats and two segments. Every vertex is converted, and
                    // the whole polyline is drawn when at least one vertex falls inside drawRect.
                    // A non-integer coordinate makes Integer.valueOf throw NumberFormatException.
                    val polylineList = annotation.points.split(" ")
                    val polylinePoints = FloatArray(polylineList.size * 2)
                    var isPathVisible = false
                    for (index in polylineList.indices) {
                        val points = polylineList[index].split(",")
                        val p =
                            mapFunction.getDisplayPoint(
                                Integer.valueOf(points[0]),
                                Integer.valueOf(points[1]),
                                cx,
                                cy,
                                scale,
                                zoom
                            )
                        polylinePoints[index * 2] = p.x.toFloat()
                        polylinePoints[index * 2 + 1] = p.y.toFloat()
                        if (drawRect.contains(p.x, p.y)) {
                            isPathVisible = true
                        }
                    }
                    if (!isPathVisible) return@forEach
                    for (index in 0..(polylineList.size - 2) step 1) {
                        canvas.drawLine(
                            polylinePoints[index * 2],
                            polylinePoints[index * 2 + 1],
                            polylinePoints[index * 2 + 2],
                            polylinePoints[index * 2 + 3],
                            circlePaint
                        )
                    }
                }
            }
        }
        // These two run before any later early return in this method and refresh icIconSize and
        // sapaIconSize, the sizes the tap tests read.
        drawIcCircles(canvas, parameter, scale, zoom, cx, cy, drawRect)
        drawSapaIcons(canvas, scale, zoom, cx, cy, drawRect)
        drawRouteLines(canvas, scale, zoom, density, cx, cy, drawRect)

        // Path codes of the selected route. Shapes of the chosen date on those codes are drawn
        // again after drawRouteLines, so they sit above its dimming wash.
        val highLightPathCodeList = routeLines.getOrNull(routeLineIndex)?.run {
            this.map {
                it.pathCode
            }
        }

        // 選択中ルートに含まれるパスコードのみ再描画する
        colorPathCodeList?.let { pathCodeList ->
            pathCodeList
                .filter { shape ->
                    highLightPathCodeList?.contains(shape.pathCode) ?: false
                }
                .forEach { shape ->

                    applyShapePaint(shape, density)
                    if (shape is TrafficMapDrawShapeLine) {
                        // 座標を表示座標に変換
                        val p1 = mapFunction.getDisplayPoint(
                            shape.x1,
                            shape.y1,
                            cx,
                            cy,
                            scale,
                            zoom
                        )
                        val p2 = mapFunction.getDisplayPoint(
                            shape.x2,
                            shape.y2,
                            cx,
                            cy,
                            scale,
                            zoom
                        )
                        if (!drawRect.contains(p1.x, p1.y) && !drawRect.contains(p2.x, p2.y)) {
                            return@forEach
                        }
                        canvas.drawLine(
                            p1.x.toFloat(),
                            p1.y.toFloat(),
                            p2.x.toFloat(),
                            p2.y.toFloat(),
                            circlePaint
                        )
                    }
                }
        }

        // 各エリアへの移動ボタン
        val displayParameters = parameterInDisplayMap ?: return
        drawMoveToButtons(
            scale, zoom, cx, cy, canvas, drawRect, displayParameters
        )

        // 車の現在位置
        drawCarArrow(canvas, scale, zoom, cx, cy)

        // 自位置の IC
        drawNearIc(
            canvas,
            parameter,
            scale,
            zoom,
            cx,
            cy,
            drawRect
        )

        // IN / OUT IC
        drawIcPins(
            canvas,
            scale,
            zoom,
            cx,
            cy,
            IcType.OUT,
            drawRect
        )
        // OUT pins are drawn first, so IN pins sit above them where they overlap.
        drawIcPins(
            canvas,
            scale,
            zoom,
            cx,
            cy,
            IcType.IN,
            drawRect
        )

        // 選択状態の SAPA
        drawSapaHighlight(
            selectedSapa,
            canvas,
            scale,
            zoom,
            cx,
            cy,
            drawRect
        )

        // 選択状態の IC
        drawSapaHighlight(
            selectedIc,
            canvas,
            scale,
            zoom,
            cx,
            cy,
            drawRect
        )

        // IC IN / OUT 表示
        if (isShowIcArrow) {
            // In this mode the arrow bitmaps are rebuilt at the current zoom on every frame,
            // before drawIcInOutIcons looks them up.
            createBlueArrowBitmaps(zoom)
            createRedArrowBitmaps(zoom)
            // 背景を暗くする
            canvas.drawARGB(80, 0, 0, 0)
            // IN / OUT IC アイコン
            drawIcInOutIcons(canvas, scale, zoom, cx, cy, drawRect)
            return
        }

        // ハイライト表示
        if (highLightLists.getOrNull(highLightIndex) != null) {
            // 所要時間
            drawTransitTimes(scale, zoom, cx, cy, canvas, drawRect, colorPathCodeList)

            // Orbis
            drawOrbis(canvas, scale, zoom, cx, cy, drawRect)

            // カメラ
            drawLiveCameras(canvas, scale, zoom, cx, cy, drawRect)

            // 背景を暗くする
            canvas.drawARGB(80, 0, 0, 0)

            // 事故マル
            drawAccidentIcons(canvas, scale, zoom, cx, cy, drawRect)

            // 交通規制
            drawRegulationIcons(canvas, scale, zoom, cx, cy, drawRect)

            // 線
            drawHighLightLines(canvas, scale, zoom, density, cx, cy, drawRect)

        } else {
            // 事故マル
            drawAccidentIcons(canvas, scale, zoom, cx, cy, drawRect)

            // 交通規制
            drawRegulationIcons(canvas, scale, zoom, cx, cy, drawRect)

            // 所要時間
            drawTransitTimes(scale, zoom, cx, cy, canvas, drawRect, colorPathCodeList)

            // Orbis
            drawOrbis(canvas, scale, zoom, cx, cy, drawRect)

            // カメラ
            drawLiveCameras(canvas, scale, zoom, cx, cy, drawRect)
        }
    }

    override fun close() {
        // do nothing
    }

    /**
     * Fills one image per ArrowAngle at 45° steps, with ANGLE_360 as its own entry. rotateBitmap
     * rotates by the negated angle, so each arrow turns counter-clockwise by its angle.
     */
    fun createBlueArrowBitmaps(zoom: Int) {
        blueArrowBitmaps[ArrowAngle.ANGLE_0] = rotateBitmap(arrowBlueBitmap, zoom, 0)
        blueArrowBitmaps[ArrowAngle.ANGLE_45] = rotateBitmap(arrowBlueBitmap, zoom, 45)
        blueArrowBitmaps[ArrowAngle.ANGLE_90] = rotateBitmap(arrowBlueBitmap, zoom, 90)
        blueArrowBitmaps[ArrowAngle.ANGLE_135] = rotateBitmap(arrowBlueBitmap, zoom, 135)
        blueArrowBitmaps[ArrowAngle.ANGLE_180] = rotateBitmap(arrowBlueBitmap, zoom, 180)
        blueArrowBitmaps[ArrowAngle.ANGLE_225] = rotateBitmap(arrowBlueBitmap, zoom, 225)
        blueArrowBitmaps[ArrowAngle.ANGLE_270] = rotateBitmap(arrowBlueBitmap, zoom, 270)
        blueArrowBitmaps[ArrowAngle.ANGLE_315] = rotateBitmap(arrowBlueBitmap, zoom, 315)
        blueArrowBitmaps[ArrowAngle.ANGLE_360] = rotateBitmap(arrowBlueBitmap, zoom, 360)
    }

    /**
     * Red counterpart, drawn for IcInOutType.OUT points; the blue set is used for IN.
     */
    fun createRedArrowBitmaps(zoom: Int) {
        redArrowBitmaps[ArrowAngle.ANGLE_0] = rotateBitmap(arrowRedBitmap, zoom, 0)
        redArrowBitmaps[ArrowAngle.ANGLE_45] = rotateBitmap(arrowRedBitmap, zoom, 45)
        redArrowBitmaps[ArrowAngle.ANGLE_90] = rotateBitmap(arrowRedBitmap, zoom, 90)
        redArrowBitmaps[ArrowAngle.ANGLE_135] = rotateBitmap(arrowRedBitmap, zoom, 135)
        redArrowBitmaps[ArrowAngle.ANGLE_180] = rotateBitmap(arrowRedBitmap, zoom, 180)
        redArrowBitmaps[ArrowAngle.ANGLE_225] = rotateBitmap(arrowRedBitmap, zoom, 225)
        redArrowBitmaps[ArrowAngle.ANGLE_270] = rotateBitmap(arrowRedBitmap, zoom, 270)
        redArrowBitmaps[ArrowAngle.ANGLE_315] = rotateBitmap(arrowRedBitmap, zoom, 315)
        redArrowBitmaps[ArrowAngle.ANGLE_360] = rotateBitmap(arrowRedBitmap, zoom, 360)
    }

    /**
     * One matrix scales by getIconScale(zoom) and then rotates by −rotate degrees. createBitmap
     * sizes the output to the transformed bounds, so a 45° arrow is larger than the 0° one, and
     * callers center each image by its own size. Filtering is off.
     */
    fun rotateBitmap(
        bitmap: Bitmap,
        zoom: Int,
        rotate: Int
    ): Bitmap {
        val iconScale = getIconScale(zoom)
        val matrix =
            Matrix().apply {
                postScale(iconScale, iconScale)
                postRotate(
                    -rotate.toFloat()
                )
            }

        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            false
        )
    }

    /**
     * Decodes and scales the car image on every frame at zoom / 120 (a 60 px image at zoom 180
     * becomes 90 px), rotates it clockwise by carAngle, and centers the rotated bitmap on the car
     * point. It checks only that the point is inside the map, not drawRect, and decodes with
     * default options, so resource density scaling applies.
     */
    fun drawCarArrow(canvas: Canvas, scale: Int, zoom: Int, cx: Int, cy: Int) {
        // 車位置
        val current = current ?: return

        val carX = current.pathCodeCenterPosX.toInt()
        val carY = current.pathCodeCenterPosY.toInt()
        if (!mapFunction.containsPoint(carX, carY)) return

        val carAngle = current.carAngle

        val matrix =
            Matrix().apply {
                postRotate(
                    carAngle.toFloat()
                )
            }

        val origin = BitmapFactory.decodeResource(resources, R.drawable.car_arrow_red, null)

        val bitmap =
            Bitmap.createScaledBitmap(
                origin,
                origin.width * zoom / 120,
                origin.height * zoom / 120,
                true
            )

        val cornerScaledBitmap =
            Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )

        val displayPoint = mapFunction.getDisplayPoint(
            current.pathCodeCenterPosX.toInt(),
            current.pathCodeCenterPosY.toInt(),
            cx,
            cy,
            scale,
            zoom
        )

        canvas.drawBitmap(
            cornerScaledBitmap,
            displayPoint.x.toFloat() - cornerScaledBitmap.width / 2,
            displayPoint.y.toFloat() - cornerScaledBitmap.height / 2,
            null
        )
    }

    /** SAPA IC アイコン描画 */
    fun drawSapaIcons(
        canvas: Canvas,
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        drawRect: Rect
    ) {
        // Draws icons only for entries with "3" in typeList and a sapaInfo, the same set
        // onSingleTap hit-tests. Half the scaled icon height is left in sapaIconSize for that
        // test, updated even when no icon is visible.
        if (sapaList.isNullOrEmpty()) return
        val iconScale = getIconScale(zoom)

        val scaledSapaBitmap =
            sapaBitmap.run {
                Bitmap.createScaledBitmap(
                    this,
                    (width * iconScale).toInt(),
                    (height * iconScale).toInt(),
                    true
                )
            }

        val halfWidth = scaledSapaBitmap.width / 2
        val halfHeight = scaledSapaBitmap.height / 2
        sapaIconSize = scaledSapaBitmap.height / 2
        sapaList?.forEach { sapa ->
            if (sapa.typeList.contains("3") && sapa.sapaInfo != null) {
                val display = mapFunction.getDisplayPoint(
                    sapa.cx,
                    sapa.cy,
                    cx,
                    cy,
                    scale,
                    zoom
                )
                if (!drawRect.contains(display.x, display.y)) return@forEach
                canvas.drawBitmap(
                    scaledSapaBitmap,
                    (display.x - halfWidth).toFloat(),
                    (display.y - halfHeight).toFloat(),
                    null
                )
            }
        }
    }

    /**
     * Makes two passes over the lines of the current highlight entry: first a white copy with
     * strokeWidth 18 before density, then the shape's own style on top, so each line gets a white
     * border. The passes must stay in this order for the border to show. Icons in the entry are
     * not drawn here.
     */
    fun drawHighLightLines(
        canvas: Canvas,
        scale: Int,
        zoom: Int,
        density: Float,
        cx: Int,
        cy: Int,
        drawRect: Rect
    ) {
        val elements = highLightLists.getOrNull(highLightIndex) ?: return

        elements.forEach { shape ->
            if (shape is TrafficMapDrawShapeLine) {
                // 座標を表示座標に変換
                val p1 = mapFunction.getDisplayPoint(
                    shape.x1,
                    shape.y1,
                    cx,
                    cy,
                    scale,
                    zoom
                )
                val p2 = mapFunction.getDisplayPoint(
                    shape.x2,
                    shape.y2,
                    cx,
                    cy,
                    scale,
                    zoom
                )
                if (!drawRect.contains(p1.x, p1.y) && !drawRect.contains(p2.x, p2.y)) return@forEach
                val colorShape = shape.copy(strokeWidth = 18, color = Color.WHITE)
                applyShapePaint(colorShape, density)
                // Forces white while keeping the alpha that applyShapePaint derived from opacity.
                // The copy's color alone does not decide the final color, because fill and stroke
                // override it in applyShapePaint.
                circlePaint.color = Color.argb(circlePaint.alpha, 255, 255, 255)
                canvas.drawLine(
                    p1.x.toFloat(),
                    p1.y.toFloat(),
                    p2.x.toFloat(),
                    p2.y.toFloat(),
                    circlePaint
                )
            }
        }

        elements.forEach { shape ->
            if (shape is TrafficMapDrawShapeLine) {
                // 座標を表示座標に変換
                val p1 = mapFunction.getDisplayPoint(
                    shape.x1,
                    shape.y1,
                    cx,
                    cy,
                    scale,
                    zoom
                )
                val p2 = mapFunction.getDisplayPoint(
                    shape.x2,
                    shape.y2,
                    cx,
                    cy,
                    scale,
                    zoom
                )
                if (!drawRect.contains(p1.x, p1.y) && !drawRect.contains(p2.x, p2.y)) return@forEach
                applyShapePaint(shape, density)
                canvas.drawLine(
                    p1.x.toFloat(),
                    p1.y.toFloat(),
                    p2.x.toFloat(),
                    p2.y.toFloat(),
                    circlePaint
                )
            }
        }
    }

    /**
     * Rebuilds the draw data list from the given items; null clears both the layer and its tap
     * targets.
     */
    @Synchronized
    fun setOrbisIcons(orbisIcons: List<TrafficMapOrbis>?) {
        orbisDrawData = orbisIcons
            ?.map { TrafficMapOrbisDrawData(orbisIctem = it) }
            ?.run {
                ArrayList<TrafficMapOrbisDrawData>(this)
            }
        postInvalidate()
    }

    /**
     * Prefers selectedIcInOutList and uses mapIcInOutList only when the selected list is empty;
     * the return inside ifEmpty leaves the whole function when both are empty. Each visible point
     * gets the blue (IN) or red (OUT) arrow for its angleOnMap, centered on its px, py.
     */
    fun drawIcInOutIcons(
        canvas: Canvas,
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        drawRect: Rect
    ) {
        val items =
            selectedIcInOutList.ifEmpty {
                mapIcInOutList.ifEmpty {
                    return
                }
            }
        items.forEach {
            // 表示座標に変換
            val displayPoint = mapFunction.getDisplayPoint(
                it.px,
                it.py,
                cx,
                cy,
                scale,
                zoom
            )
            if (!drawRect.contains(displayPoint.x, displayPoint.y)) return@forEach

            val inOutBitmap: Bitmap? = when (it.inOut) {
                IcInOutType.IN -> blueArrowBitmaps[it.angleOnMap]
                IcInOutType.OUT -> redArrowBitmaps[it.angleOnMap]
            }
            if (inOutBitmap == null) return
            val halfWidth = inOutBitmap.width / 2
            val halfHeight = inOutBitmap.height / 2
            canvas.drawBitmap(
                inOutBitmap,
                (displayPoint.x - halfWidth).toFloat(),
                (displayPoint.y - halfHeight).toFloat(),
                bitmapPaint
            )
        }
    }

    /**
     * Draws plain IC dots for entries without "3" in typeList, with radius tileSizeDensity × 5 ×
     * zoom / 45. The radius is stored in icIconSize for the IC tap box in onSingleTap.
     */
    fun drawIcCircles(
        canvas: Canvas,
        param: TileImageMapParameter,
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        drawRect: Rect
    ) {
        if (sapaList.isNullOrEmpty()) return
        val radius = param.tileSizeDensity * 5f * zoom / 45
        icIconSize = radius.toInt()
        sapaList?.forEach { sapa ->
            // IC
            if (!sapa.typeList.contains("3")) {
                val display = mapFunction.getDisplayPoint(
                    sapa.cx,
                    sapa.cy,
                    cx,
                    cy,
                    scale,
                    zoom
                )
                if (!drawRect.contains(display.x, display.y)) return@forEach
                canvas.drawCircle(
                    display.x.toFloat(),
                    display.y.toFloat(),
                    radius,
                    icCirclePaint
                )
            }
        }
    }

    /**
     * Called once per type per frame, and the pin image for the type is decoded and scaled on
     * every call. Pins are drawn only for the current areaTag, with the image's horizontal center
     * and 90% of its height on the point, so a 50 px tall pin at icon scale 1 sits 45 px above it.
     */
    fun drawIcPins(
        canvas: Canvas,
        scale: Int,
        zoom: Int,
        cx: Int,
        cy: Int,
        type: IcType,
        drawRect: Rect
    ) {
        if (inPins.isNullOrEmpty() && outPins.isNullOrEmpty()) return

        val iconScale = getIconScale(zoom)
        val pinBitmap =
            BitmapFactory.decodeResource(resources, type.pinIconRes, null).run {
                Bitmap.createScaledBitmap(
                    this,
                    (width * iconScale).toInt(),
                    (height * iconScale).toInt(),
                    true
                )
            }
        val offsetX = pinBitmap.width / 2
        val offsetY = pinBitmap.height * 0.9

        // 現在のエリア
        val currentAreaTag = (mapFunction?.mapParameter as TrafficMapParameter).areaConfig.areaTag

        when (type) {
            IcType.IN -> inPins
            IcType.OUT -> outPins
        }?.forEach { pin ->
            if (pin.areaTag != currentAreaTag) return@forEach
            val display = mapFunction.getDisplayPoint(
                pin.cx,
                pin.cy,
                cx,
                cy,
                scale,
                zoom
            )
            if (!drawRect.contains(display.x, display.y)) return@forEach
            canvas.drawBitmap(
                pinBitmap,
                (display.x - offsetX).toFloat(),
                (display.y - offsetY).toFloat(),
                bitmapPaint
            )
        }
    }
}
