/*
 * Section factory for walking routes: create returns a new NTWalkSection and applyTo does nothing,
 * so forceStraight is ignored for this mode.
 */
package navi.guidance;

import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.NTWalkSection;

public final class WalkSectionFactory implements SectionFactoryHolder.SectionFactory {
    public WalkSectionFactory() {
    }

    @Override
    public final NTRouteSection create() {
        return new NTWalkSection();
    }

    @Override
    public final void applyTo(NTRouteSection section, int forceStraight) {
    }
}
