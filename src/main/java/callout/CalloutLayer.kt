/*
 * Shows one marker on the map and one or more callout views anchored to it. Setters store the
 * position, zoom and icon content under the layer's own lock, then call requestRedraw, which
 * refreshes through the owner listener. On the render side, subclasses turn the stored content
 * into GL boxes per button state through buildCalloutBuffer. update draws the marker and then each
 * ready callout, and layoutCallouts pins each callout to an edge or corner of the marker's bounds.
 * Most layer state is guarded by the layer instance, while each callout model and its bubble list
 * have their own locks.
 */
package callout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.View
import anim.Animation
import animation.LayoutAnimation
import app.color.FloatColor
import app.map.Environment
import app.map.GLCamera
import app.map.NavMapRenderer
import app.overlay3.AnchoredBox
import app.traffic.Anchor
import app.traffic.AnchorPosition
import app.traffic.LabelAnchor
import app.traffic.LabelVisibility
import com.sysazo.components.common.location.NTFloorData
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.type.NTZoomRange
import map.mesh.TouchEvent
import marker.Marker
import marker.Marker.ButtonState
import render.gl.GlRenderContext

/**
 * 配置位置へ向けてのコールアウトの表示を行う
 *
 */
abstract class CalloutLayer(@JvmField protected val context: Context) {

    companion object {
        /**
         * Sentinel for "no position yet"; the location field starts as a copy of it.
         */
        @JvmField
        val EMPTY_LOCATION = NTGeoLocation(Int.MIN_VALUE, Int.MIN_VALUE)
        /**
         * Sentinel position; the renderer is created at it, and update draws nothing while the
         * renderer's position still equals it.
         */
        @JvmField
        val EMPTY_VECTOR = NTVector2(Float.MIN_VALUE, Float.MIN_VALUE)

        /**
         * 屋内のフロア情報でないかを判定する
         *
         * @param floorData フロア情報
         * @return フロア情報がない場合又は屋内でない場合はtrue
         */
        @JvmStatic
        fun isOutdoor(floorData: NTFloorData?): Boolean {
            // A missing floor record counts as outdoor, so callers need no separate null check.
            if (floorData == null) {
                return true
            }
            return !floorData.isIndoor
        }
    }

    /**
     * レイヤーの状態変化を受け取るリスナー
     *
     * オーナー要素に関しては実装限定リスナーを利用する
     */
    interface Listener

    /**
     * レイアウトアニメーション
     */
    protected var layout: LayoutAnimation? = null

    /**
     * スタイルアニメーション
     */
    protected var style: Animation? = null

    /**
     * リスナー情報
     */
    @JvmField
    var listener: Listener? = null

    /**
     * 表示レンジ
     */
    @JvmField
    protected var zoomRange: NTZoomRange? = null

    /**
     * コールアウトリスト
     */
    @JvmField
    protected val callouts = ArrayList<CalloutView>()

    /**
     * コールアウトリストのモード
     */
    protected var mode = 1

    /**
     * 表示位置 (private: a visible field of the getter's type hides getLocation from Kotlin callers
     * that reach this class through its Java subclasses)
     */
    private val location = NTGeoLocation(EMPTY_LOCATION.latitude, EMPTY_LOCATION.longitude)

    /**
     * 反転状態（trueの場合は透視投影で描画する）
     */
    @JvmField
    var flipped = false

    /**
     * スケール値
     */
    @JvmField
    var scale = 0f

    /**
     * マーカーの表示状態の変更
     */
    protected var dirty = false

    /**
     * 最小ズーム値
     */
    @JvmField
    protected var zoom = 1f

    /**
     * マーカーの最小ズーム値
     */
    protected val minZoom = 1f

    /**
     * 優先度
     */
    @JvmField
    var priority = 0

    /**
     * レイアウトの更新
     */
    protected var visible = false

    /**
     * ３Ｄ表示縮小率
     */
    @JvmField
    protected val density = 1f

    /**
     * コールアウトのアンカー位置
     */
    protected val anchorPoint = PointF()

    /**
     * コールアウトのオフセット
     */
    @JvmField
    protected val offset = PointF()

    /**
     * 表示最大レベル
     */
    open val visibility: LabelVisibility = LabelVisibility.VISIBLE

    /**
     * Alpha値
     */
    open val alpha: Float = 1f

    /**
     * 通常時の文字の色
     */
    protected val normalColor = FloatColor(0xFFFF0000.toInt())

    /**
     * 強調表示の文字の色
     */
    protected val highlightColor = FloatColor(0xFFFFFFFF.toInt())

    /**
     * Pixels that a dragged marker is drawn above the finger
     */
    @JvmField
    var liftHeight = context.resources.displayMetrics.density * 40f

    /**
     * Whether the marker is being dragged
     */
    @JvmField
    var dragging = false

    /**
     * The bounce after a drag ends inside the map, and the slide back after one ends outside it;
     * a new drag cancels them
     */
    @JvmField
    var bounceAnimation: Animation? = null

    @JvmField
    var slideAnimation: Animation? = null

    /**
     * CURRENT状態のアイコンのリソースID
     */
    @JvmField
    protected var iconResId = -1

    /**
     * DISABLED状態のアイコンのリソースID
     */
    protected var iconWidth = -1

    /**
     * NORMAL状態のアイコンのリソースID
     */
    protected var iconHeight = -1

    /**
     * PRESSED状態のアイコンのリソースID
     */
    protected var iconOffsetY = -1

    /**
     * ビットマップ
     */
    @JvmField
    protected var bitmap: Bitmap? = null

    /**
     * ビットマップ変更フラグ
     */
    protected var bitmapSet = false

    /**
     * レンダラー
     */
    @JvmField
    val renderer = Marker(EMPTY_VECTOR.x, EMPTY_VECTOR.y).apply {
        // The touch handler is bound to this layer when the renderer is built, so touch events
        // reach the layer from construction on.
        listener = MapTouchHandler(this@CalloutLayer)
    }

    /**
     * アンカー位置のリスト
     */
    protected val calloutList: List<AnchorPosition?> = listOf(
        AnchorPosition.LEFT,
        AnchorPosition.RIGHT,
        AnchorPosition.TOP,
        AnchorPosition.BOTTOM
    )

    /**
     * ハンドラー
     */
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * The renderer starts hidden, and in this class setAnimated is what makes it visible again.
     */
    init {
        // 非表示に
        synchronized(this) {
            renderer.setVisible(false)
        }
    }

    /**
     * ビットマップを設定する
     *
     * @param bitmap
     */
    @Synchronized
    fun setBitmap(bitmap: Bitmap?) {
        // Clearing all four per-state IDs makes hasContent false for DISABLED, NORMAL and PRESSED,
        // so only the SELECTED state draws from this bitmap, or from createBitmap when it is null.
        iconResId = -1
        iconWidth = -1
        iconHeight = -1
        iconOffsetY = -1
        this.bitmap = bitmap
        // Marks the icon content as changed; reset clears this flag again.
        bitmapSet = true
        requestRedraw()
    }

    /**
     * アイコンのリソースIDを設定する
     *
     * @param resId アイコンのリソースID
     */
    @Synchronized
    fun setIconResId(resId: Int) {
        // Dropping the bitmap leaves the resource as the only SELECTED content. Passing -1 leaves
        // SELECTED with no content, so buildCalloutBuffer falls back to createBitmap.
        bitmap = null
        iconResId = resId
        bitmapSet = true
        requestRedraw()
    }

    /**
     * アイコンのリソースIDを設定する
     *
     */
    @Synchronized
    fun setIconSize(width: Int, height: Int) {
        // Drops the bitmap, stores the two arguments in the SELECTED and PRESSED slots, and clears
        // the DISABLED and NORMAL slots, which makes those two states fall back to createBitmap.
        bitmap = null
        iconResId = width
        iconWidth = -1
        iconHeight = -1
        iconOffsetY = height
        bitmapSet = true
        requestRedraw()
    }

    /**
     * 表示位置を設定する
     *
     * @param location 設定するマーカーの位置
     */
    fun setLocation(location: NTGeoLocation?) {
        synchronized(this) {
            synchronized(this) {
                // Redraws only when the position differs from the stored one; the stored object is
                // updated in place rather than replaced.
                if (this.location != location) {
                    this.location.set(location)
                    requestRedraw()
                }
            }
        }
    }

    /**
     * 最小ズームレベルを指定する
     *
     * @param zoom 最小ズームレベル
     */
    @Synchronized
    fun setZoom(zoom: Float) {
        // Stored without validation, and a redraw is requested even when the value is unchanged.
        this.zoom = zoom
        requestRedraw()
    }

    /**
     * アニメーション状態を設定する
     *
     * @param animated true の場合アニメーション状態に、 false の場合非表示に設定する
     */
    @Synchronized
    fun setAnimated(animated: Boolean) {
        // The second argument is passed as true on every call; false hides the marker.
        renderer.setVisible(animated, true)
    }

    /**
     * 表示ズームレンジを指定する
     *
     * @param range 表示ズームレンジ
     */
    fun setZoomRange(range: NTZoomRange?) {
        // Unlike the other setters, this one takes no lock before writing the range.
        zoomRange = range
        requestRedraw()
    }

    /**
     * 再描画を要求する
     */
    fun requestRedraw() {
        // A non-null listener must be a TrafficForecastRetrofitTypeRef.OwnerRef, or this throws
        // ClassCastException. With no listener, no redraw is requested.
        listener?.also { (it as TrafficForecastRetrofitTypeRef.OwnerRef).owner.refresh() }
    }

    /**
     * レンダラーを更新する
     *
     * @deprecated
     */
    @Deprecated("")
    @Synchronized
    fun invalidate() {
        // Gets the first callout, creating it if the list is empty, and flags it as dragging
        // before notifying it, the same flag-and-notify step that setAlignment and attachView use.
        obtainCallout().model.apply {
            dragging = true
            notifyChange()
        }
    }

    /**
     * ビットマップを作成する
     *
     * @return 作成されたビットマップ
     */
    protected abstract fun createBitmap(): Bitmap

    /**
     * ＯｐｅｎＧＬへ変換する
     *
     * @param glContext OpenGLコンテキスト
     * @param resId リソース
     * @param bitmap ビットマップ
     *
     * @return 作成されたレンダリングオブジェクト
     */
    protected fun buildRenderable(glContext: GlRenderContext, env: Environment, resId: Int, bitmap: Bitmap?): AnchoredBox? {
        // The resource ID wins over the bitmap, and null comes back when neither is set (-1 and
        // null).
        return when {
            resId != -1 -> {
                // The resource path needs the environment to be a NavMapRenderer for its layer
                // holder; any other Environment throws ClassCastException.
                AnchoredBox.fromResource(context, glContext, resId, (env as NavMapRenderer).sparseLayerHolder)
            }
            bitmap != null -> {
                // ＤＰＩをあわせる
                var alignBitmap: Bitmap = bitmap
                // Rescales the bitmap to the screen density. For example, a 160-dpi 100x50 bitmap
                // on a 480-dpi screen gives scale 3.0 and a 300x150 copy; equal densities keep the
                // original.
                context.resources.displayMetrics.also {
                    if (it.densityDpi != alignBitmap.density) {
                        val scale = it.densityDpi.toDouble() / alignBitmap.density

                        // スケーリング
                        alignBitmap = Bitmap.createScaledBitmap(bitmap, (alignBitmap.width.toDouble() * scale).toInt(), (alignBitmap.height.toDouble() * scale).toInt(), true)
                    }
                }
                // When no rescale was needed, the caller's own bitmap is passed on unchanged.
                AnchoredBox.fromBitmap(glContext, alignBitmap)
            }
            else -> null
        }
    }

    /**
     * コールアウトのコピーを取得する
     *
     * 内部でリストのコピーだけを行う点に注意
     *
     * @return コールアウトリストのコピー
     */
    protected fun copyCallouts(): ArrayList<CalloutView> {
        // A new list under the layer lock, holding the same CalloutView objects, so later changes
        // to the list do not affect the copy but changes to a view are shared.
        return synchronized(this) {
            ArrayList(callouts)
        }
    }

    /**
     * コールアウトを取得する
     *
     * @return コールアウト
     */
    protected fun obtainCallout(): CalloutView {
        // Lazily keeps at least one callout: the first element is reused, otherwise a new one is
        // created. It takes no lock itself, so callers hold the layer lock, as invalidate,
        // attachView and setAlignment do.
        return callouts.also { list ->
            // コールアウトがあればそのまま返す
            if (list.isNotEmpty()) {
                return list[0]
            }
        }.let {
            // A new callout starts hidden, with a BubbleCallback tied to this layer and to the
            // callout, and is appended so later calls reuse it.
            CalloutView().apply {
                // 初期状態では非表示
                hide()
                // コールアウトリスナーを追加する
                model.listener = BubbleCallback(this@CalloutLayer, this)
            }.also { callout ->
                // コールアウトを作成する
                this@CalloutLayer.callouts.add(callout)
            }
        }
    }

    /**
     * 位置情報を取得する
     *
     * @return 位置情報
     */
    fun getLocation(): NTGeoLocation {
        // Returns a new object under the lock, so callers cannot change the stored position
        // through the result.
        return synchronized(this) { NTGeoLocation(location) }
    }

    /**
     * 指定した状態のバッファを作成する
     *
     * @param renderContext Open GLコンテキスト
     * @param state 作成対象の状態
     *
     * @return 作成されたバッファ又はヌル
     */
    protected fun buildCalloutBuffer(renderContext: GlRenderContext, env: Environment, state: ButtonState): AnchoredBox? {
        // 状態に対応する表示内容が設定されていない場合
        if (!hasContent(state)) {
            // ビットマップを作成する
            val bitmap = createBitmap()
            // バッファ取得
            AnchoredBox.fromBitmap(renderContext, bitmap).also { renderable ->
                // ビットマップを破棄する
                bitmap.recycle()
                // With no configured content for this state, the subclass bitmap is turned into a
                // box and recycled right away, so it is not kept after this call.
                return renderable
            }
        }
        // Each state reads its own slot: SELECTED uses iconResId or the bitmap, while DISABLED,
        // NORMAL and PRESSED use the IDs held in iconWidth, iconHeight and iconOffsetY. Any other
        // state yields null.
        return when (state) {
            ButtonState.SELECTED -> buildRenderable(renderContext, env, iconResId, bitmap)
            ButtonState.DISABLED -> buildRenderable(renderContext, env, iconWidth, null)
            ButtonState.NORMAL -> buildRenderable(renderContext, env, iconHeight, null)
            ButtonState.PRESSED -> buildRenderable(renderContext, env, iconOffsetY, null)
            else -> null
        }
    }

    /**
     * オフセットのコピーを取得する
     *
     * @return オフセットのコピー
     */
    fun getOffset(): NTVector2 {
        // Built from the renderer's current position, not from the offset field.
        return NTVector2(renderer.position)
    }

    /**
     * 指定した状態の表示内容が設定されているか
     *
     * @param state 状態
     *
     * @return 設定されている場合はtrue
     *
     */
    fun hasContent(state: ButtonState): Boolean {
        // Must match the slots buildCalloutBuffer reads. -1 means unset, and only SELECTED can
        // also be satisfied by a bitmap.
        return when (state) {
            ButtonState.SELECTED -> iconResId != -1 || bitmap != null
            ButtonState.DISABLED -> iconWidth != -1
            ButtonState.NORMAL -> iconHeight != -1
            ButtonState.PRESSED -> iconOffsetY != -1
            else -> false
        }
    }

    /**
     * レンダラーとの当たり判定を行う
     *
     * @param eye 反転していない場合の判定対象
     * @param tap 反転している場合の判定対象
     *
     * @return 当たっている場合はtrue そうでない場合はfalse
     */
    open fun isVisibleIn(eye: TouchEvent?, tap: TouchEvent?): Boolean {
        // Flipped layers hit-test against the tap event and others against the eye event; which
        // event is null is decided by the caller.
        return renderer.hitTest(if (flipped) tap else eye)
    }

    /**
     * 読み込み済みかつアニメーション中のコールアウトが含まれているか
     *
     * @return 含まれている場合はtrue 含まれていない場合はfalse
     */
    fun hasReadyCallouts(): Boolean {
        // True as soon as one callout both has a view, read under its model's lock, and is
        // animating. An empty list gives false.
        callouts.forEach { callout ->
            callout.model.run {
                synchronized(this) { view != null }
            }.also {
                if (it && callout.model.animating) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 反転状態を取得する
     *
     */
    @Synchronized
    fun isFlipped(): Boolean {
        return flipped
    }

    /**
     * アタッチ時に呼び出される
     *
     */
    protected abstract fun onAttached()

    /**
     * コールアウトの表示
     *
     */
    protected abstract fun onShow()

    /**
     * コールアウトの非表示
     *
     */
    protected abstract fun onHide()

    /**
     * デタッチ時に呼び出される
     *
     */
    abstract fun onDetached()

    /**
     * 再開時に呼び出される
     *
     */
    protected abstract fun onResume()

    /**
     * 一時停止時に呼び出される
     *
     */
    protected abstract fun onPause()

    /**
     * 破棄時に呼び出される
     *
     */
    protected abstract fun onDestroy()

    /**
     * コールアウトの位置を調節する
     *
     * @param anchor 設定するアンカー位置
     */
    protected abstract fun layoutAt(anchor: AnchorPosition?)

    /**
     * コールアウトの表示状態をリセットする
     */
    protected open fun reset() {
        // レンダラーをリセットする
        renderer.reset()
        // コールアウトの表示状態をリセットする
        callouts.forEach { callout ->
            callout.model.apply {
                // バブルアイテムを解放する
                synchronized(bubbleList) {
                    // Bubble owners are released while holding the bubble list's lock, so the list
                    // is not changed during the loop.
                    bubbleList.forEach { it.owner.release() }
                }

                // アニメーションをリセットする
                pinOverlay.reset()

                // ドラッグを無効にする
                dragging = false
            }
        }

        // ビットマップ状態をリセットする
        bitmapSet = false
    }

    /**
     * コールアウトを再配置する
     *
     */
    @Synchronized
    protected fun layoutCallouts(camera: GLCamera, sameZoom: Boolean) {
        // まだ準備が出来ていない場合は何もしない
        if (!hasReadyCallouts()) {
            // Nothing moves until at least one callout is ready, as defined by hasReadyCallouts.
            return
        } else {
            // レンダラーの描画範囲を取得する
            val rect = renderer.bounds
            // コールアウト毎にループ
            callouts.forEach {
                // Starts from the center of the marker bounds, so an anchor that none of the cases
                // below matches, including null, stays centered.
                var x = (rect.position.x + rect.width / 2f)
                var y = (rect.position.y + rect.height / 2f)

                val anchor = it.model.anchor
                when (anchor) {
                    // Horizontal choice: LEFT-side anchors take the left edge and RIGHT-side
                    // anchors the right edge. For bounds at x 10 with width 40, that gives 10 or
                    // 50, and 30 for the middle column.
                    AnchorPosition.TOP_LEFT, AnchorPosition.LEFT, AnchorPosition.BOTTOM_LEFT -> x = rect.position.x.toFloat()
                    AnchorPosition.TOP, AnchorPosition.CENTER, AnchorPosition.BOTTOM -> x = rect.position.x + rect.width / 2f
                    AnchorPosition.TOP_RIGHT, AnchorPosition.RIGHT, AnchorPosition.BOTTOM_RIGHT -> x = rect.position.x + rect.width
                }

                when (anchor) {
                    // Vertical choice in the same way. For bounds at y 20 with height 30, TOP rows
                    // give 20, middle rows 35 and BOTTOM rows 50, so BOTTOM_RIGHT lands at (50,
                    // 50).
                    AnchorPosition.TOP_LEFT, AnchorPosition.TOP, AnchorPosition.TOP_RIGHT -> y = rect.position.y.toFloat()
                    AnchorPosition.LEFT, AnchorPosition.CENTER, AnchorPosition.RIGHT -> y = rect.position.y + rect.height / 2f
                    AnchorPosition.BOTTOM_LEFT, AnchorPosition.BOTTOM, AnchorPosition.BOTTOM_RIGHT -> y = rect.position.y + rect.height
                }

                // 指定された場合はクライアント座標へ変換する
                val center = if (sameZoom) {
                    // When sameZoom is true, the ground point is converted to client coordinates
                    // through the camera. Otherwise the raw bounds coordinates are used as the
                    // position.
                    camera.groundToClient(PointF(x, y)).let { f -> NTVector2(f.x, f.y) }
                } else {
                    NTVector2(x, y)
                }

                // オーバーレイモデルを取得する
                it.model.pinOverlay.apply {
                    // Position first, then updateLayout, so the layout is computed from the new
                    // anchor point.
                    setPosition(center)
                    updateLayout()
                }
            }
        }
    }

    /**
     * コールアウトの描画
     *
     * @param env 描画環境
     * @param renderContext Open GLコンテキスト
     */
    open fun update(renderContext: GlRenderContext, env: Environment) {
        // 描画対象でない　又は 位置が未設定の場合は何もしない
        renderer.apply {
            // Skips drawing while the renderer is not visible or still sits at the EMPTY_VECTOR
            // sentinel, which is where it starts.
            if (!visible || EMPTY_VECTOR == position) {
                // 何もしない
            } else {
                // The marker and all callouts are drawn under the layer lock, so setters on other
                // threads wait until the frame is done.
                synchronized(this@CalloutLayer) {
                    // カメラを取得する
                    val zoom = (env as NavMapRenderer).camera
                    // 左右反転中の場合
                    if (isFlipped()) {
                        // 透視投影に切り替える
                        zoom.setProjectionPerspective()
                    }

                    // ラベル情報を描画する
                    draw(renderContext, zoom)

                    // 左右反転中の場合
                    if (isFlipped()) {
                        // ２Ｄ射影に戻す
                        zoom.setProjectionOrtho2D()
                    }

                    // コールアウトの状態を更新
                    synchronized(this@CalloutLayer) {
                        // 読み込み済みのコールアウトが存在する場合
                        if (hasReadyCallouts()) {
                            // 各アニメーション状態の更新
                            callouts.forEach { node ->
                                // モードが初期値の場合はオーナー判定を行わない
                                val anchorType = mode == 1
                                // The listener is only consulted when mode is not 1. It is then
                                // cast to OwnerRef, which throws for any other non-null listener,
                                // the same rule requestRedraw relies on.
                                val matcherMode = listener

                                // 実装リスナーが存在する場合
                                val isVisible = if (anchorType || matcherMode == null) {
                                    false
                                } else {
                                    // 対象のオーナーの場合
                                    (matcherMode as TrafficForecastRetrofitTypeRef.OwnerRef).accepts(node)
                                }

                                // 表示状態が変化した場合は反映する
                                val model = node.model
                                (if (model.animating && model.visible != isVisible) {
                                    // The model's visible flag changes only while it animates and
                                    // only when it differs. Here visible means the owner took the
                                    // callout, not that this layer draws it.
                                    model.apply { visible = isVisible }
                                } else {
                                    null
                                }).also {
                                    // オーナーの対象となっている場合は描画しない
                                    if (isVisible) {
                                        // A callout the owner accepted is neither rendered nor
                                        // checked for show events by this layer.
                                        return@forEach
                                    }
                                }
                                // コールアウトを描画する
                                node.render(this@CalloutLayer.context, renderContext, zoom)
                                // 値を反映する
                                node.checkShowCalloutEvent()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 指定したViewをアタッチする
     *
     * @param subView Viewレイアウト
     */
    @Deprecated("")
    @Synchronized
    fun attachView(subView: View) {
        // 配置されたコールアウトが存在しない場合
        if (callouts.isEmpty()) {
            // viewを適用する
            obtainCallout().setTargetView(subView)
            // 処理を抜ける
            return
        }

        // コールアウトを取得
        val targetCallout = callouts[0]

        // コールアウトビューを入れ替える
        callouts.apply {
            // 既存のコールアウトをデタッチする
            forEach { it.dispose() }
            // リストをクリアする
            clear()
        }.let {
            // 新しいコールアウトを作成する
            obtainCallout()
        }.also { destinationContainer ->
            // Viewを適用する
            destinationContainer.setTargetView(subView)

            // モデルを取得する
            val model = targetCallout.model
            // 描画状態を適用
            val modelDest = destinationContainer.model

            // アンカー位置を取得する
            val anchor = synchronized(model) { model.anchorNext }

            // The anchor is copied only when the old callout had one; the target model's lock is
            // held while it is set, so notifyChange sees the whole change.
            anchor?.also {
                synchronized(modelDest){
                    // アンカー情報を設定する
                    modelDest.anchorNext = it
                    // アンカー位置を設定
                    modelDest.setAnchor(it)
                    // ドラッグも有効にする
                    modelDest.dragging = true
                    // 位置を更新し初期表示にする
                    modelDest.notifyChange()
                }
            }

            // スケールを適用
            synchronized(model) { model.scaleX }.also { scale ->
                synchronized(modelDest){
                    // Copies the old horizontal scale and multiplies it into the overlay. For
                    // example, scaleX 2 with the new model's scaleY 1.5 gives setScale(3.0, 2).
                    modelDest.scaleX = scale
                    // スケールを適用
                    modelDest.pinOverlay.setScale(scale * modelDest.scaleY, scale)
                    // ドラッグも有効にする
                    modelDest.dragging = true
                    // 位置を更新し初期表示にする
                    modelDest.notifyChange()
                }
            }

            // 色を取得する
            targetCallout.color.also { color ->
                synchronized(modelDest) {
                    // 色を適用する
                    modelDest.color = color
                    // ドラッグも有効にする
                    modelDest.dragging = true
                    // 位置を更新し初期表示にする
                    modelDest.notifyChange()
                }
            }

            // 表示モードを取得
            synchronized(model) { model.pinOverlay.isVisible }.also { visible ->
                // 表示モードを設定
                synchronized(modelDest){
                    // Visibility is read under the old model's lock and written under the new
                    // one's, so neither lock is held while taking the other.
                    modelDest.pinOverlay.setVisible(visible)
                }
            }

            // コールアウトの表示状態
            if (targetCallout.model.animating) {
                // 表示する
                destinationContainer.show(0, false)
            } else {
                // 非表示にする
                destinationContainer.hide()
            }

            // コールアウトアイテムを追加する
            targetCallout.model.bubbleList.forEach {
                // Bubble items are moved from the old callout's list into the new one after its
                // view, anchor, scale, color and show state are in place.
                destinationContainer.addItem(it)
            }
        }
    }


    /**
     * 位置を指定し吹き出しを移動する
     *
     * @param anchor 指定位置
     *
     * @deprecated
     */
    @Deprecated("")
    @Synchronized
    fun setAlignment(anchor: LabelAnchor) {
        // アンカー情報を変換する
        val destinationAnchor = when (anchor) {
            // LEFT, RIGHT, TOP, BOTTOM and CENTER map one to one; any other LabelAnchor falls back
            // to TOP.
            LabelAnchor.LEFT -> AnchorPosition.LEFT
            LabelAnchor.RIGHT -> AnchorPosition.RIGHT
            LabelAnchor.TOP -> AnchorPosition.TOP
            LabelAnchor.BOTTOM -> AnchorPosition.BOTTOM
            LabelAnchor.CENTER -> AnchorPosition.CENTER
            else -> AnchorPosition.TOP
        }
        // モデルを取得する
        obtainCallout().model.apply {
            // 同期化する
            synchronized(this){
                // デフォルトのアンカー位置を設定
                anchorNext = destinationAnchor
                // コールアウトのアンカー位置を設定
                setAnchor(destinationAnchor)
                // ドラッグを有効にする
                dragging = true
                // 位置を更新し初期表示にする
                notifyChange()
            }
        }
    }

    /**
     * コールアウトの表示位置を指定する
     *
     * @param type 選択位置タイプ
     */
    @Synchronized
    fun setPositionType(type: Anchor?) {
        // Passed straight to the renderer; this layer stores no copy of the gravity.
        renderer.setGravity(type)
    }
}
