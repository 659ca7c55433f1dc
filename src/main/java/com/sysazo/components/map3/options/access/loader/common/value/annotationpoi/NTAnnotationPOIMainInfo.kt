/*
 * Parses a Geobuf protobuf payload into a list of annotation POI point features, each pairing a
 * feature's location with property values read by fixed keys. Because the constructor is private,
 * instances come only from createDefaultValue, which holds an empty list, or from
 * createFromProtoBufData. That function runs Geobuf parseFrom, then converts the result with
 * NTGeoBufRoot.parse and keeps only point features. It returns the empty default on empty input,
 * on a null result from either step, or on a protobuf or index error.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi

import com.google.protobuf.InvalidProtocolBufferException
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIPointFeature
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot

/**
 * アノテーションPOIのMainInfoクラスです。
 *
 * @param pointFeatureList アノテーションPOIのポイント地物のリスト
 */
class NTAnnotationPOIMainInfo private constructor(
    val pointFeatureList: List<NTAnnotationPOIPointFeature>
) {
    companion object {
        /**
         * protobufデータ解析のKey値
         */
        private const val KEY_PROVIDER_ID = "providerid"
        private const val KEY_SPOT_ID = "spotid"
        private const val KEY_SPOT_NAME = "spotname"
        private const val KEY_NTJ_CODE = "ntjcode"
        private const val KEY_PRIORITY = "priority"
        private const val KEY_CROSS_POINT_ID = "crosspointid"

        /**
         *  データの無いデフォルト値の生成
         */
        fun createDefaultValue(): NTAnnotationPOIMainInfo {
            // Every failure path returns this, so callers get an empty list rather than null.
            return NTAnnotationPOIMainInfo(emptyList())
        }

        /**
         * protobufファイルから、メイン情報データの取得
         */
        fun createFromProtoBufData(protoBufData: ByteArray): NTAnnotationPOIMainInfo {
            // バイナリデータなし or 解析失敗は、デフォルト値を返す
            if (protoBufData.isEmpty()) return createDefaultValue()
            // Filled inside the loop below and dropped if parsing throws partway through.
            val outPut = mutableListOf<NTAnnotationPOIPointFeature>()
            try {
                // リクエストから受け取ったバイナリデータからprotobufのデータを生成する
                val proto3Data = Geobuf.Data.parseFrom(protoBufData) ?: return createDefaultValue()
                // protobufのルートデータに変換する
                val geoBufRoot = NTGeoBufRoot.parse(proto3Data, true) ?: return createDefaultValue()
                // Pointの構造のみ抜き出す
                geoBufRoot.features.forEach { feature ->
                    if (feature.geometry.geometryType != Geobuf.Data.Geometry.Type.POINT) {
                        // Features of any other geometry type are skipped; return@forEach acts
                        // like continue, so the loop goes on.
                        return@forEach
                    }
                    // A point feature whose geometry cannot be read as a point is also dropped.
                    // Numeric properties below are read as Long and narrowed with toInt, so values
                    // outside Int range wrap.
                    val pointGeometry = feature.geometry.asPointGeometry() ?: return@forEach
                    // Property(付帯情報)を抜き出す
                    val property = NTAnnotationPOIProperty(
                        feature.getPropertyAsString(KEY_PROVIDER_ID),
                        feature.getPropertyAsString(KEY_SPOT_ID),
                        feature.getPropertyAsString(KEY_SPOT_NAME),
                        feature.getPropertyAsLong(KEY_NTJ_CODE).toInt(),
                        feature.getPropertyAsLong(KEY_PRIORITY).toInt(),
                        feature.getPropertyAsString(KEY_CROSS_POINT_ID)
                    )
                    // Kept features stay in the order they appear in the root's feature list.
                    outPut.add(NTAnnotationPOIPointFeature(property, pointGeometry.location))
                }
                // A payload with no point features still yields a new instance with an empty list,
                // not the default.
                return NTAnnotationPOIMainInfo(outPut)
            } catch (e: InvalidProtocolBufferException) {
                // 解析に失敗した為、デフォルト値を返す
                return createDefaultValue()
            } catch (e: IndexOutOfBoundsException) {
                // 解析に失敗した為、デフォルト値を返す
                return createDefaultValue()
            }
        }
    }
}
