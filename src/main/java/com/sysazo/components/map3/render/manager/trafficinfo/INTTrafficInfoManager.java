package com.sysazo.components.map3.render.manager.trafficinfo;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Map;

import app.traffic.RestrictionType;

import app.soldavo.TrafficRegulationLabel;

/**
 * 渋滞情報管理クラスのinterface
 */
public interface INTTrafficInfoManager {

    /**
     * マップにルートが表示されているか取得する.
     *
     * @return ルートが表示されている場合はtrue
     */
    boolean hasRouteOnMap();

    /**
     * 渋滞クリック時に呼び出す.
     *
     * @param dataFine クリックした渋滞のデータ
     * @param location クリック座標
     */
    void onCongestionClick(NTTrafficCongestionData dataFine, NTGeoLocation location);

    /**
     * 規制表示クリック時に呼び出す
     *
     * @param label 規制データ
     */
    void onRegulationLabelClick(TrafficRegulationLabel label);

    /**
     * ルート沿い表示判定処理をリクエストする.
     *
     * @param location 判定時の地図中心
     * @return リクエストの結果
     */
    boolean requestCheckAlongRoute(NTGeoLocation location);

    /**
     * 地図の更新をリクエストする.
     */
    void requestInvalidate();

    /**
     * 更新結果の日時取得をリクエストする.
     */
    void requestUpdateResultDate();

    /**
     * ルート沿い表示有効時かどうか.
     *
     * @return ルート沿い表示有効時の場合はtrue
     */
    boolean isAlongRouteEmphasisEnable();

    /**
     * 規制アイコンマップを取得する.
     *
     * @return 規制アイコンマップ
     */
    Map<RestrictionType, Integer> getRegulationIconMap();

    /**
     * 規制アイコンの基準となるスケールを取得する.
     *
     * @return アイコンを表示するスケール
     */
    float getRegulationIconBaseScale();

    /**
     * 規制アイコンのスケール補正を計算する.
     *
     * @param shouldEmphasis 強調するアイコンかどうか. trueの場合は強調するアイコンとする.
     * @return スケール補正値
     */
    float calculatedRegulationIconScale(boolean shouldEmphasis);

}
