/*
 * Owns a native multi-segment and a list of regulation lines; destroy, holding this object's
 * monitor, destroys each line, empties the list and then destroys the native segment. Every
 * element of groups must be a RegulationLine or the cast in destroy fails.
 */
package map.regulation;

import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment;

import java.util.ArrayList;
import java.util.Iterator;

public final class RegulationSegment {
    public NTNvMultiSegment segment;
    public ArrayList groups;

    public final synchronized void destroy() {
        Iterator it = this.groups.iterator();
        while (it.hasNext()) {
            ((RegulationLine) it.next()).destroy();
        }
        this.groups.clear();
        this.segment.destroy();
    }
}
