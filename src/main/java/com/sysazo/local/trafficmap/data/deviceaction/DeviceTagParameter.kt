/*
 * Lists the parameter keys that device tags carry, plus some fixed values that those keys take.
 * There is no lookup function, so code reads the parameter string directly. Several entries share
 * one string, so going from a string back to an entry is not unique.
 */
package com.sysazo.local.trafficmap.data.deviceaction

/**
 * デバイスタグのパラメータ情報
 *
 */
enum class DeviceTagParameter(val parameter: String) {

    PAGE("page"),
    URL("url"),
    NURL("nurl"),
    ID("id"),
    FORWARD_DEVICE_TAG("forwardDeviceTag"),
    PASSWORD("password"),
    KEYWORD("keyword"),
    COORD("coord"),
    CONSIDER_DISTANCE_SCORE("considerDistanceScore"),
    PAGE_INDEX("pageIndex"),
    TITLE("title"),
    ADDRESS_CODE("addressCode"),
    AREA_CODE("areaCode"),
    AREA("area"),
    S_LON("s_lon"),
    S_LAT("s_lat"),
    S_NAME("s_name"),
    G_LON("g_lon"),
    G_LAT("g_lat"),
    G_NAME("g_name"),
    DATE("date"),
    BASIS("basis"),
    START_TIME("startTime"),
    GOAL_TIME("goalTime"),
    SOURCE_APP("sourceapp"),
    LAT("lat"),
    LON("lon"),
    ACTION("action"),
    VERSION("version"),
    ERROR_JSON("errorjson"),
    SUBJECT("subject"),
    BODY("body"),
    ADDRESS("address"),
    CODE("code"),
    PROV_ID("provId"),
    SPOT_ID("spotId"),
    NODE_ID("nodeId"),
    /**
     * These keys are camel case ("dLat"), while the drive course keys below are lower case
     * ("dlat"); the two sets are different keys.
     */
    D_LAT("dLat"),          //目的地の緯度
    D_LON("dLon"),          //目的地の経度
    D_NAME("dNm"),          //目的地の名前
    O_LAT("oLat"),          //出発地の緯度
    O_LON("oLon"),          //出発地の経度
    O_NAME("oNm"),          //出発地の名前
    PT_CD("pt_cd"),         // ポイントコード
    D_SPOT_CODE("dspotcode"), // 到着地のスポットコード
    JAM_AVOIDANCE("jamavoidance"), // 渋滞考慮フラグ
    /**
     * These two entries are values for the jamavoidance key, not keys themselves: "0" is off and
     * "1" is on.
     */
    JAM_AVOIDANCE_OFF("0"),
    JAM_AVOIDANCE_ON("1"),
    NTJ_SERVICE("ntj_service"),
    /**
     * "dlat", "dlon" and "dname" are the same strings as DRIVE_COURSE_DESTINATION_SPOT_LAT, _LON
     * and _NAME below.
     */
    DRIVE_D_LAT("dlat"),    // ドライブコースの目的地の緯度
    DRIVE_D_LON("dlon"),    // ドライブコースの目的地の経度
    DRIVE_D_NM("dname"),    // ドライブコースの目的地の名前
    /**
     * These three strings are the same as O_LAT, O_LON and O_NAME above.
     */
    DRIVE_O_LAT("oLat"),    // ドライブコースの出発地の緯度
    DRIVE_O_LON("oLon"),    // ドライブコースの出発地の経度
    DRIVE_O_NM("oNm"),      // ドライブコースの出発地の名前
    DRIVE_DATETIME("datetime"), // ドライブコースの時刻
    /**
     * Same string as BASIS; the two entries below are its values.
     */
    DRIVE_BASIS("basis"), // ドライブコースの時刻基準
    /**
     * Here "1" means the time is a start time and "0" means it is an arrival time.
     */
    DRIVE_BASIS_START("1"), // 出発時刻基準
    DRIVE_BASIS_GOAL("0"), // 到着時刻基準
    MODE("mode"), // 地図モード
    /**
     * Values for the mode key.
     */
    MAP_MODE_NORMAL("normal"), // 通常モード
    MAP_MODE_SATELLITE("satellite"), // 衛星写真モード
    MAP_MODE_ECO("eco"), // エコモード
    MAP_MODE_AR("ar"), // AR
    TYPE("type"), // manual=手動録画、impact=衝撃
    /**
     * Values for the type key.
     */
    DRIVE_RECORDER_MANUAL("manual"), // drive_recorderにつけるtype、手動録画ボタンを押した場合
    DRIVE_RECORDER_IMPACT("impact"), // drive_recorderにつけるtype、衝撃を検知した場合
    IS_TICKET("isTicket"), // チケットかどうか
    PURCHASE_ID("purchaseId"), // 購入ID
    /**
     * A fixed value meaning a restore rather than a purchase ID.
     */
    PURCHASE_ID_RESTORE("restore"), // 購入の復元
    FROM("from"), // 起動元
    PARAMS("params"), // deviceTag内のパラメータに利用するタグ
    CAMPAIGN("campaign"), // キャンペーン
    PIN("pin"), // ピン
    /**
     * Values for the pin key: "0" is on and "1" is off, the reverse of the jamavoidance pair, so
     * "1" cannot be read as on here.
     */
    PIN_ON("0"),
    PIN_OFF("1"),
    /**
     * Via-spot keys come in five numbered slots for code, name, latitude and longitude, each set
     * followed by the destination key; the destination strings repeat the DRIVE_D_* and
     * D_SPOT_CODE strings.
     */
    DRIVE_COURSE_VIA_SPOT_CODE_1("vspotcode1"),
    DRIVE_COURSE_VIA_SPOT_CODE_2("vspotcode2"),
    DRIVE_COURSE_VIA_SPOT_CODE_3("vspotcode3"),
    DRIVE_COURSE_VIA_SPOT_CODE_4("vspotcode4"),
    DRIVE_COURSE_VIA_SPOT_CODE_5("vspotcode5"),
    DRIVE_COURSE_DESTINATION_SPOT_CODE("dspotcode"),
    DRIVE_COURSE_VIA_SPOT_NAME_1("vname1"),
    DRIVE_COURSE_VIA_SPOT_NAME_2("vname2"),
    DRIVE_COURSE_VIA_SPOT_NAME_3("vname3"),
    DRIVE_COURSE_VIA_SPOT_NAME_4("vname4"),
    DRIVE_COURSE_VIA_SPOT_NAME_5("vname5"),
    DRIVE_COURSE_DESTINATION_SPOT_NAME("dname"),
    DRIVE_COURSE_VIA_SPOT_LAT_1("vlat1"),
    DRIVE_COURSE_VIA_SPOT_LAT_2("vlat2"),
    DRIVE_COURSE_VIA_SPOT_LAT_3("vlat3"),
    DRIVE_COURSE_VIA_SPOT_LAT_4("vlat4"),
    DRIVE_COURSE_VIA_SPOT_LAT_5("vlat5"),
    DRIVE_COURSE_DESTINATION_SPOT_LAT("dlat"),
    DRIVE_COURSE_VIA_SPOT_LON_1("vlon1"),
    DRIVE_COURSE_VIA_SPOT_LON_2("vlon2"),
    DRIVE_COURSE_VIA_SPOT_LON_3("vlon3"),
    DRIVE_COURSE_VIA_SPOT_LON_4("vlon4"),
    DRIVE_COURSE_VIA_SPOT_LON_5("vlon5"),
    DRIVE_COURSE_DESTINATION_SPOT_LON("dlon"),
    GROUP_DRIVE_JOIN_GROUP_CODE("groupCode"),
    TRAVEL_MASTER_ID("travelMasterId"),
    /**
     * The last entry has no semicolon because the enum declares no members.
     */
    TRAVEL_RALLY_ID("rallyId")
}
