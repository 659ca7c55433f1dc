/*
 * Implemented to receive the string of the index row that was clicked.
 */
package com.sysazo.local.trafficmap.presentation.widget.listindex

interface ListIndexCallback {

    fun onClick(index: String)
}
