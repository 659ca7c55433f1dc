package com.sysazo.components.map3.options.access.loader.common.value.roadwidth

/**
 * The road width data's meta data: the serial of the data now served.
 */
class NTRoadWidthMetaInfo(val serial: String)
