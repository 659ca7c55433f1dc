/*
 * Draws a sticky section header over a RecyclerView. On each frame it takes the adapter position
 * of the first visible child and walks back to the nearest HEADER item. It then inflates a title
 * view for that header and measures it to the parent's width. Normally the header is drawn pinned
 * at the top with a shadow. When the row under the header's bottom edge is itself a header, the
 * current one is shifted up so the next header pushes it off. Each item at a HEADER position must
 * be a LiveCameraSpotItem.SpotListHeader in the adapter's list.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.list

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleTextBinding

/**
 * ヘッダーを表示するためのクラス
 */
class LiveCameraSpotListItemDecoration(private val adapter: LiveCameraSpotListAdapter) : RecyclerView.ItemDecoration() {

    /**
     * onDrawOver runs after the items are drawn, so the header is painted on top of them.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // 先頭のViewが何番目のアイテムなのか返す
        val topChildPosition = parent
            .getChildAt(0)?.let { parent.getChildViewHolder(it) }
            ?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION
        // 先頭のView番目が"-1"の場合headerは「null」であると判断する
        val headerPosition: Int? =
            if (topChildPosition == RecyclerView.NO_POSITION) null else headerPositionForItem(topChildPosition).takeIf { it != RecyclerView.NO_POSITION }
        // header positionがある場合は、View を生成しheaderとする
        // headerの長さを合わせる
        headerPosition?.let {
            // A fresh view is inflated on every draw rather than kept between frames.
            val currentHeader = getHeaderViewForItem(it, parent)
            fixLayoutSize(parent, currentHeader)
            // 現在表示されているHeaderの底辺の位置にあるViewを取得する
            val contactPoint = currentHeader.bottom
            // If no child spans the header's bottom edge, neither the moved nor the pinned header
            // is drawn.
            val childInContact = getChildInContact(contactPoint, parent) ?: return
            val childHolder = parent.getChildViewHolder(childInContact)
            if (isHeader(childHolder?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION)) {
                // ヘッダー同士の場合は移動
                moveHeader(c, currentHeader, childInContact)
                return
            }
            // ヘッダーを表示
            drawHeader(c, currentHeader)
        }
    }

    /**
     * 現在のポジションのアイコンがヘッダーかを判定する
     */
    private fun isHeader(itemPosition: Int): Boolean {
        return adapter.getItemViewType(itemPosition) == LiveCameraSpotListType.HEADER.id
    }

    /**
     * ヘッダーの Position を返却する
     */
    private fun headerPositionForItem(itemPosition: Int): Int {
        // Steps backwards from the item itself; once the position drops below 0, it returns
        // NO_POSITION.
        var position = itemPosition
        while (!isHeader(position)) {
            if (--position < 0) return RecyclerView.NO_POSITION
        }
        return position
    }

    /**
     * ヘッダーを移動させる[HeaderViewの位置を変える -> 移動する]
     */
    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // HeaderViewの移動処理: [viewの上から下へ移動]
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    /**
     * ヘッダーを表示させる
     */
    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        // HeaderViewに影を追加する
        drawShadow(header, c)
        c.restore()
    }

    private fun drawShadow(header: View, c: Canvas) {
        val headerWidth = header.layoutParams.width.toFloat()
        val headerHeight = header.layoutParams.height.toFloat()
        val shadowPaint = Paint().apply {
            setShadowLayer(10f, 0f, 2f, Color.BLACK)
        }
        // The rectangle starts at the origin and takes its size from the header's layout params,
        // not from its measured size.
        c.drawRect(0f, 0f, headerWidth, headerHeight, shadowPaint)
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View {
        // 現在のポジションのヘッダーのポジションを返却する
        val headerPosition = headerPositionForItem(itemPosition)
        // ヘッダーのレイアウトをBindingする
        val binding = TitleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only reached with a position already checked as a header, so the cast expects a
        // SpotListHeader at that index.
        binding.titleView.text = (adapter.list[headerPosition] as LiveCameraSpotItem.SpotListHeader).title
        return binding.root
    }

    private fun getChildInContact(contactPoint: Int, parent: RecyclerView): View? {
        // null だったらonDrawOver内の return 通す
        var currentChild: View? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Top is inclusive and bottom exclusive. With a header bottom of 48, a child spanning
            // 0 to 48 is skipped, and the child starting at 48 is picked.
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                currentChild = child
                break
            }
        }
        return currentChild
    }

    /**
     * ヘッダーのサイズを親のRecyclerViewに合わせて測定・配置する
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        // Specs for parent (RecyclerView)
        val widthSpec = MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY)
        // UNSPECIFIED lets the header take its own preferred height; the width is forced to the
        // parent width minus horizontal padding.
        val heightSpec = MeasureSpec.makeMeasureSpec(parent.height, MeasureSpec.UNSPECIFIED)
        // Specs for children (headers)
        val childWidthSpec: Int = view.layoutParams.width.let {
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingStart + parent.paddingEnd,
                it
            )
        }
        val childHeightSpec: Int = view.layoutParams.height.let {
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                it
            )
        }
        view.measure(childWidthSpec, childHeightSpec)
        // Laid out at the origin; the canvas translation in moveHeader or drawHeader sets where it
        // appears.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
