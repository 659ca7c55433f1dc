/*
 * Callback contract between the defined-regulation manager and its host. The host supplies
 * clickability, the icon map, the category set and the bike filter, and it receives notices for
 * icon clicks, metadata updates and status updates.
 */
package com.sysazo.components.map3.render.manager.definedregulation;

import java.util.Map;
import java.util.Set;

import app.soldavo.RegulationLabel;
import app.traffic.RegulationType;
import app.traffic.SeasonalClosure;

/**
 * The icon map and category set use the same types that NTDefinedRegulationCondition exposes
 * through its getters.
 */
public interface NTDefinedRegulationManagerListener {

    /**
     * 交通規制がクリック可能な状態かを取得します.
     *
     * @return {@code true}:クリック可能状態
     */
    boolean isDefinedRegulationClickable();

    /**
     * 定義済み規制のアイコンマップを取得します.
     *
     * @return 定義済み規制のアイコンマップ
     */
    Map<RegulationType, Integer> getRegulationIconMap();

    /**
     * 交通規制カテゴリ種別を取得します.
     *
     * @return 交通規制カテゴリ種別
     */
    Set<SeasonalClosure> getRegulationCategoryList();

    /**
     * バイク規制情報フィルタを取得します.
     *
     * @return バイク規制情報フィルタ
     */
    NTDefinedRegulationBikeSetting getBikeSetting();

    /**
     * 定義済み規制アイコンをクリックした事を通知します.
     *
     * @param label 定義済み規制情報
     */
    void onDefinedRegulationLabelClick(RegulationLabel label);

    /**
     * 定義済み規制のメタ情報更新通知します.
     */
    void notifyUpdateMetadata();

    /**
     * 定義済み規制の更新通知します.
     */
    void notifyStatusUpdate();
}
