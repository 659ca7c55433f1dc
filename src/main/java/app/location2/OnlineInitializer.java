/*
 * Context for online navigation that adds the base URL, request header callbacks, and weather and
 * GPS log properties. NaviServiceBase requires a non-empty base URL.
 */
package app.location2;

import app.navi.DealerCallbacks;
import properties.NaviLogProperties;
import properties.WeatherProperties;

/**
 * ユーザーの設定可能な項目セットを提供する
 */

public interface OnlineInitializer extends NavigationContext {

    WeatherProperties getWeatherProperties();

    String getBaseUrl();

    NaviLogProperties getJaltaTorProperties();

    DealerCallbacks getWebRequestConfig();
}
