/*
 * Turns a mutable list of typhoon info objects into pages, each a new
 * TyphoonDetailInfoPageFragment with its item put into its arguments. Because getItemPosition
 * always returns POSITION_NONE, every notifyDataSetChanged drops the existing pages. Bumping the
 * generation gives the new pages item IDs that differ from the old ones, so fresh fragments are
 * created rather than old ones being reused.
 */
package com.sysazo.soldavio.presentation.tracking.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.sysazo.local.trafficmap.data.weather.DisplayTyphoonInfo
import com.sysazo.soldavio.presentation.tracking.pager.TyphoonDetailInfoPageFragment.Companion.BUNDLE_KEY_DISPLAY_INFO

/**
 * 台風情報リスト用のFragmentPagerAdapter
 */
class TyphoonPagerAdapter(
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Callers change this list and then call notifyDataSetChanged, which rebuilds the pages from
     * it.
     */
    val items = ArrayList<DisplayTyphoonInfo>()

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        val info = items[position]
        val fragment = TyphoonDetailInfoPageFragment()
        val args = Bundle().apply {
            putParcelable(BUNDLE_KEY_DISPLAY_INFO, info)
        }
        fragment.arguments = args
        return fragment
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    private var generation = 0L

    override fun notifyDataSetChanged() {
        generation++
        super.notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The generation fills the upper 32 bits and the position the lower ones; for example,
        // generation 2 and position 3 give (2 shl 32) or 3 = 8589934595.
        return (generation shl 32) or position.toLong()
    }

    /**
     * フラグメント状態の保存は行わない
     */
    override fun saveState() = null
}
