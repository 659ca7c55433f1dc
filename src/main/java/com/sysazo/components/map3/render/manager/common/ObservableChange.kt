package com.sysazo.components.map3.render.manager.common

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Property delegate of the managers and their conditions: holds the value and, when a set gives a
 * value other than the one held, runs onChange after storing it. Setting the same value again
 * runs nothing.
 */
fun <T> observableChange(initialValue: T, onChange: (() -> Unit)? = null) =
    object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            if (oldValue != newValue) onChange?.invoke()
        }
    }
