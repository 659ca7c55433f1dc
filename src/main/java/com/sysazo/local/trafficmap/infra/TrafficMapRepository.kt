package com.sysazo.local.trafficmap.infra

/**
 * These constants are file-private, so other files in this package cannot see them.
 */
private const val DIRECTORY = "trafficmap"
private const val CONFIG_JSON = "config.json"
private const val COLOR_JSON = "color.json"
private const val PASS = "YOUR_ZIP_PASSWORD"
private const val ZIP_FILE = "trafficmap.zip"
private const val VERSION = "VERSION"
private const val DEFAULT_SERIAL = "20120101"
private const val JSON_EXT = "json"
private const val ARROW_ANGLE = 45
private const val CENTER_PATH_CODE_SUFFIX = "3"
