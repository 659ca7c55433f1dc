/*
 * Rx Action that reacts to a membership refresh. It starts the startup flow once, compares the
 * current course with the one given at construction, and updates map state, analytics and the view
 * when the two differ. The startup subscription is added to the view model's disposables. On every
 * run it then schedules weekend pushes on the IO dispatcher, shows loading, and publishes the
 * member flag to the map controller if there is one.
 */
package app.root

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.events.EventParams
import app.data.DataResult
import app.keys.UserPropertyKey
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.member.CourseType
import io.reactivex.rxjava3.functions.Action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemberStatusRunnable(private val viewModel: RootViewModel, private val beforeCourseType: CourseType) : Action {
    override fun run() {
        val prevHasShownStartup = viewModel.hasShownStartup
        val memberUseCase = viewModel.memberUseCase

        // The flag is set before subscribing, so a second run sees true and does not start the
        // flow again.
        if (!prevHasShownStartup) {
            viewModel.hasShownStartup = true

            val tokenNotificationChanged = memberUseCase.isTokenNotificationChanged
            val startup = viewModel.initializeUseCase.gettingStarted(tokenNotificationChanged)
            val handler = RootViewModel.StartupHandler(viewModel)
            val onSuccess = StartupInfoConsumer(handler)
            val onError = ErrorConsumer(RootViewModel.IgnoreStartupError)
            val disposable = startup.subscribe(onSuccess, onError)
            viewModel.disposables.add(disposable)
        }

        // ステータス確認
        val status = CourseType.find(memberUseCase.courseType)
        // beforeCourseType comes from the constructor, so any course change since this action was
        // built counts as a change.
        if (beforeCourseType != status) {
            // Clearing the flag makes the next run start the startup flow again, even when this
            // run just started it. For example, on a first run with a changed course the flag goes
            // from false to true to false.
            viewModel.hasShownStartup = false

            // Only the paid course turns the member map on. Every other status clears the member map state.
            when (status) {
                CourseType.PRO -> {
                    viewModel.onBecomeMember()
                }
                else -> {
                    viewModel.clearMemberMapState()
                }
            }

            // Logs the raw courseType value, not the CourseType found from it.
            AnalyticsLogger.logEvent("nt_info_change", EventParams().also {
                it.values["info"] = memberUseCase.courseType
            })

            AnalyticsLogger.setUserProperty(UserPropertyKey.INFO_UPDATE_DATE, DateFormat.DATE.current())

            viewModel.view?.showSnack(R.string.account_status_changed)
            viewModel.view?.popBackStackToFirst()
        }

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            WeekendPushScheduler(viewModel).schedule()
        }

        viewModel.view?.showLoading()

        val mapController = viewModel.mapController
        // Without a map controller nothing is published. With one, isMember is emitted wrapped in
        // DataResult.Success.
        if (mapController != null) {
            mapController.memberStatus.onNext(DataResult.Success(memberUseCase.isMember))
        }
    }

}
