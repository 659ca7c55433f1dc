/*
 * Supplies pages to a ViewPager, one per detail view model, each an inflated detail list whose
 * RecyclerView shows that view model's adapter. The inflated root view is returned as the page
 * key. As a result, isViewFromObject is an identity check and destroyItem removes that same view.
 * Tab titles come from each view model's title.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.highway

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.sysazo.local.trafficmap.R
import app.databinding.LayoutTrafficTextDetailListBinding
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextDetailViewModel
import com.sysazo.local.trafficmap.widget.DividerItemDecoration

class TrafficTextHighwayPagerAdapter(
    private val inflater: LayoutInflater,
    val viewModelList: List<TrafficTextDetailViewModel>
) : PagerAdapter() {

    override fun getCount(): Int = viewModelList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =
            LayoutTrafficTextDetailListBinding.inflate(inflater)
        viewModelList.getOrNull(position)?.let { viewModel ->
            binding.viewModel = viewModel
            binding.recyclerView.apply {
                adapter = viewModel.adapter
                // Each page inflates a fresh RecyclerView, so adding the divider here does not
                // stack decorations on one list.
                addItemDecoration(
                    DividerItemDecoration(
                        inflater.context, R.dimen.contents_margin_16dp
                    )
                )
            }
            container.addView(binding.root)
        }
        return binding.root
    }

    override fun destroyItem(container: View, position: Int, `object`: Any) {
        container as ViewPager
        container.removeView(`object` as View)
    }

    /**
     * Positions outside the list get an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence =
        viewModelList.getOrNull(position)?.title ?: ""
}
