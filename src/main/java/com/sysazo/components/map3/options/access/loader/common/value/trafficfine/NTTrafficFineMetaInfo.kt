package com.sysazo.components.map3.options.access.loader.common.value.trafficfine

/**
 * The fine traffic information's meta data: the serial of the data now served.
 */
class NTTrafficFineMetaInfo(val serial: String)
