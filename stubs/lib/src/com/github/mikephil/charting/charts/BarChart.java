// Stand-in for MPAndroidChart's BarChart (not served here). It works out the axis ranges and
// labels from its BarData, maps values to pixels in its content area (offsets, visible x range,
// horizontal scroll), finds the bar under a tap and keeps the selection (Highlight), telling the
// OnChartValueSelectedListener. Drawing is plain: grid, axis lines and labels, then the renderer's
// bars, selection and values.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View {
    private final ChartAnimator animator = new ChartAnimator(this::postInvalidateOnAnimation);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private Description description = new Description();
    private BarChartRenderer renderer;
    private BarData data;
    private Highlight[] indicesToHighlight;
    private OnChartValueSelectedListener selectionListener;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean highlightPerTapEnabled = true;
    private boolean highlightFullBarEnabled;
    private boolean drawValueAboveBar = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private float minOffset = 15f;
    private Float pendingMoveX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        renderer = new BarChartRenderer(this, animator, viewPortHandler);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!highlightPerTapEnabled || data == null) return false;
                Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                // Tapping the selected bar again clears the selection.
                Highlight[] selected = getHighlighted();
                if (h == null || (selected != null && h.equalTo(selected[0]))) h = null;
                highlightValue(h, true);
                return true;
            }

            // Only scrolling is handled; onFling is not overridden, so a drag stops where the
            // finger lifts. In MPAndroidChart, drag deceleration is on by default and the chart
            // keeps moving after a fling.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!dragEnabled) return false;
                viewPortHandler.setTransX(viewPortHandler.getTransX() - distanceX);
                invalidate();
                return true;
            }
        });
    }

    // ---- data ----

    public void setData(BarData data) {
        this.data = data;
        indicesToHighlight = null;
        notifyDataSetChanged();
    }

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    /** Works out ranges, labels, offsets and buffers again after the data changed. */
    public void notifyDataSetChanged() {
        if (data == null) return;
        renderer.initBuffers();
        float half = data.getBarWidth() / 2f;
        xAxis.calculate(data.getXMin() - half, data.getXMax() + half);
        calculateYAxis(axisLeft, YAxis.AxisDependency.RIGHT);
        calculateYAxis(axisRight, YAxis.AxisDependency.LEFT);
        calculateOffsets();
        invalidate();
    }

    /** An axis without data sets of its own follows the other one. */
    private void calculateYAxis(YAxis axis, YAxis.AxisDependency other) {
        float min = data.getYMin(axis.getAxisDependency());
        float max = data.getYMax(axis.getAxisDependency());
        if (min > max) {
            min = data.getYMin(other);
            max = data.getYMax(other);
        }
        if (min > max) {
            min = 0f;
            max = 0f;
        }
        axis.calculate(min, max);
    }

    private void calculateOffsets() {
        if (!viewPortHandler.hasChartDimens()) return;
        float min = Utils.convertDpToPixel(minOffset);
        float left = 0f;
        float right = 0f;
        float top = 0f;
        float bottom = 0f;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            labelPaint.setTextSize(xAxis.getTextSize());
            float height = labelPaint.getFontSpacing() + Utils.convertDpToPixel(5f);
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += height; else top += height;
        }
        left += yLabelWidth(axisLeft);
        right += yLabelWidth(axisRight);
        viewPortHandler.restrainViewPort(
                Utils.convertDpToPixel(extraLeft) + Math.max(min, left),
                Utils.convertDpToPixel(extraTop) + Math.max(min, top),
                Utils.convertDpToPixel(extraRight) + Math.max(min, right),
                Utils.convertDpToPixel(extraBottom) + Math.max(min, bottom));
        float xRange = xAxis.getAxisRange();
        viewPortHandler.setMinimumScaleX(visibleXRangeMaximum < xRange ? xRange / visibleXRangeMaximum : 1f);
        leftTransformer.prepareMatrixValuePx(xAxis.getAxisMinimum(), xRange, axisLeft.getAxisRange(), axisLeft.getAxisMinimum(), axisLeft.isInverted());
        rightTransformer.prepareMatrixValuePx(xAxis.getAxisMinimum(), xRange, axisRight.getAxisRange(), axisRight.getAxisMinimum(), axisRight.isInverted());
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        labelPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) width = Math.max(width, labelPaint.measureText(axis.getFormattedLabel(i)));
        return width + Utils.convertDpToPixel(5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h);
        notifyDataSetChanged();
        if (pendingMoveX != null && viewPortHandler.hasChartDimens()) {
            float x = pendingMoveX;
            pendingMoveX = null;
            moveViewToX(x);
        }
    }

    // ---- parts and settings ----

    public BarChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
        if (data != null) renderer.initBuffers();
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /** Pinch and double-tap zoom are not offered by this stand-in (every caller turns them off). */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBarEnabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** At most this much of the x range is shown at once; the rest is reached by scrolling. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        calculateOffsets();
    }

    /** Extra room (dp) around the content area. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        calculateOffsets();
    }

    /** The least room (dp) on each side of the content area. */
    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
        calculateOffsets();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animator.animateXY(durationMillisX, durationMillisY);
    }

    // ---- moving the view ----

    /** Scrolls so that xValue is at the left edge of the content area (as far as the data allows). */
    public void moveViewToX(float xValue) {
        if (!viewPortHandler.hasChartDimens()) {
            pendingMoveX = xValue;
            return;
        }
        float[] pt = {xValue, 0f};
        leftTransformer.pointValuesToPixel(pt);
        viewPortHandler.setTransX(viewPortHandler.getTransX() - (pt[0] - viewPortHandler.contentLeft()));
        invalidate();
    }

    /**
     * Scrolls smoothly so that xValue ends at the left edge. The y scale is never zoomed here, so
     * there is no vertical scroll and yValue and axis change nothing.
     */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        if (!viewPortHandler.hasChartDimens()) {
            pendingMoveX = xValue;
            return;
        }
        float[] pt = {viewPortHandler.contentLeft(), 0f};
        leftTransformer.pixelsToValue(pt);
        ValueAnimator move = ValueAnimator.ofFloat(pt[0], xValue);
        move.setDuration(duration);
        move.addUpdateListener(a -> moveViewToX((float) a.getAnimatedValue()));
        move.start();
    }

    public MPPointF getCenterOfView() {
        return new MPPointF(getWidth() / 2f, getHeight() / 2f);
    }

    // ---- selection ----

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public Highlight[] getHighlighted() {
        return indicesToHighlight;
    }

    /** Selects h (null clears) without telling the listener. */
    public void highlightValue(Highlight h) {
        highlightValue(h, false);
    }

    /** Selects the bar of data set dataSetIndex nearest to x, and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        IBarDataSet set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        BarEntry e = set == null ? null : set.getEntryForXValue(x, Float.NaN);
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex), true);
    }

    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null || data == null ? null : data.getEntryForHighlight(h);
        indicesToHighlight = e == null ? null : new Highlight[]{h};
        invalidate();
        if (!callListener || selectionListener == null) return;
        if (e == null) selectionListener.onNothingSelected(); else selectionListener.onValueSelected(e, h);
    }

    /** The bar nearest to a pixel position: nearest in x first, then nearest in y among sets. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) return null;
        float[] value = {x, y};
        leftTransformer.pixelsToValue(value);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || !set.isVisible()) continue;
            BarEntry e = set.getEntryForXValue(value[0], Float.NaN);
            if (e == null) continue;
            float[] px = {e.getX(), e.getY()};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(px);
            float dx = Math.abs(px[0] - x);
            float dy = Math.abs(px[1] - y);
            if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                bestDx = dx;
                bestDy = dy;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    /** The pixel rectangle of a bar of this chart's data (empty if the entry is not in it). */
    public RectF getBarBounds(BarEntry e) {
        RectF bounds = new RectF();
        IBarDataSet set = data == null ? null : data.getDataSetForEntry(e);
        if (set == null) return bounds;
        float half = data.getBarWidth() / 2f;
        bounds.set(e.getX() - half, Math.max(e.getY(), 0f), e.getX() + half, Math.min(e.getY(), 0f));
        getTransformer(set.getAxisDependency()).rectValueToPixel(bounds);
        return bounds;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || !isEnabled()) return super.onTouchEvent(event);
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || !viewPortHandler.hasChartDimens()) {
            labelPaint.setColor(Color.rgb(247, 189, 51));
            labelPaint.setTextAlign(Paint.Align.CENTER);
            labelPaint.setTextSize(Utils.convertDpToPixel(12f));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, labelPaint);
            return;
        }
        // Unlike MPAndroidChart, whose chart also draws its legend and description when they are
        // enabled (both are by default), this stub never draws either. getLegend() and
        // getDescription() only hold their settings.
        RectF content = viewPortHandler.getContentRect();
        drawGrid(canvas, axisLeft, content);
        drawGrid(canvas, axisRight, content);
        drawXGrid(canvas, content);
        int save = canvas.save();
        canvas.clipRect(content);
        renderer.drawData(canvas);
        if (indicesToHighlight != null) renderer.drawHighlighted(canvas, indicesToHighlight);
        canvas.restoreToCount(save);
        renderer.drawValues(canvas);
        drawAxisLines(canvas, content);
        drawXLabels(canvas, content);
        drawYLabels(canvas, axisLeft, content, true);
        drawYLabels(canvas, axisRight, content, false);
    }

    private void styleLine(AxisBase axis, boolean grid) {
        axisPaint.setColor(grid ? axis.getGridColor() : axis.getAxisLineColor());
        axisPaint.setStrokeWidth(grid ? Utils.convertDpToPixel(1f) : axis.getAxisLineWidth());
    }

    private void styleText(AxisBase axis, Paint.Align align) {
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextSize(axis.getTextSize());
        labelPaint.setTypeface(axis.getTypeface());
        labelPaint.setTextAlign(align);
    }

    private void drawGrid(Canvas canvas, YAxis axis, RectF content) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) return;
        styleLine(axis, true);
        Transformer trans = getTransformer(axis.getAxisDependency());
        for (float v : axis.mEntries) {
            float[] pt = {0f, v};
            trans.pointValuesToPixel(pt);
            canvas.drawLine(content.left, pt[1], content.right, pt[1], axisPaint);
        }
    }

    private void drawXGrid(Canvas canvas, RectF content) {
        if (!xAxis.isEnabled() || !xAxis.isDrawGridLinesEnabled()) return;
        styleLine(xAxis, true);
        for (float v : xAxis.mEntries) {
            float[] pt = {v, 0f};
            leftTransformer.pointValuesToPixel(pt);
            if (pt[0] >= content.left && pt[0] <= content.right) canvas.drawLine(pt[0], content.top, pt[0], content.bottom, axisPaint);
        }
    }

    private void drawAxisLines(Canvas canvas, RectF content) {
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            styleLine(xAxis, false);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, axisPaint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            styleLine(axisLeft, false);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, axisPaint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            styleLine(axisRight, false);
            canvas.drawLine(content.right, content.top, content.right, content.bottom, axisPaint);
        }
    }

    private void drawXLabels(Canvas canvas, RectF content) {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) return;
        styleText(xAxis, Paint.Align.CENTER);
        float gap = Utils.convertDpToPixel(5f);
        float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom + gap - labelPaint.ascent() : content.top - gap - labelPaint.descent();
        for (int i = 0; i < xAxis.mEntries.length; i++) {
            float[] pt = {xAxis.mEntries[i], 0f};
            leftTransformer.pointValuesToPixel(pt);
            if (pt[0] < content.left - 1f || pt[0] > content.right + 1f) continue;
            canvas.drawText(xAxis.getFormattedLabel(i), pt[0], y, labelPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, RectF content, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        styleText(axis, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = Utils.convertDpToPixel(5f);
        Transformer trans = getTransformer(axis.getAxisDependency());
        for (int i = 0; i < axis.mEntries.length; i++) {
            float[] pt = {0f, axis.mEntries[i]};
            trans.pointValuesToPixel(pt);
            canvas.drawText(axis.getFormattedLabel(i), left ? content.left - gap : content.right + gap, pt[1] - labelPaint.ascent() / 2f, labelPaint);
        }
    }
}
