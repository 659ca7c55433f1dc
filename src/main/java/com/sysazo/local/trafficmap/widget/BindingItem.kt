/*
 * Groupie item that takes its layout from layoutId and whose bind step just forwards the binding
 * and adapter position to the onBind lambda.
 */
package com.sysazo.local.trafficmap.widget

import androidx.annotation.LayoutRes
import com.xwray.groupie.databinding.BindableItem
import androidx.databinding.ViewDataBinding

/**
 * バインディングを用いるアイテムの基底クラス.
 */
abstract class BindingItem<T : ViewDataBinding>(
    @LayoutRes
    private val layoutId: Int,
    private val onBind: (binding: T, position: Int) -> Unit
) : BindableItem<T>() {

    override fun bind(binding: T, position: Int) {
        onBind.invoke(binding, position)
    }

    override fun getLayout(): Int = layoutId
}
