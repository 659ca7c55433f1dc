package com.sysazo.components.map3.render.manager.common.type;

/**
 * A feature whose geometry kind the map does not draw: only its id, type and properties are kept.
 */
public class NTGeoJsonNoneFeature extends NTGeoJsonFeature {
}
