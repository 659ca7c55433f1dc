/*
 * Shows a dialog for picking a date and time: a day pager, a 24-hour time picker and a calendar
 * dialog opened by tapping a page, all bound to one view model. The starting date and the earliest
 * selectable day arrive as formatted strings in the arguments. Page swipes and calendar picks move
 * the view model's selectedDate, and the view model calls back through the navigator methods to
 * close the dialog or report a result. The target fragment receives the result if it implements
 * DateTimePickerDialogCallback.
 */
package com.sysazo.local.trafficmap.presentation.datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.databinding.DataBindingUtil
import app.common.DatePickerCallback
import app.common.createDatePickerDialog
import app.databinding.DateTimePickerDialogBinding
import app.ui2.show
import app.ui2.toast
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import java.util.Calendar
import java.util.Date

open class DateTimePickerDialog : DialogFragment(), DatePickerCallback,
    DateTimePickerDialogNavigator {

    lateinit var viewModel: DateTimePickerDialogViewModel
    private var datePickerDialog: DatePickerDialog? = null

    interface DateTimePickerDialogCallback {
        fun onSettingDate(date: Date): Boolean
        fun onSettingCurrentDate(date: Date)
    }

    /**
     * The factory passes this dialog as the view model's navigator, so the view model can call the
     * dismiss and result methods below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return requireNotNull(
                    runCatching { modelClass.cast(DateTimePickerDialogViewModel(this@DateTimePickerDialog)) }.getOrNull()
                ) { "casted object was null, check the Target type." }
            }
        }
        viewModel = ViewModelProvider(this, factory)[DateTimePickerDialogViewModel::class.java]
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            BUNDLE_KEY_DATETIME_STR,
            DateFormat.DATETIME_UNIT_MINUTE.toString(viewModel.selectedDate)
        )
    }

    /**
     * Closes both the calendar dialog and this dialog whenever the screen pauses, so neither stays
     * open across a pause.
     */
    override fun onPause() {
        super.onPause()
        datePickerDialog?.dismiss()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).apply {
            setupView(this)
        }.create().apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }

    private fun setupView(builder: AlertDialog.Builder) {
        val binding = DataBindingUtil.inflate<DateTimePickerDialogBinding>(
            LayoutInflater.from(context), R.layout.dialog_date_time_picker, null, false
        ).apply {
            setViewModel(this@DateTimePickerDialog.viewModel)
        }
        // Sets selectedDate before the minimum day, so setPastDate recomputes the page position
        // against the new minimum. When no usable date string is found, the selection falls back
        // to the current time.
        arguments?.let { bundle ->
            viewModel.apply {
                // 選択日をセットする
                selectedDate = DateFormat.DATETIME_UNIT_MINUTE.toDate(
                    bundle.getString(BUNDLE_KEY_DATETIME_STR) ?: Date().toString()
                ) ?: Date()

                // 選択可能な最小日をセットする
                bundle.getString(BUNDLE_KEY_PAST_DATETIME_STR)?.let { minDate ->
                    DateFormat.DATE.toDate(minDate)?.let { date -> setPastDate(date)
                    } }
            }
        }
        val root = binding.root
        (root.findViewById<TimePicker>(R.id.time_picker))!!.setIs24HourView(true)
        // The adapter must be attached before setInitPosition sets the current page.
        setupDatePicker(root)

        builder.setView(root)
        setInitPosition(root)
    }

    /**
     * 初期表示位置を設定
     */
    fun setInitPosition(v: View) {
        // Integer division by the milliseconds in a day keeps only whole days: a selection 3 days
        // and 5 hours after the minimum gives page 3. Zero or a negative result leaves the pager
        // on its first page.
        val pager = v.findViewById<ViewPager>(R.id.date_pager)!!

        // 選択された日時と選択可能な最小日の差分を求める
        val datePosition = ((viewModel.selectedDate.time - viewModel.maxPastDate.time.time) / 86400000).toInt()
        if (datePosition > 0) {
            pager.currentItem = datePosition
        }
    }

    fun setupDatePicker(v: View) {
        val pager = v.findViewById<ViewPager>(R.id.date_pager)!!

        // 日付リスト
        val dateTimePagerAdapter = DateTimePagerAdapter(viewModel.maxPastDate.timeInMillis, viewModel.numberOfDay) {
            // Ignores repeated taps while a calendar dialog is already showing, so only one is
            // open at a time.
            if (datePickerDialog?.isShowing == true) return@DateTimePagerAdapter
            val context = requireContext()
            // The calendar is limited to the view model's minimum and maximum dates, and this
            // dialog receives the pick through onSelected.
            val dialog = createDatePickerDialog(
                context,
                viewModel.selectedDate,
                viewModel.maxPastDate.time,
                viewModel.maxFutureDate.time,
                null,
                this
            )
            // Kept so onPause can dismiss it.
            this.datePickerDialog = dialog
            dialog.show()
        }
        pager.adapter = dateTimePagerAdapter
        pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            // Swiping moves selectedDate by whole days from the minimum while keeping the current
            // hour and minute.
            override fun onPageSelected(position: Int) {
                viewModel.selectedPosition(position)
            }
        })
    }

    /**
     * Replaces the day but keeps the hour and minute already chosen, because setDay overwrites
     * them.
     */
    override fun onSelected(cal: Calendar) {
        viewModel.setDay(cal)
    }

    override fun onNeutral() = Unit

    override fun showToast(messageResId: Int) {
        context?.toast(messageResId)
    }

    override fun dismissDialog() {
        dismiss()
    }

    /**
     * Always reports the current time and closes, even when no target fragment handles the
     * callback.
     */
    override fun setCurrentDate() {
        (targetFragment as? DateTimePickerDialogCallback)?.onSettingCurrentDate(Calendar.getInstance().time)
        dismiss()
    }

    override fun updateDateSetting() {
        // The dialog closes unless the target returns false; with no target, or a target that does
        // not implement the callback, the null result differs from false and the dialog still
        // closes.
        if ((targetFragment as? DateTimePickerDialogCallback)?.onSettingDate(viewModel.selectedDate) != false) {
            dismiss()
        }
    }

    companion object {
        const val TAG = "DateTimePickerDialog"

        private const val BUNDLE_KEY_PAST_DATETIME_STR = "key_past_datetime_str"
        private const val BUNDLE_KEY_DATETIME_STR = "key_datetime_str"

        /**
         * @param date 選択日
         * @param pastDate 選択可能な最小日
         */
        fun newInstance(date: Date?, pastDate: Date?): DateTimePickerDialog {
            val dialog = DateTimePickerDialog()
            val bundle = Bundle().apply {
                date?.let {
                    putString(BUNDLE_KEY_DATETIME_STR, DateFormat.DATETIME_UNIT_MINUTE.toString(it))
                }
                pastDate?.let {
                    putString(BUNDLE_KEY_PAST_DATETIME_STR, DateFormat.DATE.toString(it))
                }
            }
            dialog.arguments = bundle
            return dialog
        }
    }
}
