/*
 * Helpers that write text into a CustomTextSwitcher. The setSwitchText pair set isAnimation and
 * then go through the overridden setText, so the slide direction follows whether the text is
 * empty. The diff helpers turn a signed change in charge, distance or minutes into text with a
 * sign prefix. They then color the switcher's next view and call the two-argument setText, so the
 * change always slides in from the top.
 */
@file:JvmName("CustomTextSwitcherKt")

package com.sysazo.local.trafficmap.presentation.widget

import com.sysazo.local.trafficmap.R
import app.common.formatDistanceWithOptions as distance
import android.content.Context
import android.widget.TextView

/** アニメーションあり */
fun setSwitchText(textSwitcher: CustomTextSwitcher, string: Int, isAnimation: Boolean = true){
    // The flag stays on the switcher, so later plain setText calls keep this setting.
    textSwitcher.isAnimation = isAnimation
    val text = textSwitcher.context.getString(string)
    textSwitcher.setText(text)
}

/** アニメーションあり */
fun setSwitchText(textSwitcher: CustomTextSwitcher, string: String, isAnimation: Boolean = true){
    textSwitcher.isAnimation = isAnimation
    textSwitcher.setText(string)
}

/**
 * テキストアニメーションで料金差分を表示
 */
fun CustomTextSwitcher.setDiffCharge(charge: Int, color: Int) {
    /** 料金差をセット */
    val yen = when {
        /** 同一料金 */
        charge == 0 -> {
            "±" + context.getString(R.string.yen, charge)
        }
        /** 上がる */
        charge > 0  -> {
            "+" + context.getString(R.string.yen, charge)
        }
        /** 下がる */
        else        -> {
            // Negative charges get no prefix, so any minus sign comes from formatting the number.
            context.getString(R.string.yen, charge)
        }
    }
    (nextView as TextView).setTextColor(color)
    // setText writes into nextView and then shows it, so coloring nextView first makes the
    // incoming text appear in the new color.
    setText(yen, true)
}

/**
 * テキストアニメーションで距離差分を表示
 */
fun CustomTextSwitcher.setDiffMeter(meter: Int, color: Int) {
    // Captures the import alias as a function reference before the local val named distance
    // shadows that name.
    val distanceFunc: (Context, Int) -> String = ::distance
    /** メーター単位をセット */
    val distance = when {
        /** 上がる */
        meter > 0 -> "+" + distanceFunc(context, meter)
        /** 下がる */
        else -> distanceFunc(context, meter)
    }
    /** 距離をセット */
    (nextView as TextView).setTextColor(color)
    setText(distance, true)
}

/**
 * テキストアニメーションで所要時間差分を表示
 */
fun CustomTextSwitcher.setDiffMinute(minute: Int, color: Int) {
    /** 所要時間差をセット */
    val diffTime = when {
        /** 同一時間 */
        minute == 0 -> "±0"
        /** 上がる */
        minute > 0 -> "+" + minute
        /** 下がる */
        else -> minute.toString()
    }
    // For example, 5 gives "+5", -3 gives "-3" and 0 gives "±0", and diff_minute then inserts that
    // text.
    val diffTimeString = context.getString(R.string.diff_minute, diffTime)
    /** テキストを設定 */
    (nextView as TextView).setTextColor(color)
    setText(diffTimeString, true)
}
