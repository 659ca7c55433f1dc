package navi.guidance;

import com.sysazo.components.routesearch.search.NTCarSection;

public final class RouteSearchOptions {
    public int maxDistance;
    public int maxTime;
    public int maxToll;
    public int maxTransfers;
    public NTCarSection.b_2 carSection;
    public com.sysazo.components.routesearch.search.e_2 searchFilter;
    public com.sysazo.components.routesearch.search.g_2 searchType;
    public boolean allowHighway;

    /**
     * Defaults: standard search type with highways allowed. The car section and search filter stay
     * null.
     */
    public RouteSearchOptions() {
        this.maxDistance = 15;
        this.maxTime = 300;
        this.maxToll = 100;
        this.maxTransfers = 5;
        this.searchType = com.sysazo.components.routesearch.search.g_2.STANDARD;
        this.allowHighway = true;
    }

    /**
     * Applies the defaults first, then copyFrom overwrites every field, so source must not be
     * null.
     */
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
        NTCarSection.b_2 sourceSection = source.carSection;
        // Cleared first so that a null source section leaves no car section.
        this.carSection = null;
        if (sourceSection != null) {
            NTCarSection.b_2 spec = new NTCarSection.b_2(sourceSection);
            // Keep the copy only when at least one limit is set
            if (spec.c > -1 || spec.m > -1 || spec.n > -1 || spec.o > -1 || spec.p > -1 || spec.q > -1) {
                this.carSection = new NTCarSection.b_2(spec);
            }
        }
        // Cleared first. A new filter is created only when the source has one.
        this.searchFilter = null;
        if (source.searchFilter != null) {
            this.searchFilter = new com.sysazo.components.routesearch.search.e_2();
        }
        this.allowHighway = source.allowHighway;
    }
}
