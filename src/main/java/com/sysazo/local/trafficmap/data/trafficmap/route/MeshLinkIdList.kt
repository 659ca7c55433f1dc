/*
 * Wraps a list of string IDs in a value type that compares by its contents.
 */
package com.sysazo.local.trafficmap.data.trafficmap.route

data class MeshLinkIdList(val items: List<String>)
