/*
 * Builds the app's "other" menu screen in Compose and implements MainMenuNavigator with
 * navigation, browser, store and snackbar methods. MainMenuScreen reads the current values from
 * MainMenuViewModel and passes them to the stateless Body. Body's taps and switch changes go back
 * to the view model through callbacks. Banner actions come back as strings on showBannerPageEvent,
 * which observeEvents collects once the view exists and turns into device actions. Leaving the
 * page, by backPage or the back key, asks the activity-scoped RootViewModel for a full-screen ad,
 * and the map color dialog is composed only while the view model's dialog flag is true.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.data.information.InformationBanner
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.OnBackPressedHandler
import com.sysazo.local.trafficmap.presentation.mainmenu.compose.InformationBanners
import com.sysazo.local.trafficmap.presentation.mainmenu.compose.MainMenuMapColorSettingListItem
import com.sysazo.local.trafficmap.presentation.mainmenu.compose.MapColorSettingDialog
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.DeviceActionAnalyzer
import compose.composeView
import app.unit.dpToSp
import app.data.MapPresenter
import app.ui2.launchInRepeatOnLifecycle
import app.ui2.navigateWithDirections
import app.ui2.openUrlInBrowser
import app.ui2.snack
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.instance
import app.root.RootViewModel
import theme.AppTheme
import theme.ThemeColors
import traffic.DriveSupporterLinkKey
import traffic.DriveSupporterLinkType
import traffic.TrafficServiceTypeRef
import app.dialog.ToggleSwitch

/**
 * Hosts the menu in a ComposeView and serves as the navigator and back-press handler for this
 * screen. Navigation methods use Safe Args directions generated for this fragment, so every
 * destination must exist as an action in the navigation graph.
 */
class MainMenuFragment : DiFragment(), MainMenuNavigator, OnBackPressedHandler {

    /**
     * Built lazily on first read, so the view model exists only once the composition or
     * observeEvents first touches it.
     */
    internal val viewModel: MainMenuViewModel by lazy { ProvideViewModelLambda(this, this) }

    /**
     * Activity-scoped, so this is the same RootViewModel instance the activity and its other
     * fragments get; the full-screen ad and Play Store requests go through it.
     */
    private val rootActivityViewModel: RootViewModel by activityViewModels()

    /**
     * Resolved from the Kodein container and handed to each device action built from a banner tap.
     */
    private val mapStateController: MapPresenter by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The content is wrapped in AppTheme so ThemeColors and the theme's typography apply to
        // every composable below.
        return composeView {
            AppTheme {
                MainMenuScreen(viewModel)
            }
        }
    }

    override val screenNameResId: Int get() = R.string.label_other_tab

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Event observation must start here rather than in onCreate because it is tied to
        // viewLifecycleOwner, which exists only after the view is created.
        observeEvents()
    }

    private fun observeEvents() {
        // launchInRepeatOnLifecycle ties the collection to the view lifecycle, so it ends when the
        // view is destroyed instead of outliving it.
        viewModel.showBannerPageEvent
                .onEach { action ->
                    execDeviceAction(action)
                }
                .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    /**
     * Applies a banner action to the activity's current fragment, which need not be this one.
     * Nothing happens if the activity is not a RootActivity, it has no current fragment, or
     * DeviceActionAnalyzer returns null for the string.
     */
    private fun execDeviceAction(action: String) {
        // This local delegate resolves to the same activity-scoped instance as
        // rootActivityViewModel.
        val rootViewModel: RootViewModel by activityViewModels()
        (activity as? RootActivity)?.currentFragment?.let { f ->
            val deviceActionItem = DeviceActionAnalyzer.createDeviceActionItem(action)
                    ?: return
            deviceActionItem.invoke(f, mapStateController, rootViewModel)
        }
    }

    /**
     * Stateless: every setting, the banner list and all callbacks come from the caller, so the
     * same inputs always draw the same menu. Sections appear in a fixed order inside one
     * vertically scrolling column: member info, banners, convenience features, app settings, FAQ,
     * other, and for non-members a recommendation section.
     */
    @Composable
    fun Body(
            modifier: Modifier,
            isMember: Boolean,
            isHighwayModeEnable: Boolean,
            isTrafficAlertEnable: Boolean,
            isOrbisAlertEnable: Boolean,
            mapColorSettingValue: MapPaletteMode,
            banners: List<InformationBanner>,
            onClickBanner: (String) -> Unit,
            onSelected: (MainMenuItemType) -> Unit,
            onCheckedChanged: (MainMenuItemType, Boolean) -> Unit
    ) {
        Column(
                modifier = modifier.verticalScroll(rememberScrollState())
        ) {
            // 会員情報
            MenuList(
                    listOf(
                            if (isMember) {
                                // Members and free users get different entries here, so onSelected
                                // receives a different type depending on isMember.
                                MainMenuItemType.MEMBER_INFO
                            } else {
                                MainMenuItemType.FREE_MEMBER_INFO
                            }
                    ),
                    onSelected
            )

            // With an empty banner list the whole banner block is skipped, leaving no empty accent
            // strip.
            if (banners.isNotEmpty()) {
                // お知らせバナー
                InformationBanners(
                        modifier = Modifier.background(ThemeColors.colorAccent),
                        banners = banners,
                        onClickBanner = onClickBanner
                )
            }

            // 便利な機能
            Title(name = stringResource(id = R.string.help_top_convenience))
            MenuList(
                    listOf(
                            MainMenuItemType.TRAFFIC_TEXT,
                            MainMenuItemType.LIVE_CAMERA,
                            MainMenuItemType.TRAFFIC_CALENDAR,
                            MainMenuItemType.TRAFFIC_FORECAST
                    ),
                    onSelected
            )

            // アプリ設定
            Title(name = stringResource(id = R.string.help_top_settings))
            // 高速ICモード設定
            SwitchButtonMenu(
                    type = MainMenuItemType.HIGHWAY_MODE,
                    settingValue = isHighwayModeEnable,
                    onCheckedChanged = onCheckedChanged
            )
            // The settings rows are not built with MenuList, so the dividers between them are
            // placed by hand with the same inset and color MenuList uses.
            Divider(
                    modifier = Modifier.padding(start = 16.dp),
                    color = colorResource(id = R.color.divider_white_15)
            )
            // 道路情報掲示板
            SwitchButtonMenu(
                    type = MainMenuItemType.ROAD_INFORMATION_BOARD,
                    settingValue = isTrafficAlertEnable,
                    onCheckedChanged = onCheckedChanged
            )
            Divider(
                    modifier = Modifier.padding(start = 16.dp),
                    color = colorResource(id = R.color.divider_white_15)
            )
            SwitchButtonMenu(
                    type = MainMenuItemType.ORBIS_ALERT,
                    settingValue = isOrbisAlertEnable,
                    onCheckedChanged = onCheckedChanged
            )
            Divider(
                    modifier = Modifier.padding(start = 16.dp),
                    color = colorResource(id = R.color.divider_white_15)
            )
            // The map color row has its own composable that shows the current palette mode next to
            // the title.
            val mapColorSettingMenuItemType = MainMenuItemType.MAP_COLOR_SETTING
            // requireNotNull throws IllegalArgumentException if MAP_COLOR_SETTING has no icon. A
            // missing description becomes an empty string instead of a null.
            MainMenuMapColorSettingListItem(
                    iconRes = requireNotNull(mapColorSettingMenuItemType.iconResId),
                    title = stringResource(id = mapColorSettingMenuItemType.titleResId),
                    description = mapColorSettingMenuItemType.descriptionResId?.let {
                        stringResource(
                                id = it
                        )
                    } ?: "",
                    mapColorSettingValue = mapColorSettingValue
            ) {
                // The tap only reports the type; whether the dialog opens depends on the view
                // model setting showMapColorDialogEvent.
                onSelected(mapColorSettingMenuItemType)
            }
            // The ad removal row, with its leading divider, is offered only to non-members.
            if (!isMember) {
                Divider(
                        modifier = Modifier.padding(start = 16.dp),
                        color = colorResource(id = R.color.divider_white_15)
                )
                MenuItem(type = MainMenuItemType.AD_OFF, onSelected = onSelected)
            }

            // FAQ
            Title(name = stringResource(id = R.string.help_top_faq))
            MenuList(
                    listOf(
                            MainMenuItemType.OPINION,
                            MainMenuItemType.CONTACT,
                            MainMenuItemType.SUPPORT_NUMBER
                    ),
                    onSelected
            )

            // その他
            Title(name = stringResource(id = R.string.help_top_other))
            MenuList(
                    listOf(
                            MainMenuItemType.NEWS,
                            MainMenuItemType.PRIVACY_SETTING,
                            MainMenuItemType.ABOUT_THIS_APP
                    ),
                    onSelected
            )

            // おすすめ
            if (!isMember) {
                // The recommendation section holds a single item, so MenuList draws no divider in
                // it.
                Title(name = stringResource(id = R.string.help_top_recommend))
                MenuList(
                        listOf(
                                MainMenuItemType.PROMOTE_DRIVE
                        ),
                        onSelected
                )
            }
        }
    }

    @Composable
    fun MainMenuScreen(viewModel: MainMenuViewModel) {
        // collectAsState makes the screen recompose when the dialog flag changes, which is what
        // shows or hides the dialog.
        val isShowMapColorSettingDialog by viewModel.showMapColorDialogEvent.collectAsState()
        // The top bar and the ad banner take their own slots; the body reads the view model's
        // current values.
        Scaffold(
                topBar = { MainMenuScreenTopBar(viewModel) },
                bottomBar = { MainMenuScreenAdBanner(viewModel) },
                backgroundColor = colorResource(id = R.color.contents_background),
        ) { paddingValues ->
            Body(
                    modifier = Modifier.padding(paddingValues),
                    isMember = viewModel.isMember.get(),
                    isHighwayModeEnable = viewModel.isHighwayModeEnable.value,
                    isTrafficAlertEnable = viewModel.isTrafficAlertEnable.value,
                    isOrbisAlertEnable = viewModel.isOrbisAlertEnable.value,
                    mapColorSettingValue = viewModel.mapColorSetting.value,
                    banners = viewModel.infoBanners,
                    onClickBanner = { viewModel.onClickBanner(it) },
                    onSelected = { viewModel.onClickList(it) },
                    onCheckedChanged = { type, isChecked -> viewModel.onClickList(type, isChecked) }
            )
        }
        // The dialog is composed beside the Scaffold rather than inside it and is shown only while
        // the flag is true.
        if (isShowMapColorSettingDialog) {
            // The dialog opens on the current palette. A confirmed choice goes to
            // onSelectedMapColorDialog, and a dismissal goes to onCloseMapColorDialog.
            MapColorSettingDialog(
                    title = stringResource(id = R.string.main_menu_map_color_setting),
                    defaultSelected = viewModel.mapColorSetting.value,
                    onPositiveRequest = { viewModel.onSelectedMapColorDialog(it) },
                    onDismissRequest = { viewModel.onCloseMapColorDialog() }
            )
        }
    }

    /**
     * Preview only: a free-member row inside the default MaterialTheme instead of AppTheme.
     */
    @Preview
    @Composable
    fun MenuPreview() {
        MaterialTheme {
            MenuItem(type = MainMenuItemType.FREE_MEMBER_INFO, onSelected = {})
        }
    }

    /**
     * One tappable row: an optional icon, a title with an optional dimmed description, and a
     * chevron at the end. The whole row is clickable and reports its own type to onSelected.
     */
    @Composable
    fun MenuItem(
            type: MainMenuItemType,
            onSelected: (MainMenuItemType) -> Unit
    ) {
        Row(
                modifier = Modifier
                        .background(color = colorResource(id = R.color.contents_background))
                        .fillMaxWidth()
                        .clickable {
                            onSelected.invoke(type)
                        },
                verticalAlignment = Alignment.CenterVertically
        ) {
            // Without an icon resource the leading spacer is dropped too, so the text starts at
            // the row edge plus its own 16dp padding.
            type.iconResId?.let {
                Spacer(modifier = Modifier.size(16.dp))
                // Only PROMOTE_DRIVE gets the larger icon, 40dp against 24dp for every other type.
                val size = if (type == MainMenuItemType.PROMOTE_DRIVE) {
                    40.dp
                } else {
                    24.dp
                }
                Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier.size(size)
                )
            }
            // weight(1F) lets the text column take all width left after the icon and chevron,
            // which keeps the chevron at the right edge.
            Column(
                    modifier = Modifier
                            .weight(1F)
                            .padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                    bottom = 16.dp
                            ),
            ) {
                Text(
                        text = stringResource(id = type.titleResId),
                        modifier = Modifier,
                        color = colorResource(id = R.color.btn_border_white),
                        style = MaterialTheme.typography.subtitle1
                )
                // The description is drawn at 60% opacity under the title, and only when the type
                // has one.
                type.descriptionResId?.let {
                    Text(
                            text = stringResource(id = it),
                            modifier = Modifier
                                    .padding(top = 4.dp)
                                    .alpha(0.6F),
                            color = colorResource(id = R.color.btn_border_white),
                            style = MaterialTheme.typography.caption
                    )
                }
            }
            // The chevron is tinted with the theme's white icon color and carries a content
            // description for accessibility.
            Image(
                    painter = painterResource(id = R.drawable.vector_chevron_right),
                    contentDescription = "次へ",
                    modifier = Modifier.padding(end = 16.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.icon_white))
            )
        }
    }

    @Composable
    fun MenuList(
            typeList: List<MainMenuItemType>,
            onSelected: (MainMenuItemType) -> Unit
    ) {
        // Draws the items in list order with a divider between each pair but not after the last.
        // For example, three items give two dividers, one item gives none, and an empty list draws
        // nothing.
        typeList.forEachIndexed { index, type ->
            MenuItem(type = type, onSelected = onSelected)
            // 最後以外は区切り線を表示
            if (typeList.lastIndex != index) {
                Divider(
                        modifier = Modifier.padding(start = 16.dp),
                        color = colorResource(id = R.color.divider_white_15)
                )
            }
        }
    }

    @Preview
    @Composable
    fun TitlePreview() {
        MaterialTheme {
            Title(name = "便利な機能")
        }
    }

    /**
     * A row with an icon, a title with an optional description, and a toggle. A toggle change is
     * reported together with the row's type, so one callback serves all switch rows.
     */
    @Composable
    fun SwitchButtonMenu(
            type: MainMenuItemType,
            settingValue: Boolean,
            onCheckedChanged: (MainMenuItemType, Boolean) -> Unit
    ) {
        // Padding comes before background in the chain, so the 16dp margin stays outside the
        // colored area.
        Row(
                modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .background(color = colorResource(id = R.color.contents_background)),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The !! throws NullPointerException if the type has no icon, so every type passed
            // here needs iconResId set.
            Image(
                    painter = painterResource(id = type.iconResId!!),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
            )
            Column(
                    modifier = Modifier
                            .weight(1F)
                            .padding(
                                    start = 16.dp,
                                    end = 8.dp
                            )
            ) {
                Text(
                        text = stringResource(id = type.titleResId),
                        color = colorResource(id = R.color.btn_border_white),
                        style = MaterialTheme.typography.subtitle1
                )
                type.descriptionResId?.let {
                    // Unlike MenuItem, the description here uses the 60% white color and a size
                    // taken from a dimension resource converted with dpToSp.
                    Text(
                            text = stringResource(id = it),
                            modifier = Modifier.padding(top = 4.dp),
                            color = colorResource(id = R.color.text_white_60),
                            fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_xsmall))
                    )
                }
            }
            // The toggle shows settingValue and does not keep its own state, so the row changes
            // only after the caller passes a new value.
            ToggleSwitch(
                    Modifier
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = 8.dp)
                            .size(24.dp),
                    true,
                    settingValue
            ) { isChecked -> onCheckedChanged(type, isChecked) }
        }
    }

    @Composable
    fun Title(
            name: String
    ) {
        // Background comes before padding, so the header color also fills the padded area. The 0.6
        // alpha dims the whole header, background included.
        Text(
                text = name,
                modifier = Modifier
                        .background(ThemeColors.colorHeaderBackground)
                        .alpha(0.6F)
                        .padding(
                                horizontal = 15.dp,
                                vertical = 6.dp
                        )
                        .fillMaxWidth()
                        .wrapContentHeight(),
                color = colorResource(id = R.color.btn_border_white),
                style = MaterialTheme.typography.subtitle2
        )
    }

    /**
     * Each navigation method below builds a generated direction and hands it to
     * navigateWithDirections.
     */
    override fun showLiveCamera() {
        val action = MainMenuFragmentDirections.toLiveCameraArea()
        navigateWithDirections(action)
    }

    override fun showMemberPage(from: MemberPageFrom) {
        // The origin is passed as a navigation argument so the member page can tell where it was
        // opened from.
        val action = MainMenuFragmentDirections
                .toMemberPage()
                .setFrom(from)
        navigateWithDirections(action)
    }

    override fun showWebView(url: String, titleResId: Int?) {
        val action = MainMenuFragmentDirections
                .toWebView(url)
                .apply {
                    // The title argument is set only when a resource id is given. If the fragment
                    // is detached, context is null and setTitle receives null.
                    titleResId?.let { setTitle(context?.getString(it)) }
                }
        navigateWithDirections(action)
    }

    override fun showTrafficForecast() {
        val  action = MainMenuFragmentDirections
                .toTrafficForecast()
        navigateWithDirections(action)
    }

    override fun showTrafficText() {
        val action = MainMenuFragmentDirections
                .toTrafficTextTop()
        navigateWithDirections(action)
    }

    override fun openBrowser(url: String) {
        openUrlInBrowser(url)
    }

    override fun showAboutApp() {
        val action = MainMenuFragmentDirections
                .toAboutThisApp()
        navigateWithDirections(action)
    }

    override fun openPlayStore(
            product: TrafficServiceTypeRef,
            referer: DriveSupporterLinkKey?,
            listing: DriveSupporterLinkType?
    ) {
        // If the root view model currently has no view, the safe call skips the store request
        // without error.
        rootActivityViewModel.view?.openPlayStore(
                product,
                referer,
                listing
        )
    }

    override fun showHelpTop() {
        val action = MainMenuFragmentDirections
                .toHelpTop()
        navigateWithDirections(action)
    }

    override fun showSnackBar(resId: Int) {
        // The snackbar is shown on the hosting activity, not on the fragment's view.
        snack(activity, resId)
    }

    /**
     * Navigates up first and then requests the ad with the same label onBackPressed uses.
     */
    override fun backPage() {
        findNavController().navigateUp()
        rootActivityViewModel.showFullScreenAd("その他ページから戻る")
    }

    /**
     * Always returns false after requesting the ad, so this handler never reports the back press
     * as handled and normal back handling still runs. The label passed to showFullScreenAd matches the one
     * in backPage, so both ways of leaving this page request the ad the same way.
     */
    override fun onBackPressed(): Boolean {
        rootActivityViewModel.showFullScreenAd("その他ページから戻る")
        return false
    }
}
