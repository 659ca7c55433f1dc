package navigation.events;

import com.sysazo.components.navi.navigation.GuideStatusHolder;
import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.RerouteContext;

import app.guide.CarLocation;
import app.guide.GuidanceInfo;

import app.routesearch.async.RouteResultStore;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Navigation session callbacks. Every method is abstract, so an implementer must supply all of
 * them, even as empty bodies. Every object parameter is marked NotNull. onPositionUpdate receives
 * both the previous and the current route result, so a handler can compare them without keeping
 * its own copy.
 */
public interface NavigationEventListener {
    /**
     * ナビゲーション開始時呼び出し.
     */
    void onStart();

    /**
     * ナビゲーション停止呼び出し.
     */
    void onStop();

    /**
     * ナビ開始時元経路設定後の呼び出し.
     *
     * @param routeResult 元経路探索結果.
     */
    void onRouteSearchResult(@NotNull RerouteContext routeResult);

    /**
     * 車両状態が変更された場合の呼び出し.
     *
     * @param nextGuidance 次の案内
     * @param carLocation  車位置
     * @param guideStatus  ナビ状態
     */
    void onStateChanged(@NotNull GuidanceInfo nextGuidance, @NotNull CarLocation carLocation, @NotNull GuideStatusHolder.GuideStatus guideStatus);

    /**
     * 案内ポイント呼び出し.
     *
     * @param guidancePoints 案内ポイント
     */
    void onGuidancePoints(@NotNull final List<? extends NTGpInfo.NTLandmarkInfo> guidancePoints);

    /**
     * リルート時呼び出し.
     */
    void onReroute();

    /**
     * 位置情報取得呼び出し.
     */
    void onLocationFix(@NotNull final RouteResultStore routeSearchResult);

    /**
     * フォアグラウンド呼び出し.
     */
    void onResume();

    /**
     * バックグランド呼び出し.
     */
    void onPause();

    /**
     * 現在地マップマッチング時呼び出し.
     *
     * @param routeSearchResult 経路.
     */
    void onMapMatch(@NotNull RouteResultStore routeSearchResult);

    /**
     * 位置情報更新時現在地に関する情報更新呼び出し.
     *
     * @param prevRouteResult 前回経路.
     * @param currentRouteResult 次回経路.
     */
    void onPositionUpdate(@NotNull RouteResultStore prevRouteResult, @NotNull RouteResultStore currentRouteResult);

    /**
     * 現在地の経路から外れた場合に呼び出しを受け取ります。
     */
    void onDeviation();

    /**
     * 目的地到着時呼び出し.
     */
    void onArrival();

    /**
     * ナビゲーション終了呼び出し.
     */
    void onFinish();

    /**
     * ナビゲーションキャンセル呼び出し.
     */
    void onCancel();

    /**
     * 現在地が経路セクション変更時呼び出し.
     *
     * @param routeSection 経路セクション
     */
    void onRouteSection(@NotNull final NTRouteSection routeSection);

    /**
     * トンネルに入る時の呼び出しを受け取ります。
     */
    void onTunnelEnter();

    /**
     * トンネルを抜けた時の呼び出しを受け取ります。
     */
    void onTunnelExit();

    /**
     * 降水予報情報
     *
     * @param forecast 降水予報情報
     */
    void onWeatherForecast(@NotNull final NTWeatherForecastInfo forecast);

    /**
     * 突発的な降雨情報
     *
     * @param rainInfo 降雨情報
     */
    void onSuddenRain(@NotNull final NTWeatherSuddenRainInfo rainInfo);

    /**
     * 経路内の警報情報
     *
     * @param alertInfo 警報情報
     */
    void onWeatherAlert(@NotNull final NTWeatherAlertInfo alertInfo);
}
