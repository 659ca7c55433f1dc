package com.sysazo.components.map3.options.access.loader.common.value.config.parse;

/**
 * The map's configuration as the server sends it; the configuration manager holds the latest one
 * and asks again once a day.
 */
public class NTMapMarsConfigParseData {
}
