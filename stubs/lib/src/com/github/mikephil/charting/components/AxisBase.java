// Stand-in for MPAndroidChart's AxisBase: an axis' range (from the data or fixed by the caller),
// its label values and how its line, grid and labels look.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.Locale;

/**
 * Keeps an axis range, its label values and its look; calculate() takes the range from the data
 * unless an end was fixed, then fills mEntries.
 */
public abstract class AxisBase extends ComponentBase {
    private boolean customMinimum;
    private boolean customMaximum;
    private float minimum;
    private float maximum;
    private int labelCount = 6;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private float axisLineWidth = Utils.convertDpToPixel(1f);
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.GRAY;
    private ValueFormatter valueFormatter;
    private int decimals;

    /** The label values from the last calculate(). */
    public float[] mEntries = new float[0];

    /** Fixes the axis range from dataMin/dataMax (unless the caller fixed an end) and places the labels. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMinimum ? minimum : autoMinimum(dataMin, dataMax);
        float max = customMaximum ? maximum : autoMaximum(dataMin, dataMax);
        if (max - min == 0f) {
            max += 1f;
            min -= 1f;
        }
        minimum = min;
        maximum = max;
        computeLabels();
    }

    protected float autoMinimum(float dataMin, float dataMax) {
        return dataMin;
    }

    protected float autoMaximum(float dataMin, float dataMax) {
        return dataMax;
    }

    /**
     * Labels sit on whole multiples of a step: the range over the label count, rounded up to one
     * significant digit, and never below the granularity when that is set.
     */
    private void computeLabels() {
        float range = maximum - minimum;
        if (labelCount <= 0 || range <= 0f) {
            mEntries = new float[0];
            return;
        }
        // Labels are placed here, whereas the library places them in its axis renderer; e.g. range
        // 0 to 110 with 6 labels gives raw 18.33, step 20 and labels 0 through 100.
        double raw = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / magnitude - 1e-6) * magnitude;
        if (granularityEnabled && step < granularity) step = granularity;
        double first = Math.ceil(minimum / step) * step;
        int count = 0;
        for (double v = first; v <= maximum + step * 1e-6; v += step) count++;
        mEntries = new float[count];
        for (int i = 0; i < count; i++) mEntries[i] = (float) (first + i * step);
        decimals = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
    }

    public String getFormattedLabel(int index) {
        float value = mEntries[index];
        // With no formatter set, the label is printed here, and getValueFormatter returns null,
        // whereas the library's getter supplies a default formatter.
        if (valueFormatter != null) return valueFormatter.getAxisLabel(value, this);
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    public float getAxisMinimum() {
        return minimum;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        minimum = min;
    }

    public float getAxisMaximum() {
        return maximum;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        maximum = max;
    }

    public float getAxisRange() {
        return maximum - minimum;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    /** The axis line width in pixels. */
    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /** Sets the axis line width in dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = Utils.convertDpToPixel(width);
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
