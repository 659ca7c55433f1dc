/*
 * Plain mutable holder of reroute state, with no validation and no defaults beyond Java's.
 * addSectionParams reads the index, position, result-flag and time fields, and HeaderBuilder reads
 * section and routeId, so section must be set.
 */
package com.sysazo.components.routesearch.search;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Date;

/**
 * 再探索に必要なコンテキスト情報.
 *
 */
public final class RerouteContext {

    /** 対象のセクション. */
    public NTRouteSection section;
    /** サブルートのインデックス. */
    public int subrouteIndex;
    /** リンクのインデックス. */
    public int linkIndex;
    /** 現在位置. */
    public NTGeoLocation currentPosition;
    /** ルート結果フラグ. */
    public boolean routeResultFlag;
    /** 指定時刻. */
    public Date specifyTime;
    /** ルートID. */
    public String routeId;
    public String routeKey;
    public int routeTotal;
    public int routeIndex;
    public boolean dataFlag;
}
