/*
 * Shows a cancelable alert dialog for picking a route-search date and time, backed by a view model
 * that receives this dialog as its navigator. onCreate builds the view model, and onCreateDialog
 * then inflates the data-bound layout. It seeds the view model with the basis and date from the
 * navigation arguments and wires a day pager whose items can open a calendar picker. Calendar
 * picks reach the view model through onSelected and pager swipes through selectedPosition.
 * updateDateSetting publishes the result under NAV_RESULT_KEY_SELECTED_DATE and closes the dialog.
 */
package com.sysazo.local.trafficmap.presentation.datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TimePicker
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.presentation.widget.dialog.DiDialogFragment
import app.common.DatePickerCallback
import app.common.createDatePickerDialog
import app.databinding.RouteSearchDateTimePickerBinding
import java.util.Calendar
import java.util.Date
import app.ui2.setNavResult
import app.ui2.toast

class RouteSearchDateTimePickerDialog : DiDialogFragment(),
    DatePickerCallback,
    RouteSearchDateTimePickerNavigator {

    /**
     * Assigned in onCreate, which runs before onCreateDialog reads it through setupView.
     */
    private lateinit var viewModel: RouteSearchDateTimePickerViewModel

    /**
     * Kept so a repeated tap does not open a second calendar and so onPause can close it.
     */
    private var datePickerDialog: DatePickerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives this dialog as its navigator
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // If modelClass is not this view model's class, cast throws and runCatching turns
                // it into null, so requireNotNull below fails with the message instead.
                val created = runCatching {
                    modelClass.cast(RouteSearchDateTimePickerViewModel(this@RouteSearchDateTimePickerDialog))
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        // Scoped to this fragment, so the factory runs only when the fragment's store holds no
        // instance yet.
        viewModel = ViewModelProvider(this, factory)[RouteSearchDateTimePickerViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext()).apply {
            setupView(this)
        }.create().apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    private fun setupView(builder: AlertDialog.Builder) {
        val layoutInflater = LayoutInflater.from(context)

        val binder = DataBindingUtil.inflate<RouteSearchDateTimePickerBinding>(
            layoutInflater,
            R.layout.dialog_route_search_date_time_picker,
            null,
            false
        )
        binder.setViewModel(viewModel)

        // 開始・終了タブの状態
        val basis = RouteSearchDateTimePickerDialogArgs.fromBundle(arguments ?: Bundle()).basis
        viewModel.basis.set(basis)
        viewModel.initTabPosition.set(basis.ordinal)
        // 選択した日付と時間
        val selectedDate = DateFormat.DATETIME_UNIT_MINUTE
            .toDate(RouteSearchDateTimePickerDialogArgs.fromBundle(arguments ?: Bundle()).dateString) ?: Date()
        viewModel.selectedDate = selectedDate

        binder.root.run {
            // 24時間表記に変更
            findViewById<TimePicker>(R.id.time_picker)!!.setIs24HourView(true)
            setupDatePicker(this)
        }
        builder.setView(binder.root)
    }

    private fun setupDatePicker(v: View) {
        val pager = v.findViewById<ViewPager>(R.id.date_pager)!!
        pager.run {
            // The pager gets the earliest allowed day in millis and the day count. Its item
            // callback opens a calendar starting at selectedDate and bounded by maxPastDate and
            // maxFutureDate.
            adapter = DateTimePagerAdapter(
                viewModel.maxPastDate.timeInMillis,
                viewModel.numberOfDay
            ) {
                if (datePickerDialog?.isShowing == true) return@DateTimePagerAdapter
                createDatePickerDialog(
                    requireContext(),
                    viewModel.selectedDate,
                    viewModel.maxPastDate.time,
                    viewModel.maxFutureDate.time,
                    null,
                    this@RouteSearchDateTimePickerDialog
                ).also { datePickerDialog = it }.show()
            }
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // nop.
                }

                // Each swipe forwards the new page index to the view model.
                override fun onPageSelected(position: Int) {
                    viewModel.selectedPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // nop.
                }
            })
        }
    }

    /**
     * The result is set before dismissing, so it is published before the dialog closes.
     */
    override fun updateDateSetting(data: RouteSearchDateSelectedDate) {
        setNavResult(NAV_RESULT_KEY_SELECTED_DATE, data)
        dismissDialog()
    }

    override fun dismissDialog() {
        dismiss()
    }

    /**
     * Called with the day picked in the calendar and handed to the view model.
     */
    override fun onSelected(cal: Calendar) {
        viewModel.setDay(cal)
    }

    override fun onNeutral() {
        // do nothing.
    }

    override fun showToast(@StringRes messageResId: Int) {
        activity?.toast(messageResId)
    }

    /**
     * Leaving the screen closes the calendar and this dialog without publishing a result.
     */
    override fun onPause() {
        super.onPause()

        datePickerDialog?.dismiss()
        dismiss()
    }

    /**
     * Receivers of the navigation result must read it with this same key.
     */
    companion object {
        // ナビゲーション結果Key
        const val NAV_RESULT_KEY_SELECTED_DATE =
            "nav_result_route_search_date_time_picker_selected_date"
    }

}
