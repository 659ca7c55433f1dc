/*
 * Section factory for bicycle routes: create returns a new NTBicycleSection and applyTo does
 * nothing, so forceStraight is ignored for this mode.
 */
package navi.guidance;

import com.sysazo.components.routesearch.search.NTBicycleSection;
import com.sysazo.components.routesearch.search.NTRouteSection;

public final class BicycleSectionFactory implements SectionFactoryHolder.SectionFactory {
    public BicycleSectionFactory() {
    }

    @Override
    public final NTRouteSection create() {
        return new NTBicycleSection();
    }

    @Override
    public final void applyTo(NTRouteSection section, int forceStraight) {
    }
}
