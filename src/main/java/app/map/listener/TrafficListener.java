/*
 * Callbacks that deliver regulation data, congestion data and the Date of the traffic information,
 * each as its own update, with no nullability declared.
 */
package app.map.listener;

import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionData;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;

import java.util.Date;

public interface TrafficListener {
    void onRegulationUpdate(NTTrafficRegulationData regulationData);

    void onCongestionUpdate(NTTrafficCongestionData congestionData);

    void onUpdateTrafficTime(Date date);
}
