// Stand-in for MPAndroidChart's BarBuffer: the value-space rectangles of a data set's bars, four
// floats a bar (left, top, right, bottom), scaled by the animation phases.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public final float[] buffer;
    private int index;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private boolean inverted;
    private float barWidth = 1f;
    private int dataSetIndex;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        this.dataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** The number of floats filled by the last feed(). */
    public int size() {
        return index;
    }

    /** Fills the buffer with the bars of the set that the x phase shows, from zero to each value. */
    public void feed(IBarDataSet data) {
        index = 0;
        int count = Math.min((int) Math.ceil(data.getEntryCount() * phaseX), buffer.length / 4);
        float half = barWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY() * phaseY;
            float top = Math.max(y, 0f);
            float bottom = Math.min(y, 0f);
            buffer[index++] = e.getX() - half;
            buffer[index++] = inverted ? bottom : top;
            buffer[index++] = e.getX() + half;
            buffer[index++] = inverted ? top : bottom;
        }
    }
}
