/*
 * Supplies one clickable page per day to a ViewPager, counting whole days forward from a start
 * time. Each page shows that day's date and weekday name, and every page sends its clicks to the
 * one listener given by the caller.
 */
package com.sysazo.local.trafficmap.presentation.datepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import java.util.Calendar

class DateTimePagerAdapter(
    private val minTime: Long,
    private val maxCount: Int,
    private val listener: View.OnClickListener
) : PagerAdapter() {

    override fun getCount(): Int {
        return maxCount
    }

    /**
     * Each page object is the inflated view itself, so an identity check matches it and
     * destroyItem can cast it back.
     */
    override fun isViewFromObject(view: View, objects: Any): Boolean {
        return view === objects
    }

    /**
     * Position is an offset in days from minTime, so position 2 shows the day two days after
     * minTime. DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the weekday array
     * from 0 starting at Sunday.
     */
    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pager_date_item, viewGroup, false)
        view.setOnClickListener(listener)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = minTime
        calendar.add(Calendar.DATE, position)

        val pagerText = view.findViewById<TextView>(R.id.date_pager_text)!!
        val weekNameArray = view.context.resources.getStringArray(R.array.week_name)
        pagerText.text =
            view.context.resources.getString(
                R.string.date_time_dialog_pager_title,
                DateFormat.DATE_SPLIT_SLASH.toString(calendar),
                weekNameArray[calendar.get(Calendar.DAY_OF_WEEK) - 1]
            )
        viewGroup.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
