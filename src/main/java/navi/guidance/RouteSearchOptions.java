/*
 * Route search limits and car options, defaulting to 15, 300, 100 and 5 for distance, time, toll
 * and transfers, a standard toll vehicle type and highways allowed. The copy constructor sets
 * those defaults and then copyFrom overwrites all eight fields from the source, so no default
 * survives a copy.
 */
package navi.guidance;

import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.components.routesearch.search.RouteSearchThresholds;
import com.sysazo.components.routesearch.search.TollVehicleType;

public final class RouteSearchOptions {
    public int maxDistance;
    public int maxTime;
    public int maxToll;
    public int maxTransfers;
    public NTCarSection.CarSpec carSection;
    public RouteSearchThresholds searchFilter;
    public TollVehicleType searchType;
    public boolean allowHighway;

    public RouteSearchOptions() {
        this.maxDistance = 15;
        this.maxTime = 300;
        this.maxToll = 100;
        this.maxTransfers = 5;
        this.searchType = TollVehicleType.STANDARD;
        this.allowHighway = true;
    }

    public RouteSearchOptions(RouteSearchOptions source) {
        this();
        copyFrom(source);
    }

    public final void copyFrom(RouteSearchOptions source) {
        this.maxDistance = source.maxDistance;
        this.maxTime = source.maxTime;
        this.maxToll = source.maxToll;
        this.maxTransfers = source.maxTransfers;
        this.searchType = source.searchType;
        NTCarSection.CarSpec sourceSection = source.carSection;
        // Reset first, so a source with no car spec, or one whose six limits are all -1, leaves
        // null; for example maxHeight 3 with the rest at -1 keeps a copy.
        this.carSection = null;
        if (sourceSection != null) {
            NTCarSection.CarSpec spec = new NTCarSection.CarSpec(sourceSection);
            // Keep the copy only when at least one limit is set
            if (spec.maxHeight > -1 || spec.maxWidth > -1 || spec.maxLength > -1 || spec.maxWeight > -1 || spec.maxAxleWeight > -1 || spec.maxLoad > -1) {
                this.carSection = new NTCarSection.CarSpec(spec);
            }
        }
        // searchFilter ends up non-null exactly when the source's is.
        this.searchFilter = null;
        if (source.searchFilter != null) {
            this.searchFilter = new RouteSearchThresholds();
        }
        this.allowHighway = source.allowHighway;
    }
}
