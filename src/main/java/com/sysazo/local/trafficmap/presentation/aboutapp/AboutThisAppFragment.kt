package com.sysazo.local.trafficmap.presentation.aboutapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.content.res.ResourcesCompat

import com.sysazo.local.trafficmap.R
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dialog.TopAppBar as AppTopBar
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.provideViewModelWithKodein
import app.ui2.launchInRepeatOnLifecycle
import com.sysazo.local.trafficmap.util.ext.navigate
import com.sysazo.local.trafficmap.util.ext.popBackStackInternal
import kotlinx.coroutines.flow.onEach
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.trafficmap.TrafficMapRipple

/**
 * painterResource accepts only vector and raster image resources, so an adaptive launcher icon is
 * drawn into a bitmap first. The resources and theme come from the current composition's context.
 */
@Composable
internal fun createAdaptiveIconPainter(): Painter {
    val resources = LocalContext.current.resources
    val theme = LocalContext.current.theme
    val drawable = ResourcesCompat
        .getDrawable(resources, R.mipmap.ic_launcher, theme)
    // Only an adaptive icon takes the bitmap path. A null or any other drawable falls through to
    // painterResource.
    return if (drawable != null &&
        drawable is AdaptiveIconDrawable
    ) {
        // The intrinsic size in pixels sets the bitmap size. For example, an icon that reports 192
        // × 192 gives a 192 × 192 bitmap, and a size of zero makes Bitmap.createBitmap throw.
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap =
            if (drawable is BitmapDrawable) {
                val bitmapDrawable = drawable as BitmapDrawable?
                if (bitmapDrawable!!.bitmap != null) {
                    if (bitmapDrawable.bitmap.width == width && bitmapDrawable.bitmap.height == height) {
                        bitmapDrawable.bitmap
                    } else {
                        Bitmap.createScaledBitmap(
                            bitmapDrawable.bitmap, width,
                            height, true
                        )
                    }
                } else {
                    throw IllegalArgumentException("bitmap is null")
                }
            } else {
                // Draw into a bitmap of the intrinsic size, then restore the original bounds.
                val viewport = drawable.bounds
                val left = viewport.left
                val top = viewport.top
                val right = viewport.right
                val bottom = viewport.bottom
                // ARGB_8888 keeps the transparent area outside the icon's mask.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // draw paints into the drawable's current bounds, so the bounds must span the
                // whole bitmap for the full icon to land in it.
                drawable.setBounds(0, 0, width, height)
                val canvas = Canvas(bitmap)
                drawable.draw(canvas)
                drawable.setBounds(left, top, right, bottom)
                bitmap
            }
        // asImageBitmap wraps the Android bitmap so Compose can paint it.
        BitmapPainter(bitmap.asImageBitmap())
    } else {
        painterResource(id = R.mipmap.ic_launcher)
    }
}

/**
 * The fragment's whole view is a ComposeView; there is no layout resource.
 */
class AboutThisAppFragment : DiFragment() {

    /**
     * The view model's AppUrls argument is resolved from the direct Kodein instance, with the type
     * inferred from the constructor.
     */
    private val viewModel: AboutThisAppViewModel by provideViewModelWithKodein {
        AboutThisAppViewModel(direct.instance())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // Set inside the composition, before the top bar reads it, so the value passed to
                // AppTopBar below is true.
                viewModel.visibleNavigationIcon.set(true)
                TrafficMapRipple.Content {
                    AboutThisAppScreen(viewModel)
                }
            }
        }
    }

    @Composable
    private fun AboutThisAppScreen(
        viewModel: AboutThisAppViewModel,
    ) {
        // Surface and Scaffold both get contents_background, so no default theme colour shows
        // behind the content.
        Surface(color = colorResource(id = R.color.contents_background)) {
            Scaffold(
                backgroundColor = colorResource(id = R.color.contents_background),
                topBar = {
                    AppTopBar(
                        R.string.main_menu_about_this_app,
                        { viewModel.onNavigationClick() },
                        viewModel.visibleNavigationIcon.get()
                    )
                }) {
                // padding(it) applies the Scaffold's inner padding, so the column starts below the
                // top bar.
                Column(
                    modifier = Modifier
                        .padding(it)
                ) {
                    AppIcon(
                        onClickAppIcon = viewModel::onClickAppIcon,
                        versionText = "${viewModel.verName.value}(${viewModel.verCode.value})",
                        copyright = stringResource(R.string.about_this_app_copyright_1) + " " + stringResource(
                            R.string.about_this_app_copyright_2
                        )
                    )
                    // Rows appear in this list's order, and each click reaches the view model with
                    // its own type.
                    MenuList(
                        typeList = listOf(
                            AboutThisAppItemType.AGREEMENT,
                            AboutThisAppItemType.PROVIDE_INFO,
                            AboutThisAppItemType.PRIVACY,
                            AboutThisAppItemType.TRADE_MARK,
                            AboutThisAppItemType.TOKUTEISHOU,
                            AboutThisAppItemType.OPEN_SOURCE_LICENSE,
                        ),
                        onSelected = viewModel::onSelected
                    )
                }
            }
        }
    }

    @Composable
    private fun AppIcon(
        onClickAppIcon: () -> Unit,
        versionText: String,
        copyright: String
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().background(colorResource(id = R.color.contents_background)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = createAdaptiveIconPainter(),
                    contentDescription = "",
                    modifier = Modifier.size(72.dp).clickable { onClickAppIcon.invoke() },
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(12.dp))
                Column(verticalArrangement = Arrangement.Center) {
                    Text(
                        text = stringResource(id = R.string.app_name_home),
                        color = colorResource(id = R.color.text_white),
                        style = MaterialTheme.typography.subtitle1
                    )
                    Text(
                        text = versionText,
                        color = colorResource(id = R.color.text_white),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = copyright,
                color = colorResource(id = R.color.text_white),
                modifier = Modifier.padding(vertical = 8.dp),
                style = MaterialTheme.typography.subtitle1
            )
        }
    }

    @Preview(name = "AppIcon")
    @Composable
    private fun AppIconPreview() {
        // The preview passes an empty click handler, so tapping the icon does nothing here.
        AppIcon(
            onClickAppIcon = {},
            versionText = "1.32.1（227）",
            copyright = stringResource(R.string.about_this_app_copyright_1) + " " + stringResource(
                R.string.about_this_app_copyright_2
            )
        )
    }

    /**
     * One full-width row with the type's title, a half-transparent chevron and a faint bottom
     * divider; the whole row is clickable.
     */
    @Composable
    private fun MenuItem(
        type: AboutThisAppItemType,
        onSelected: (AboutThisAppItemType) -> Unit,
    ) {
        // The colour is read here because colorResource is composable and cannot be called inside
        // the drawBehind lambda.
        val drawLineColor = colorResource(id = R.color.btn_border_white)
        Row(verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(colorResource(id = R.color.contents_background))
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .drawBehind {
                    // divider along the bottom edge
                    val strokeWidth = 1.dp.toPx()
                    // Centering the stroke half a width above the bottom keeps it inside the row.
                    // With 1dp = 3px and a 150px row, y = 148.5. Because drawBehind follows the
                    // padding while background precedes it, the divider is inset 16dp on each
                    // side.
                    val y = size.height - strokeWidth / 2
                    drawLine(
                        color = drawLineColor,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = strokeWidth,
                        alpha = 0.15f
                    )
                }
                .clickable {
                    // clickable also follows the horizontal padding, so the click area and its
                    // ripple cover only the part of the row inside the 16dp margins.
                    onSelected.invoke(type)
                }) {
            // weight(1f) lets the title take the spare width and pushes the chevron to the end.
            Text(
                text = stringResource(type.titleResId),
                color = colorResource(id = R.color.btn_border_white),
                modifier = Modifier.padding(vertical = 16.dp).weight(1f),
                style = MaterialTheme.typography.subtitle1
            )
            Icon(
                painter = painterResource(R.drawable.vector_chevron_right),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp).alpha(0.5f),
                tint = colorResource(id = R.color.btn_border_white)
            )
        }
    }

    /**
     * Previews the whole list rather than a single item.
     */
    @Preview(name = "MenuItem")
    @Composable
    private fun MenuItemPreview() {
        MenuList(
            typeList = listOf(
                AboutThisAppItemType.AGREEMENT,
                AboutThisAppItemType.PROVIDE_INFO,
                AboutThisAppItemType.PRIVACY,
                AboutThisAppItemType.TRADE_MARK,
                AboutThisAppItemType.TOKUTEISHOU,
                AboutThisAppItemType.OPEN_SOURCE_LICENSE,
            ),
            onSelected = {}
        )
    }

    /**
     * Emits one MenuItem per type in the given order; an empty list draws nothing.
     */
    @Composable
    private fun MenuList(
        typeList: List<AboutThisAppItemType>,
        onSelected: (AboutThisAppItemType) -> Unit
    ) {
        typeList.forEach { type ->
            MenuItem(type = type, onSelected = { onSelected.invoke(type) })
        }
    }

    /**
     * Each collector is tied to viewLifecycleOwner. The view model's flows have no replay, so an
     * event emitted while no collector is running is dropped.
     */
    private fun observeEvents() {
        // The URL from the view model becomes the argument of the web view destination.
        viewModel.showWebViewEvent.onEach { url ->
            val args = AboutThisAppFragmentDirections.toWebView(url)
            navigate(args)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        // Only reached when the view model emits, which it does for icon taps in debug mode.
        viewModel.showDebugPageEvent.onEach {
            val args = AboutThisAppFragmentDirections.toDebugMenu()
            navigate(args)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        viewModel.showOpenSourceLicenseEvent.onEach {
            // The title is set before the activity starts so the license screen opens with it.
            OssLicensesMenuActivity.setActivityTitle(getString(R.string.help_top_license))
            startActivity(
                Intent(requireContext(), OssLicensesMenuActivity::class.java)
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        // The top bar's navigation click comes back through the view model and pops the back
        // stack.
        viewModel.onClickNavigationEvent.onEach {
            popBackStackInternal()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here rather than in onCreateView because viewLifecycleOwner is
        // available only once the view has been created.
        observeEvents()
    }
}
