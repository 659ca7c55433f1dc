/*
 * Key names and values for tracking parameters: action and tag are the keys, and the rest are the
 * first-introduction tag value and its view and click action values.
 */
package com.sysazo.local.trafficmap.usecase

object LogParameter {
    const val KEY_ACTION = "action"
    const val KEY_TAG = "tag"
    const val KEY_TAG_FIRST_INTRODUCTION = "first_introduction"

    const val KEY_ACTION_FIRST_INTRODUCTION_VIEW = "first_introduction_view"
    const val KEY_ACTION_FIRST_INTRODUCTION_CLICK_FREE = "first_introduction_click_free"
    const val KEY_ACTION_FIRST_INTRODUCTION_CLICK_MEMBER = "first_introduction_click_member"
    const val KEY_ACTION_FIRST_INTRODUCTION_CLICK_MORE = "first_introduction_click_more"
}
