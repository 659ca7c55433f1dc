/*
 * Function object that, whatever string it receives, passes the url given at construction to the
 * view model's onClickUrl.
 */
package app.ui.bindings

import com.sysazo.local.trafficmap.presentation.frozen.FrozenAccidentPointDialogViewModel

class UrlClickLambda(val viewModel: FrozenAccidentPointDialogViewModel, val url: String) : (String) -> Unit {
    override fun invoke(u: String) = viewModel.onClickUrl(url)
}
