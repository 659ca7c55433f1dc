package com.sysazo.soldavio.view.map.widget

import android.content.Context
import android.util.AttributeSet
import clearMapType.CalloutState

/**
 * カメラ俯瞰/2D切り替えボタン
 */
class LiveCameraChangeImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CalloutState(context, attrs, defStyleAttr)
