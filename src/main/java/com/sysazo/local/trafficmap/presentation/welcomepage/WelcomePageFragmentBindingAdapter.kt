/*
 * Shows the welcome pages in a ViewPager2 by turning each page type into a Groupie item and
 * pushing the whole list into the pager's GroupAdapter. Only the terms item gets callbacks, and
 * these forward its two link clicks to the listener. The other items take no arguments.
 */
package com.sysazo.local.trafficmap.presentation.welcomepage

import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2

import com.sysazo.local.trafficmap.presentation.welcomepage.item.WelcomePageNotificationItem
import com.sysazo.local.trafficmap.presentation.welcomepage.item.WelcomePagePositioningItem
import com.sysazo.local.trafficmap.presentation.welcomepage.item.WelcomePageTermsItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

@BindingAdapter("welcome_page_list", "item_listener")
fun ViewPager2.setWelcomePageList(
    pageTypeList: List<WelcomePageViewModel.WelcomePageType>?,
    listener: WelcomePageItemListener,
) {
    // The adapter is created only on the first binding call. Later calls reuse it and update its
    // contents instead of replacing it.
    if (adapter == null) {
        adapter = GroupAdapter<GroupieViewHolder>()
    }
    // A null list leaves the empty adapter installed and changes nothing else.
    if (pageTypeList == null) return
    (adapter as GroupAdapter<*>)
        .update(
            pageTypeList.map {
                // The when is used as a value, so it must cover every enum constant. A new page
                // type will not compile until it gets a branch here.
                when (it) {
                    WelcomePageViewModel.WelcomePageType.TERMS -> WelcomePageTermsItem(
                        clickTermsAction = { listener.onClickTerms() },
                        clickPrivacyPolicyAction = { listener.onClickPrivacyPolicy() },
                    )
                    WelcomePageViewModel.WelcomePageType.POSITIONING -> WelcomePagePositioningItem()
                    WelcomePageViewModel.WelcomePageType.NOTIFICATION -> WelcomePageNotificationItem()
                }
            }
        )
}
