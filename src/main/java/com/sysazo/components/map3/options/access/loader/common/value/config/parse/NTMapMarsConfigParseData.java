package com.sysazo.components.map3.options.access.loader.common.value.config.parse;

/**
 * The map's configuration as parsed from the server's answer; the configuration manager holds it.
 */
public class NTMapMarsConfigParseData {
}
