/*
 * Plain AppCompatImageButton subclass whose @JvmOverloads constructor generates the one-, two- and
 * three-argument forms used by code and XML inflation.
 */
package com.sysazo.soldavio.view.map.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

class WeatherMapImageButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr)
