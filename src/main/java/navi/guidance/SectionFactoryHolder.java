/*
 * Holds one car, one walk and one bicycle section factory plus a public current factory that
 * starts as carFactory. create on the current factory picks the NTRouteSection subtype, and
 * applyTo has an effect only with the car factory.
 */
package navi.guidance;

import com.sysazo.components.routesearch.search.NTRouteSection;

public final class SectionFactoryHolder {
    public final CarSectionFactory carFactory;
    public SectionFactory factory;
    public final WalkSectionFactory walkFactory;
    public final BicycleSectionFactory bicycleFactory;

    public interface SectionFactory {
        void applyTo(NTRouteSection section, int forceStraight);

        NTRouteSection create();
    }

    public SectionFactoryHolder() {
        this.carFactory = new CarSectionFactory();
        this.walkFactory = new WalkSectionFactory();
        this.bicycleFactory = new BicycleSectionFactory();
        this.factory = this.carFactory;
    }
}
