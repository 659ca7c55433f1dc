/*
 * Shows a duration as hour and minute values with unit labels, inflated from
 * widget_time_text_view. At runtime it binds the layout to its own TimeTextViewModel and copies
 * the value font size, unit font size and bold flag from the XML attributes into that model. Later
 * changes go through the model, for example via setTotalTime and setTextColor. In the layout
 * editor it skips data binding and applies the same attributes straight to the four TextViews.
 * Colours are never read from attributes here.
 */
package com.sysazo.local.trafficmap.presentation.widget.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.sysazo.local.trafficmap.R
import app.databinding.TimeTextBinding
import app.ui.bindings.setTextSizeRes

class TimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These defaults are resource ids, not sizes, and are used when an attribute is absent.
     */
    companion object {
        const val DEFAULT_IS_BOLD = false
        const val DEFAULT_TIME_FONT_SIZE = R.dimen.text_size_medium
        const val DEFAULT_UNIT_FONT_SIZE = R.dimen.text_size_small
    }

    /**
     * Declared before init, so it is already assigned when init stores attribute values in it.
     */
    val viewModel: TimeTextViewModel = TimeTextViewModel()

    init {
        if (isInEditMode) {
            val view = LayoutInflater.from(context).inflate(R.layout.widget_time_text_view, this, true)

            // Reads the UnitTextView styleable, which UnitTextView also uses, in both branches.
            val attr = context.obtainStyledAttributes(attrs, R.styleable.UnitTextView)

            val valueSize = attr.getResourceId(
                R.styleable.UnitTextView_valueFontSize,
                DEFAULT_TIME_FONT_SIZE
            )
            setTextSizeRes(view.requireViewById<TextView>(R.id.hour), valueSize)
            setTextSizeRes(view.requireViewById<TextView>(R.id.minute), valueSize)

            val unitSize = attr.getResourceId(
                R.styleable.UnitTextView_unitFontSize,
                DEFAULT_UNIT_FONT_SIZE
            )
            setTextSizeRes(view.requireViewById<TextView>(R.id.hour_unit), unitSize)
            setTextSizeRes(view.requireViewById<TextView>(R.id.minute_unit), unitSize)

            val isBold = attr.getBoolean(R.styleable.UnitTextView_isBold, DEFAULT_IS_BOLD)
            // Bold applies to both values and both unit labels.
            if (isBold) {
                val boldTypeface = Typeface.DEFAULT_BOLD
                view.requireViewById<TextView>(R.id.hour).typeface = boldTypeface
                view.requireViewById<TextView>(R.id.hour_unit).typeface = boldTypeface
                view.requireViewById<TextView>(R.id.minute).typeface = boldTypeface
                view.requireViewById<TextView>(R.id.minute_unit).typeface = boldTypeface
            }

            // Recycled only after the last read; the TypedArray must not be used afterwards.
            attr.recycle()
        } else {
            // attachToParent is true, so the bound root becomes a child of this view.
            val binding: TimeTextBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.widget_time_text_view,
                this,
                true
            )
            binding.setViewModel(this.viewModel)

            val attr = context.obtainStyledAttributes(attrs, R.styleable.UnitTextView)

            this.viewModel.timeFontSize.set(
                attr.getResourceId(
                    R.styleable.UnitTextView_valueFontSize,
                    DEFAULT_TIME_FONT_SIZE
                )
            )
            this.viewModel.unitFontSize.set(
                attr.getResourceId(
                    R.styleable.UnitTextView_unitFontSize,
                    DEFAULT_UNIT_FONT_SIZE
                )
            )
            this.viewModel.isBold.set(attr.getBoolean(R.styleable.UnitTextView_isBold, false))

            attr.recycle()
        }
    }
}
