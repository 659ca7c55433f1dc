package go;

import com.sysazo.components.navi.navigation.GuideStatusHolder;

import app.guide.CarLocation;
import app.guide.GuidanceInfo;

/**
 * What the navigation API tells the app about route guidance: its start, its end and each
 * guidance update with the car's position.
 */
public interface NaviCallbackAdapter {

    void onNavigationStart();

    void onNavigationEnd();

    void onGuidanceUpdate(GuidanceInfo guidanceInfo, CarLocation positionData, GuideStatusHolder.GuideStatus status);
}
