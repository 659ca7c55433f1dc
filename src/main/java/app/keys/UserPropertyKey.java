/*
 * Lists the keys for user properties, each constant holding a fixed key string that starts with
 * "nt_". Callers read that string through the public field, not through the constant's name.
 */
package app.keys;

import org.jetbrains.annotations.NotNull;

public enum UserPropertyKey {

    /**
     * アプリ情報
     */
    INFO("nt_info"),

    /**
     * 決済種類
     */
    PAYMENT_TYPE("nt_payment_type"),

    /**
     * キャリア情報
     */
    CARRIER("nt_carrier"),

    /**
     * Push 許諾状態
     */
    PUSH_ALLOWED("nt_push_allowed"),

    /**
     * インストール日付
     */
    INSTALL_DATE("nt_install_date"),

    /**
     * 起動回数
     */
    START_COUNT("nt_start_count"),

    /**
     * アプリ情報取得日付
     */
    INFO_UPDATE_DATE("nt_info_update_date"),

    /**
     * 運賃区分
     */
    FARE_SEARCH_PAYMENT_DIVISION("nt_fs_payment_division"),

    /**
     * 充電区分
     */
    CHARGE_DIVISION("nt_charge_division"),

    /**
     * ライブカメラ登録数
     */
    LIVE_CAMERA_BOOKMARK_COUNT("nt_livecam_save_count"),

    /**
     * 交通情報登録数
     */
    TRAFFIC_ROAD_BOOKMARK_COUNT("nt_road_save_count");


    /**
     * Set once by the constructor and never reassigned, so each constant always maps to the same
     * key string.
     */
    @NotNull
    public final String string;

    UserPropertyKey(String string) {
        this.string = string;
    }
}
