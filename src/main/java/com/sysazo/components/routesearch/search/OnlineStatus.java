package com.sysazo.components.routesearch.search;

/**
 * オンライン経路探索の失敗状態です。
 */
public enum OnlineStatus {
    /** 探索エラー（応答の解析失敗を含む） */
    ONLINE_ERROR,
    /** タイムアウト */
    ONLINE_TIMEOUT,
    /** 接続できない */
    ONLINE_CANNOTCONNECT,
    /** 中断 */
    ONLINE_ABORT
}
