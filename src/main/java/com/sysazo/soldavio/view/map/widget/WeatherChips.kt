/*
 * Subclasses Material ChipGroup with no added behavior; @JvmOverloads generates the constructor
 * overloads that layout inflation calls.
 */
package com.sysazo.soldavio.view.map.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.chip.ChipGroup

class WeatherChips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ChipGroup(context, attrs, defStyleAttr)
