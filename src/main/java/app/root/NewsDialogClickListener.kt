/*
 * Handles a tap in the news dialog. It builds the news page URL from the activity's base URL,
 * navigates to the web view titled with the news page string, and then closes the dialog.
 */
package app.root

import android.app.AlertDialog
import android.view.View
import app.ui2.findNavController
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.infra.net.url.FixedUrls
import com.sysazo.local.trafficmap.presentation.mainmenu.MainMenuFragmentDirections

class NewsDialogClickListener(
    private val activity: RootActivity,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val newsPageUrl = FixedUrls.NEWS.createUrl(activity.appUrls.baseUrl)
        val navController = activity.findNavController()
        val direction = MainMenuFragmentDirections.toWebView(newsPageUrl)
            .setTitle(activity.getString(R.string.news_page_title))
        // A navigation that the current screen has no action for does nothing.
        runCatching { navController.navigate(direction) }
        // Dismissal runs even when navigation failed, because runCatching swallows the error.
        dialog.dismiss()
    }
}
