package com.sysazo.components.map3.render.manager.lorvano

/**
 * One road of the route-number layer.
 *
 * @property attr 道路種別: the palette's polyline code of the road, as text
 */
data class NTLorvaNoData(val attr: String)
