// Stand-in for MPAndroidChart's Description: a chart's caption. This app removes it (null); the
// stand-in draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
