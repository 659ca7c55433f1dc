/*
 * Opens the member page inside the shared WebView screen. The URL joins appUrls.baseUrl with query
 * parameters taken from the navigation arguments. The title depends on whether the user is already
 * a member. Leaving the page asks the activity-wide view model to show a full-screen ad.
 */
package com.sysazo.local.trafficmap.presentation.member

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.infra.net.url.MemberPageUrls
import com.sysazo.local.trafficmap.presentation.webview.WebViewFragment
import app.root.RootViewModel

class MemberFragment : WebViewFragment() {
    /**
     * This model is scoped to the activity, so the ad request reaches state that is shared beyond
     * this fragment.
     */
    private val rootActivityViewModel: RootViewModel by activityViewModels()
    private val navArgs: MemberFragmentArgs by navArgs()

    override val webViewUrl: String get() =
        MemberPageUrls.MEMBER_PAGE.createUrl(
            appUrls.baseUrl,
            createMemberPageParams()
        )

    /**
     * Skipped entries become null and filterNotNull removes them. For example, from NONE with an
     * empty campaign gives an empty list, while a from value with param "p" and campaign "c" gives
     * from=p then campaign=c.
     */
    private fun createMemberPageParams(): List<Pair<String, String>> =
        buildList {
            add(navArgs.from.takeIf { it != MemberPageFrom.NONE }?.let { "from" to it.param })
            add(navArgs.campaign.takeIf { it.isNotEmpty() }?.let { "campaign" to it })
        }.filterNotNull()

    /**
     * Members get an empty title. If the fragment has no context, the title is null.
     */
    override val webViewTitle: String? get() =
        if (memberUseCase.isMember) {
            ""
        } else {
            context?.getString(R.string.member_promote_webview_title)
        }

    /**
     * If the context is null, the template writes "null" before the underscore.
     */
    override val screenNameString: String get() =
        "${context?.getString(R.string.label_member_induction)}_${navArgs.from.param}"

    /**
     * The ad is requested with a fixed tag string.
     */
    override fun onBackPage() {
        rootActivityViewModel.showFullScreenAd("規制表示会員訴求キャンセル")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation argument decides whether the navigation icon is shown.
        viewModel.changeVisibleNavigationIcon(navArgs.isShowNavigationIcon)
    }
}
