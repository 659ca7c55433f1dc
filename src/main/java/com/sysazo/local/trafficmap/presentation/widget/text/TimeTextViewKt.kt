/*
 * Binding helpers that write into the model of a TimeTextView; a null colour argument leaves that
 * colour unchanged.
 */
@file:JvmName("TimeTextViewKt")

package com.sysazo.local.trafficmap.presentation.widget.text

fun setTotalTime(textView: TimeTextView, minute: Int) {
    textView.viewModel.setTotalMinute(minute)
}

fun setTextColor(timeTextView: TimeTextView, unitColor: Int?, valueColor: Int?) {
    unitColor?.let { timeTextView.viewModel.unitFontColor.set(it) }
    valueColor?.let { timeTextView.viewModel.timeFontColor.set(it) }
}
