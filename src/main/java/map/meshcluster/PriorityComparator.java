/*
 * Orders line styles by ascending priority, so lower priorities sort first and are drawn earlier.
 */
package map.meshcluster;

import com.sysazo.components.map3.render.manager.meshcluster.NTMeshClusterLineInfo;

import java.util.Comparator;

public final class PriorityComparator implements Comparator<NTMeshClusterLineInfo> {
    @Override
    public int compare(NTMeshClusterLineInfo lhs, NTMeshClusterLineInfo rhs) {
        return lhs.getPriority() - rhs.getPriority();
    }
}
