/*
 * Registers one mapper for each tag. When a format is given, each tag is first rewritten with it,
 * and the raw tag is used if formatting yields null.
 */
package app.map.overlay3

import com.sysazo.components.map3.render.manager.mapspot.INTMapSpotLetteringStyleMapper
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringSimpleStyleMapper
import app.util.IcNameFormatter

/**
 * スタイルにタグを追加する
 */
fun NTMapSpotLetteringSimpleStyleMapper.putMapping(tags: List<String>, mapper: INTMapSpotLetteringStyleMapper, format: String? = null) {
    tags.forEach{
        putMapping(format?.`run`{ IcNameFormatter.format(it, this)?: it } ?: it, mapper)
    }
}
