/*
 * Backs a debug menu: it reads debug settings from shared preferences at construction, exposes
 * them through Compose state, an ObservableInt and a StateFlow of UiState, and writes user changes
 * back. Internal state lives in a MutableStateFlow of DebugUiState, and each change is made with
 * update and copy. uiState maps that state to Loading, Error or Success. On init, a car location
 * triggers a coroutine that looks up the traffic map area and fills in the remaining fields;
 * without a location the loading flag is simply cleared. Changing the content URL or the access
 * colour ends with a navigator restart, and onCleared drops the navigator so later navigator calls
 * are skipped.
 */
package com.sysazo.local.trafficmap.presentation.debugmenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.MapPresenter
import accesscolor.AccessColor
import app.model.ContextHolder
import app.model.FlagStore
import app.ui2.SharedPrefs
import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DebugMenuViewModel(
    val appInfoPref: ContextHolder,
    val debugPref: FlagStore,
    private var navigator: DebugMenuNavigator?,
    private val appUrlsHandler: AppUrlsHandler,
    private val mapStateController: MapPresenter,
    private val trafficMapUseCase: TrafficMapUseCase,
    private val uuId: String?
) : ViewModel() {

    /**
     * Ordinal of the AppUrlDefinition whose key equals the stored PREF_KEY_CONTENTS_URL_KEY. When
     * nothing is stored or no key matches, the AWS ordinal is used. It is set only here;
     * onChangeUrl does not write it.
     */
    val appUrlSelectedIndex: MutableState<Int> =
        mutableStateOf(
            AppUrlDefinition.values()
                .find {
                    it.key == SharedPrefs.getPrefString(
                        debugPref.context,
                        "CONFIG_DEBUG_SETTING",
                        "PREF_KEY_CONTENTS_URL_KEY",
                        ""
                    )
                }?.ordinal ?: AppUrlDefinition.AWS.ordinal
        )
    /**
     * A null uuId becomes the empty string.
     */
    val uuid: MutableState<String> = mutableStateOf(uuId ?: "")
    /**
     * Written only after a successful area lookup, as the area prefixed with "：".
     */
    val currentTrafficMapArea: MutableState<String> = mutableStateOf("")

    //アクセス色設定
    val accessColorSelectedIndex: ObservableInt
    /**
     * Every writer goes through update, whose compare-and-set loop keeps concurrent copies from
     * overwriting each other.
     */
    private var viewModelState: MutableStateFlow<DebugUiState>
    val uiState : StateFlow<UiState>

    init {
        // A stored "none" is turned into null before matching, so an unset preference matches no
        // colour and gives index 0.
        val accessColorType = AccessColor.values()
            .firstOrNull { type ->
                type.name == SharedPrefs.getPrefString(
                    debugPref.context, "CONFIG_DEBUG_SETTING", "PREF_KEY_ACCESS_COLOR", "none"
                ).let {
                    //未設定の場合は、通常にする
                    if (it == "none") null else it
                }
            }
        // No match maps to index 0; a match is converted to its list index.
        accessColorSelectedIndex = ObservableInt(
            if (accessColorType != null) accessColorType.ordinal else 0
        )


        // The state starts with isLoading true, so the first uiState value is Loading. The ad flag
        // defaults to false when no preference is stored, and the cursor mute flag comes from
        // debugPref.enabled.
        viewModelState = MutableStateFlow(
            DebugUiState(
                isLoading = true,
                hasError = false,
                forceShowInterstitialAd = SharedPrefs.getPrefBoolean(
                    debugPref.context,
                    "CONFIG_DEBUG_SETTING",
                    "PREF_KEY_DEVELOPER_INTERSTITIAL_AD_FORCE_SHOW_FLAG",
                    false
                ),
                isMuteMapCursor = debugPref.enabled,
            )
        )
        // Eagerly plus an initial value taken from the current state means uiState.value is usable
        // at once, even before anything collects it.
        uiState = viewModelState
            .map { it.toUiState() }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                viewModelState.value.toUiState()
            )

        // The run branch executes only when getCarLocation or getLocation returns null, because
        // the let block returns a non-null Job from launch.
        mapStateController.getCarLocation()?.getLocation()?.let {
            viewModelScope.launch {
                // isLoading is already true from construction; this update sets it again before
                // the suspend call.
                viewModelState.update { currentState ->
                    currentState.copy(
                        isLoading = true,
                    )
                }
                val result = trafficMapUseCase.getCurrentAreaFromLatLonCoroutine(
                    it.latitudeMillSec,
                    it.longitudeMillSec
                )
                // On a null result only isLoading and hasError change. Error then carries the
                // default empty uuid, URL and colour fields, and only the ad flag and the cursor
                // mute flag keep their initial values.
                if(result != null) {
                    currentTrafficMapArea.value = "：" + result.area

                    // Only this branch fills uuid, area, URL and colour. The colour name is found
                    // by the current accessColorSelectedIndex, and a missing ordinal falls back to
                    // the first AccessColor.
                    viewModelState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            uuid = uuId ?: "",
                            trafficMapArea = result.area,
                            currentAppUrl = appUrlsHandler.urls.baseUrl,
                            currentAppUrlDefinition = SharedPrefs.getPrefString(
                                debugPref.context,
                                "CONFIG_DEBUG_SETTING",
                                "PREF_KEY_CONTENTS_URL_KEY",
                                ""
                            ),
                            currentAccessColor = (
                                AccessColor.values()
                                    .firstOrNull { it.ordinal == accessColorSelectedIndex.get() }
                                    ?: AccessColor.values()[0]).name
                        )
                    }
                } else {
                    viewModelState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            hasError = true,
                        )
                    }
                }
            }
        } ?: run {
            // With no location, hasError stays false, so toUiState yields Success with empty area,
            // URL and colour fields.
            viewModelState.update { currentState -> currentState.copy(isLoading = false) }
        }
    }

    /**
     * An index that matches no ordinal, such as -1, falls back to AWS. The state is updated first,
     * then the handler changes the URL definition, and then the app restarts.
     */
    fun onChangeUrl(index: Int) {
        val def = AppUrlDefinition.values()
            .find { it.ordinal == index } ?: AppUrlDefinition.AWS
        viewModelState.update { currentState ->
            currentState.copy(
                currentAppUrl = def.url.baseUrl,
                currentAppUrlDefinition = def.key,
            )
        }
        appUrlsHandler.change(def)
        navigator?.restartApp()
    }

    /**
     * After clearing, every navigator?.call in this class becomes a no-op.
     */
    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    fun onClickAccountInfo() {
        navigator?.showMemberPage()
    }

    fun onClickDeviceTagTest() {
        navigator?.showWebView("file:///android_asset/devicetag.html")
    }

    /**
     * The preference is written before the state update. It is the value the next construction
     * reads back.
     */
    fun onClickForceInterstitialAd(isEnabled: Boolean) {
        SharedPrefs.putPrefBoolean(
            debugPref.context,
            "CONFIG_DEBUG_SETTING",
            "PREF_KEY_DEVELOPER_INTERSTITIAL_AD_FORCE_SHOW_FLAG", isEnabled
        )
        viewModelState.update { currentState ->
            currentState.copy(forceShowInterstitialAd = isEnabled)
        }
    }

    /**
     * Flat state that toUiState turns into a UiState. Fields not filled by the init coroutine keep
     * their empty or false defaults.
     */
    data class DebugUiState(
        val isLoading: Boolean,
        val hasError: Boolean,
        val uuid : String = "",
        val forceShowInterstitialAd : Boolean = false,
        val trafficMapArea: String = "",
        val currentAppUrl: String = "",
        val appUrlSelectedIndex: Int = 0,
        val currentAppUrlDefinition: String = "",
        val currentAccessColor : String = "",
        val isMuteMapCursor : Boolean = false,
    ) {
        /**
         * isLoading is checked before hasError, so when both are true the result is Loading. With
         * isLoading false and hasError true the result is Error, which drops trafficMapArea.
         */
        fun toUiState(): UiState {
            return when {
                isLoading -> UiState.Loading
                hasError -> UiState.Error(
                    uuid = uuid,
                    forceShowInterstitialAd = forceShowInterstitialAd,
                    currentAppUrl = currentAppUrl,
                    currentAppUrlDefinition = currentAppUrlDefinition,
                    currentAccessColor = currentAccessColor,
                    isMuteMapCursor = isMuteMapCursor,
                )
                else -> UiState.Success(
                    uuid = uuid,
                    forceShowInterstitialAd = forceShowInterstitialAd,
                    trafficMapArea = trafficMapArea,
                    currentAppUrl = currentAppUrl,
                    currentAppUrlDefinition = currentAppUrlDefinition,
                    currentAccessColor = currentAccessColor,
                    isMuteMapCursor = isMuteMapCursor,
                )
            }
        }
    }

    // 状態ごとの data class
    sealed interface UiState {

        object Loading : UiState

        data class Success(
            val uuid: String,
            val forceShowInterstitialAd : Boolean,
            val trafficMapArea: String,
            val currentAppUrl : String,
            val currentAppUrlDefinition : String,
            val currentAccessColor: String,
            val isMuteMapCursor : Boolean = false
        ) : UiState

        data class Error(
            val uuid: String,
            val forceShowInterstitialAd : Boolean,
            val currentAppUrl : String,
            val currentAppUrlDefinition : String,
            val currentAccessColor: String,
            val isMuteMapCursor : Boolean = false
        ) : UiState

        /**
         * toUiState never yields this case.
         */
        object Hidden : UiState
    }

    /**
     * The deletion runs in viewModelScope. A success shows one toast, and a non-null exception
     * shows the other.
     */
    fun onClickHighwayNodeDelete() {
        viewModelScope.launch {
            val result = trafficMapUseCase.deleteHighwayNodeData()
            if (result.isSuccess) {
                navigator?.showToast("削除に成功")
            }
            if (result.exceptionOrNull() != null) {
                navigator?.showToast("削除に失敗")
            }
        }
    }

    fun onClickMapCursorVisible() {
        // The new value is computed from the current state before the update. It is stored in the
        // state and in debugPref.enabled, and the map cursor is shown only when it is not muted.
        val active = viewModelState.value.isMuteMapCursor.not()
        viewModelState.update { currentState ->
            currentState.copy(isMuteMapCursor = active)
        }
        debugPref.enabled = active
        // There are no safe calls on this chain, so mCurrentState and its cursor layer must exist
        // when the method runs.
        mapStateController.mCurrentState.mapApis.cursorLayer.cursor.setVisible(active.not())
    }

    /**
     * The raw index is stored before it is resolved. For an index with no matching ordinal, such
     * as 99, the observable holds 99 while the preference and state get the first colour's name.
     */
    fun onSelectedAccessColor(index: Int) {
        accessColorSelectedIndex.set(index)

        //インデックスから、キーを取得する
        val key = AccessColor.values()
            .firstOrNull { it.ordinal == index }
            ?: AccessColor.values()[0]
        val colorKey = key.name

        // The stored name is what init compares against AccessColor names on the next
        // construction.
        SharedPrefs.putPrefString(
            debugPref.context,
            "CONFIG_DEBUG_SETTING",
            "PREF_KEY_ACCESS_COLOR",
            colorKey
        )

        viewModelState.update { currentState ->
            currentState.copy(
                currentAccessColor = key.name
            )
        }

        // The restart follows the preference write, so the new colour is already stored when the
        // app starts again.
        navigator?.restartApp()
    }

}
