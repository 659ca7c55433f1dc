/*
 * Bike regulation filter that pairs a set of selected engine capacities with a tandem on/off flag.
 */
package com.sysazo.components.map3.render.manager.definedregulation;

import java.util.Set;

import app.traffic.EngineCapacity;

public class NTDefinedRegulationBikeSetting {

    /**
     * 選択中の排気量
     */
    private Set<EngineCapacity> mDisplacementSet;

    /**
     * タンデム規制 on/off
     */
    private boolean mIsTandem;


    /**
     * Leaves the displacement set null, so callers of getDisplacementSet must handle null.
     */
    public NTDefinedRegulationBikeSetting(boolean isTandem) {
        mIsTandem = isTandem;
    }

    public NTDefinedRegulationBikeSetting(Set<EngineCapacity> set, boolean isTandem) {
        // Stores the caller's set itself, so later changes to that set are visible here.
        mDisplacementSet = set;
        mIsTandem = isTandem;
    }

    public boolean isTandem() {
        return mIsTandem;
    }

    public Set<EngineCapacity> getDisplacementSet() {
        return mDisplacementSet;
    }

}
