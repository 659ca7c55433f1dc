// Stand-in for MPAndroidChart's YAxis: a value axis on the left or the right. Its automatic range
// always takes in zero, where the bars start, plus a tenth of the range above the top value.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public boolean isInverted() {
        return false;
    }

    @Override
    protected float autoMinimum(float dataMin, float dataMax) {
        return Math.min(0f, dataMin);
    }

    @Override
    protected float autoMaximum(float dataMin, float dataMax) {
        float max = Math.max(0f, dataMax);
        return max + (max - Math.min(0f, dataMin)) * 0.1f;
    }
}
