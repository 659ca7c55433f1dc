/*
 * Binding helpers that pass a nullable number to the view's model, which shows "--" for null.
 */
@file:JvmName("UnitTextViewKt")

package com.sysazo.local.trafficmap.presentation.widget.text

fun setDistance(textView: UnitTextView, distance: Int?) {
    textView.viewModel.setDistance(distance)
}

fun setYen(textView: UnitTextView, yen: Int?) {
    textView.viewModel.setYen(yen)
}

fun setPercent(textView: UnitTextView, percent: Int?) {
    textView.viewModel.setPercent(percent)
}
