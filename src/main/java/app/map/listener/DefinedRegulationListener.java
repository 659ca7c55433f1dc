/*
 * A single callback that delivers changed defined-regulation data, which is declared nullable.
 */
package app.map.listener;

import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData;

import org.jetbrains.annotations.Nullable;

public interface DefinedRegulationListener {
    void onRegulationChanged(@Nullable NTDefinedRegulationData data);
}
