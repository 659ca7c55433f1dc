package com.sysazo.components.routesearch.search;

/**
 * ルートバリエーション探索の追加指定です。
 */
public enum RouteVariationCustomize {
    /** 高速道路の IC をずらして料金を抑えたルートを追加する */
    HIGHWAY_TOLL_SAVING
}
