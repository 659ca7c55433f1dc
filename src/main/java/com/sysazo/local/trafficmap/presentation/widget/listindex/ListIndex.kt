/*
 * A LinearLayout subclass with no behaviour of its own; setListIndex fills it with one row per
 * index string.
 */
package com.sysazo.local.trafficmap.presentation.widget.listindex

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ListIndex @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
