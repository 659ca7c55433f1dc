/*
 * Asks a component whether switching into tracking mode is currently allowed.
 */
package com.sysazo.local.trafficmap.presentation

interface OnChangeToTrackingModeHandler {
    fun canChangeToTrackingMode() : Boolean
}
