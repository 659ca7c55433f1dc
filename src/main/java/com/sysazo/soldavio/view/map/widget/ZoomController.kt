package com.sysazo.soldavio.view.map.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * ズームの±ボタン.
 */
class ZoomController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
