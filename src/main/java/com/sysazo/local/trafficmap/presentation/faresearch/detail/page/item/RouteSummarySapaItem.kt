/*
 * Binds a service or parking area row: its icon, name, arrival time, an optional parking status
 * and a strip of facility icons. A tap reports the area's id. The strip is built in a fixed order,
 * brand icons before generic facility icons. A generic gasoline or convenience icon is dropped
 * when a brand icon already covers that category. The list then goes to
 * setFareSearchDetailSapaFacilities, which keeps only the first five.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import android.view.View
import app.databinding.ForecastItemBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import com.sysazo.local.trafficmap.data.sapa.SapaConvenienceBland
import com.sysazo.local.trafficmap.data.sapa.SapaFacilities
import com.xwray.groupie.databinding.BindableItem

class RouteSummarySapaItem(
    private val item: RouteSummaryListItem.SaPaItem,
    private val onClickList: (String) -> Unit
) : BindableItem<ForecastItemBinding>() {

    override fun getLayout(): Int {
        return R.layout.route_summary_sa_pa_item
    }

    override fun bind(binding: ForecastItemBinding, position: Int) {
        binding.setCount(item.iconRes)
        binding.setTitle(item.sapaName)
        binding.setDate(item.arrivalTime)
        // A non-null parking status checks the row and goes through toInt into the position slot;
        // a null status only unchecks the row and leaves position as it was last set.
        item.parkingStatus?.let {
            binding.setChecked(true)
            binding.setPosition(it.toInt())
        } ?: run {
            binding.setChecked(false)
        }

        // Icons are added in display order: smart IC exit, gasoline brand, convenience brands,
        // food shop brands, then facilities. For example, a smart IC, one gas brand, two
        // convenience brands and one food shop already make five, so no facility icon survives the
        // cut.
        val iconResourceList = mutableListOf<Int>()

        val gasolineIconRes = item.gasBland?.iconRes
        val convenienceBlandList = item.conveniBland
        val foodShopBlandList = item.foodShopBland

        // NONE entries are dropped before the convenience icons are taken.
        val filteredConvenienceBlandList = item.conveniBland?.filter { it != SapaConvenienceBland.NONE }
        // スマートIC出口
        if (item.hasSmartICTollgate) {
            iconResourceList.add(R.drawable.guide_point_smart_ic_out)
        }
        // ガソリンスタンド
        gasolineIconRes?.let { iconResourceList.add(it) }
        // コンビニ
        if (!convenienceBlandList.isNullOrEmpty()) {
            val uniqueConveniBlandIconList = filteredConvenienceBlandList?.map { it.iconRes }
            uniqueConveniBlandIconList?.let { iconResourceList.addAll(it) }
        }
        // フードショップ
        foodShopBlandList?.let {
            val iconResList = it.map { foodShopBland -> foodShopBland.iconRes }
            iconResourceList.addAll(iconResList)
        }
        // SA・PA施設一覧
        val sapaFacilityList = mutableListOf<SapaFacilities>().apply {
            // EV充電スタンドを先頭に設定する
            item.sapaFacilities.find { it == SapaFacilities.EV_STAND }?.let { add(it) }
            // EV充電スタンド以外を追加する
            addAll(item.sapaFacilities.filter { it != SapaFacilities.EV_STAND })
        }.toList()

        // The four branches cover each combination of gas brand and convenience list being present
        // or absent. Each branch removes only the generic facility icons whose category a brand
        // icon already shows. The EV stand comes first because of how the facility list is built,
        // and repeated EV entries collapse to one.
        when {
            // ガソリンスタンド、コンビニがある場合
            gasolineIconRes != null && !convenienceBlandList.isNullOrEmpty() -> {
                // sapaFacilityListからガソリンスタンドとコンビニを除外したもののアイコンをリストとして一括追加
                sapaFacilityList.filter { it != SapaFacilities.GASOLINE_STAND && it != SapaFacilities.CONVENIENCE_STORE }
                    .map { it.iconRes }
                    .let { iconResourceList.addAll(it) }
            }

            // ガソリンスタンドがあり、コンビニがない場合
            gasolineIconRes != null && convenienceBlandList.isNullOrEmpty() -> {
                // sapaFacilityListからガソリンスタンドを除外したもののアイコンをリストとして一括追加
                sapaFacilityList.filter { it != SapaFacilities.GASOLINE_STAND }
                    .map { it.iconRes }
                    .let { iconList -> iconResourceList.addAll(iconList) }
            }

            // ガソリンスタンドがなく、コンビニのみある場合
            gasolineIconRes == null && !convenienceBlandList.isNullOrEmpty() -> {
                // sapaFacilityListからコンビニを除外したもののアイコンをリストとして一括追加
                sapaFacilityList.filter { it != SapaFacilities.CONVENIENCE_STORE }
                    .map { it.iconRes }
                    .let { iconList -> iconResourceList.addAll(iconList) }
            }

            // それ以外の場合
            else -> {
                // sapaFacilityListのアイコンをリストとして一括追加
                sapaFacilityList.map { it.iconRes }
                    .let { iconList -> iconResourceList.addAll(iconList) }
            }
        }

        // true asks for the reversed direction, which takes effect only when the strip's
        // RecyclerView is first set up.
        binding.recyclerView.setFareSearchDetailSapaFacilities(iconResourceList, true)

        // The whole container handles taps, and each rebind replaces the earlier listener.
        binding.container.setOnClickListener { onSapaItemClick(it) }
    }

    internal fun onSapaItemClick(view: View) {
        // A row with no sapaId ignores taps; otherwise the id is passed on as a string.
        val sapaId = item.sapaId ?: return
        onClickList.invoke(sapaId.toString())
    }
}
