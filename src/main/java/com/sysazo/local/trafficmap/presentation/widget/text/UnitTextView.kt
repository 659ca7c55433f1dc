/*
 * Shows a number beside a unit label, inflated from widget_unit_text_view. At runtime it binds the
 * layout to its own UnitTextViewModel and copies the value and unit font sizes, the font colours
 * and the unit string from the XML attributes into that model. After that, the setters in
 * UnitTextViewKt update the number and the unit. In the layout editor it skips data binding and
 * applies the same attributes directly to the value and unit TextViews, resolving the colours
 * itself.
 */
package com.sysazo.local.trafficmap.presentation.widget.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sysazo.local.trafficmap.R
import app.databinding.UnitTextBinding
import app.ui.bindings.setTextSizeRes

class UnitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These defaults are resource ids used when an attribute is absent; the unit defaults to the
     * meter_unit string.
     */
    companion object {
        const val DEFAULT_VALUE_FONT_SIZE = R.dimen.text_size_medium
        const val DEFAULT_UNIT_FONT_SIZE = R.dimen.text_size_small
        const val DEFAULT_VALUE_FONT_COLOR = R.color.text_white
        const val DEFAULT_UNIT_FONT_COLOR = R.color.text_white
        const val DEFAULT_UNIT = R.string.meter_unit
    }

    /**
     * Declared before init, so it is already assigned when init writes attribute values into it.
     */
    val viewModel: UnitTextViewModel = UnitTextViewModel()

    init {
        if (isInEditMode) {
            val view = LayoutInflater.from(context).inflate(R.layout.widget_unit_text_view, this, true)

            // Uses the UnitTextView styleable, the same one TimeTextView reads.
            val attr = context.obtainStyledAttributes(attrs, R.styleable.UnitTextView)

            val valueSize = attr.getResourceId(
                R.styleable.UnitTextView_valueFontSize,
                DEFAULT_VALUE_FONT_SIZE
            )
            setTextSizeRes(view.requireViewById<TextView>(R.id.value), valueSize)

            val unitSize = attr.getResourceId(
                R.styleable.UnitTextView_unitFontSize,
                DEFAULT_UNIT_FONT_SIZE
            )
            setTextSizeRes(view.requireViewById<TextView>(R.id.unit), unitSize)

            // Here ContextCompat.getColor resolves each colour id to a colour int, while the
            // runtime path stores only the ids in the model.
            val valueColor = ContextCompat.getColor(
                context,
                attr.getResourceId(
                    R.styleable.UnitTextView_valueFontColor,
                    DEFAULT_VALUE_FONT_COLOR
                )
            )
            view.requireViewById<TextView>(R.id.value).setTextColor(valueColor)
            val unitColor = ContextCompat.getColor(
                context,
                attr.getResourceId(
                    R.styleable.UnitTextView_unitFontColor,
                    DEFAULT_UNIT_FONT_COLOR
                )
            )
            view.requireViewById<TextView>(R.id.unit).setTextColor(unitColor)

            val unit = attr.getResourceId(R.styleable.UnitTextView_unit, DEFAULT_UNIT)
            // setText with an int argument takes a string resource id.
            view.requireViewById<TextView>(R.id.unit).setText(unit)

            // Recycled after the last read; the TypedArray must not be used afterwards.
            attr.recycle()
        } else {
            // attachToParent is true, so the bound root becomes a child of this view.
            val binding: UnitTextBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.widget_unit_text_view,
                this,
                true
            )
            binding.setUnitTextViewModel(this.viewModel)

            val attr = context.obtainStyledAttributes(attrs, R.styleable.UnitTextView)

            this.viewModel.valueFontSize.set(
                attr.getResourceId(
                    R.styleable.UnitTextView_valueFontSize,
                    DEFAULT_VALUE_FONT_SIZE
                )
            )
            this.viewModel.unitFontSize.set(
                attr.getResourceId(
                    R.styleable.UnitTextView_unitFontSize,
                    DEFAULT_UNIT_FONT_SIZE
                )
            )
            this.viewModel.valueFontColor.set(
                attr.getResourceId(
                    R.styleable.UnitTextView_valueFontColor,
                    DEFAULT_VALUE_FONT_COLOR
                )
            )
            this.viewModel.unitFontColor.set(
                attr.getResourceId(
                    R.styleable.UnitTextView_unitFontColor,
                    DEFAULT_UNIT_FONT_COLOR
                )
            )
            // A later setDistance, setYen or setPercent call replaces this unit.
            this.viewModel.unit.set(attr.getResourceId(R.styleable.UnitTextView_unit, DEFAULT_UNIT))

            attr.recycle()
        }
    }
}
