// Stand-in for MPAndroidChart's IBarDataSet: what the chart and its renderer read from a set of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {
    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The entry whose x is closest to xValue; among equally close ones, the one whose y is closest to closestToY (unless NaN). */
    BarEntry getEntryForXValue(float xValue, float closestToY);

    int getEntryIndex(BarEntry e);

    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    YAxis.AxisDependency getAxisDependency();

    List<Integer> getColors();

    /** The colour of bar index; the colours repeat when there are fewer colours than bars. */
    int getColor(int index);

    int getBarBorderColor();

    float getBarBorderWidth();

    boolean isHighlightEnabled();

    int getHighLightColor();

    int getHighLightAlpha();

    boolean isDrawValuesEnabled();

    boolean isVisible();
}
