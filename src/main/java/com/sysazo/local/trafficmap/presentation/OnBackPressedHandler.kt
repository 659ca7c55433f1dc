/*
 * Lets a component react to a back press and report a Boolean result.
 */
package com.sysazo.local.trafficmap.presentation

interface OnBackPressedHandler {
    fun onBackPressed() : Boolean
}
