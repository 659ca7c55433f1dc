// Stand-in for MPAndroidChart's OnChartValueSelectedListener: told when a value is selected by a
// tap (or by highlightValue(x, dataSetIndex)) and when the selection is cleared.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
