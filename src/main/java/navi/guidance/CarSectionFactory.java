/*
 * Section factory for car routes: create returns a new NTCarSection, and applyTo casts the section
 * and passes forceStraight to setForceStraight, so it must receive an NTCarSection.
 */
package navi.guidance;

import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.components.routesearch.search.NTRouteSection;

public final class CarSectionFactory implements SectionFactoryHolder.SectionFactory {
    public CarSectionFactory() {
    }

    @Override
    public final NTRouteSection create() {
        return new NTCarSection();
    }

    @Override
    public final void applyTo(NTRouteSection section, int forceStraight) {
        ((NTCarSection) section).setForceStraight(forceStraight);
    }
}
