package regulation;

import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

/**
 * The regulation lines of one road type, drawn together.
 */
public class LineSegmentList {

    public final NTNvMultiSegment segments = new NTNvMultiSegment();
}
