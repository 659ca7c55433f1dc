// Stand-in for MPAndroidChart's Legend. Every chart of this app turns it off; the stand-in keeps
// the switch and draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
