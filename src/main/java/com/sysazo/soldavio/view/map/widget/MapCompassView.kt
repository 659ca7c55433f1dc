package com.sysazo.soldavio.view.map.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * コンパス.
 */
class MapCompassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
