package com.sysazo.local.trafficmap.data.trafficmap.config

/**
 * emptyImagePath and moveArea default to null and may be omitted; baseArea has no default and must
 * be passed, even when null.
 */
data class TrafficMapAreaConfig(
    /** エリアid */
    val areaId: Int,
    /** エリア名称 */
    val areaName: String,
    /** エリアタグ */
    val areaTag: String,
    /** エリアコード */
    val areaCode: String,
    val row: Int,
    val col: Int,

    /** 最大スケール */
    val scaleMax: Int,
    /** 最小スケール */
    val scaleMin: Int,
    /** エリア基準x座標 */
    val baseX: Int,
    /** エリア基準y座標 */
    val baseY: Int,

    /** 基準エリア */
    val baseArea: TrafficMapBaseArea?,


    /** データパス */
    val dataPath: String,
    /** 画像パス */
    val imagePath: String,
    /** Zip画像パス */
    val imageZipPath: String,

    /** バックグランドカラー */
    val bgColor: Int,
    /** 空画像カラー */
    val emptyImageColor: Int,
    /** 空画像パス */
    val emptyImagePath: String? = null,

    /** 移動エリア */
    val moveArea: List<TrafficMapMoveArea>? = null,
)
