package map.regulation;

import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;

/**
 * One line of a regulation segment. Lines that are clickable are reported when a tap box on the
 * SoldaVoLayer meets them.
 */
public final class RegulationLine extends NTNvLocationSegment {
    public boolean clickable;
}
