package com.sysazo.components.map3.render.manager.trafficinfo;

/**
 * The colours (0xRRGGBB) of the congestion lines of one road kind at one time of day: heavy
 * congestion, congestion, crowded (jam), smooth traffic (fine), and the outline drawn under them.
 */
public class NTTrafficCongestionLineColorParam {

    public final int superCongestionColor;
    public final int congestionColor;
    public final int jamColor;
    public final int fineColor;
    public final int backgroundColor;

    public NTTrafficCongestionLineColorParam(int superCongestionColor, int congestionColor, int jamColor,
                                             int fineColor, int backgroundColor) {
        this.superCongestionColor = superCongestionColor;
        this.congestionColor = congestionColor;
        this.jamColor = jamColor;
        this.fineColor = fineColor;
        this.backgroundColor = backgroundColor;
    }
}
