/*
 * Lets a component veto opening or closing the contents page; both default to allowing it.
 */
package com.sysazo.local.trafficmap.presentation

interface OnContentsPageHandler {
    fun canOpenContentsPage() : Boolean = true
    fun canCloseContentsPage() : Boolean = true
}
