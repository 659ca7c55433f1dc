/*
 * Bundles a multi-segment for drawing, a map keyed by location segments, and the road data whose
 * attribute picks its style.
 */
package app.lorvano;

import com.sysazo.components.map3.render.manager.lorvano.NTLorvaNoData;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

import java.util.HashMap;
import java.util.Set;

public final class LorvaNoBatch {

    public final NTNvMultiSegment segment;
    public final HashMap segments;
    public NTLorvaNoData roadData;

    public LorvaNoBatch() {
        this.segment = new NTNvMultiSegment();
        this.segments = new HashMap();
    }

    /**
     * Synchronized on the batch, the same lock LorvaNoLayer holds while rendering, so destruction
     * never overlaps a render.
     */
    public final synchronized void release() {
        for (NTNvLocationSegment segment : (Set<NTNvLocationSegment>) segments.keySet()) {
            segment.destroy();
        }
        segments.clear();
        segment.destroy();
    }
}
