/*
 * Feeds a pager with one detail fragment per DisplaySapaInfo. setPageList replaces the whole list.
 * Because every item reports POSITION_NONE, each change recreates all the fragments.
 */
package com.sysazo.local.trafficmap.presentation.sapadetail.page

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sysazo.local.trafficmap.presentation.sapadetail.model.DisplaySapaInfo

class SapaDetailPagerAdapter(
        fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) { // 現在のフラグメントのみresumeする

    private val list = mutableListOf<DisplaySapaInfo>()

    var target: Fragment? = null

    // POSITION_NONE: 更新時に常にページを作り直す
    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun getCount() = list.size

    override fun getItem(position: Int): Fragment = TrafficSapaInfoDetailFragment.newInstance(list[position])

    /**
     * Returning null means no page fragment state is kept when the adapter's state is saved.
     */
    override fun saveState(): Parcelable? = null

    fun setPageList(pageList: List<DisplaySapaInfo>) {
        list.clear()
        list.addAll(pageList)
        notifyDataSetChanged()
    }
}
