package com.sysazo.components.map3.render.manager.trafficinfo;

/**
 * The colours (0xRRGGBB) of the regulation lines at one time of day: the line and the outline
 * drawn under it.
 */
public class NTTrafficRegulationLineColorParam {

    public final int baseColor;
    public final int backgroundColor;

    public NTTrafficRegulationLineColorParam(int baseColor, int backgroundColor) {
        this.baseColor = baseColor;
        this.backgroundColor = backgroundColor;
    }
}
