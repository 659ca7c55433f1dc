package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

/**
 * The properties of a cherry blossom spot: its code, which tells spots apart.
 */
data class NTCherryBlossomPointProperty(val code: String)
