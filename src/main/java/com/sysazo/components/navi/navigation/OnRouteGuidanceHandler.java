/*
 * Drives guidance while the vehicle follows a set route. It stops and resets the navigation
 * session through the controller's callback, turns route-match results into guide statuses, and
 * decides when to request a fresh route. processRouteMatch does the main work. It stops on
 * inactive guidance, a successful road change or arrival. Otherwise it either posts a SetRouteTask
 * for a rebuilt section or applies the phrases that updateGuidePhrase last stored in
 * mGuidePhrases. mLastRouteTime and mPreviousIsHighWay carry state from one match to the next.
 */
package com.sysazo.components.navi.navigation;

import com.sysazo.components.navi.navigation.GuideStatusHolder.GuideStatus;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.exception.LibraServiceInvalidException;
import navi.guidance.GuidanceState;
import logging.NaviLog;
import naviservice.CallbackHolder;
import naviservice.LibraServiceBridge;
import naviservice.NaviSessionController;
import naviservice.ResetNavigationTask;
import naviservice.SetRouteTask;
import naviservice.StopNavigationTask;
import positioning.PositioningManager;
import road.ChangeRoadStatus;

/**
 * ルート上案内実行クラス。
 * <p/>
 * ユーザが設定したをルートを正しく案内します。
 *
 */
public final class OnRouteGuidanceHandler extends GuidanceHandler {

    /**
     * GPS timestamp of the last route request, or of the start of on-route guidance. It is
     * compared against intervalSeconds * 1000, so it is treated as milliseconds.
     */
    public long mLastRouteTime;
    /**
     * Highway flag from the previous match, or -1 when there has been no match yet. With -1 the
     * first match can never count as a road-type change.
     */
    public int mPreviousIsHighWay = -1;
    /**
     * Phrases built by updateGuidePhrase. processRouteMatch applies them only on calls that do not
     * reroute, and they stay null until the first update.
     */
    public Object[] mGuidePhrases;

    /**
     * コンストラクタ。
     *
     * @param controller 本クラスを実行する {@link NavigationController}
     * @param listener 案内ステータスの通知リスナー
     */
    public OnRouteGuidanceHandler(final NavigationController controller, final GuidanceListener listener) {
        super(controller, listener);
    }

    @Override
    public final void stopNavigation() {
        NavigationController2 callback = mController.mNavigationCallback;
        if (callback != null) {
            NaviSessionController session = (NaviSessionController) callback;
            // The flags are set before the stop task is posted, so the session reads as stopped
            // even if posting fails.
            try {
                NaviLog logger = NaviLog.INSTANCE;
                session.mStarted = false;
                session.mSuspended = false;
                session.mStopped = true;
                CallbackHolder holder = (CallbackHolder) session.mCallback;
                PositioningManager positioningManager = session.mPositioningManager;
                // The task is built with the positioning manager before the finally block clears
                // it.
                StopNavigationTask task = new StopNavigationTask(positioningManager);
                LibraServiceBridge.post(holder.service, task);
            } finally {
                // Runs even if building or posting the task throws, so the session is always
                // detached as a positioning listener and its manager dropped.
                if (session.mPositioningManager != null) {
                    session.mPositioningManager.removeListener(session);
                }
                session.mPositioningManager = null;
            }
        }
    }

    @Override
    public final void resetNavigation() {
        NavigationController2 callback = mController.mNavigationCallback;
        if (callback != null) {
            NaviSessionController session = (NaviSessionController) callback;
            NaviLog logger = NaviLog.INSTANCE;
            session.mStarted = false;
            session.mStopped = false;
            CallbackHolder holder = (CallbackHolder) session.mCallback;
            ResetNavigationTask task = new ResetNavigationTask();
            LibraServiceBridge.post(holder.service, task);
            // After the reset task is queued, the session is returned to idle.
            session.changeStatus(NavigationController2.NavigationStatus.NAVIGATION_STATUS_IDLE);
        }
        // Cleared even when there is no callback, so the next match is treated as a first one and
        // cannot trigger a highway-change reroute.
        mPreviousIsHighWay = -1;
    }

    @Override
    public final void onGuidePointPassing(final NTGuidanceRouteMatchResult matchResult, final GuidanceState guidanceState) {
        // A value of 1 means a guide point was passed; any other value gives no status.
        if (1 == matchResult.getGuidePointPassing()) {
            NavigationController controller = mController;
            controller.applyGuideStatus(guidanceState, GuideStatus.GUIDE_STATUS_PASSPOINT);
        } else {
            mController.applyGuideStatus(guidanceState, GuideStatus.GUIDE_STATUS_NONE);
        }
    }

    @Override
    public final NextAction checkStop(final GuidanceState guidanceState) {
        // On-route guidance always stops when asked.
        return NextAction.STOP;
    }

    @Override
    public final NextAction processRouteMatch(NTGuidanceRouteMatchResult matchResult,
                                 GuidanceState guidanceState) {
        // ガイド中でないならガイド処理を行わない。
        if (!mController.mGuidanceActive) {
            return NextAction.STOP;
        }
        // 道路切り替えに成功した場合は案内を終了する。
        final NTPositioningData data = guidanceState.positioningData;
        // A successful road change ends this handler's work for the match.
        if (ChangeRoadStatus.SUCCESS.equals(ChangeRoadStatus.fromCode(data.getChangeRoadResult()))) {
            return NextAction.STOP;
        }
        final NextAction nextAction;
        boolean isStart = false;
        // 到着状態ならば探索を行わない
        final GuideStatus guideStatus = guideStatusOf(matchResult);
        if (GuideStatus.GUIDE_STATUS_ARRIVAL != guideStatus) {
            long locationTime = data.getOrgGpsData().timestamp;
            // ナビ状態が案内準備中ならナビ状態を変える
            if (mNavigationStatus == NavigationController2.NavigationStatus.NAVIGATION_STATUS_PREPARE) {
                mNavigationStatus = NavigationController2.NavigationStatus.NAVIGATION_STATUS_ON_ROUTE;
                mLastRouteTime = locationTime;
                isStart = true;
            } else {
                isStart = false;
            }

            // 高速道路と一般道の切り替わりを検知する。
            boolean isChangeHighWay = isChangeHighWay(matchResult.getIsHighWay());
            // 設定した値の期間を過ぎていれば再探索
            NTRouteSection section;
            // Example: with intervalSeconds 60, last 1000 and now 61000, the difference is 60000
            // >= 60000, so a reroute is tried. buildRerouteSection runs only when the time or
            // highway test passes; if it returns null, the phrases are applied instead.
            if ((isChangeHighWay || locationTime - mLastRouteTime >= mController.mGuideSettings.intervalSeconds * 1000L)
                    && (section = mController.buildRerouteSection(data)) != null) {
                NavigationController2 callback = mController.mNavigationCallback;
                if (callback != null) {
                    NaviSessionController session = (NaviSessionController) callback;
                    NaviLog logger = NaviLog.INSTANCE;
                    LibraServiceBridge service = ((CallbackHolder) session.mCallback).service;
                    SetRouteTask task = new SetRouteTask(service, section);
                    try {
                        // A LibraServiceInvalidException is swallowed, so the route is not set but
                        // processing continues.
                        service.getService().getNavigator().execute(task, true);
                    } catch (LibraServiceInvalidException e) {
                        // サービスが無効な場合はルート設定を行わない
                    }
                }
                // The timer restarts even when there is no callback or the service was invalid. No
                // retry happens until the next interval or road-type change.
                mLastRouteTime = locationTime;
            } else {
                mController.applyGuidePhrases(mGuidePhrases);
            }
            nextAction = NextAction.CONTINUE;
        } else {
            // 到着の場合は終了
            nextAction = NextAction.STOP;
        }

        // The start status takes priority over pass-point, and pass-point over none. This holds
        // also when arrival returns STOP.
        if (isStart) {
            mController.applyGuideStatus(guidanceState, GuideStatus.GUIDE_STATUS_START);
        } else if (1 == matchResult.getGuidePointPassing()) {
            mController.applyGuideStatus(guidanceState, GuideStatus.GUIDE_STATUS_PASSPOINT);
        } else {
            mController.applyGuideStatus(guidanceState, GuideStatus.GUIDE_STATUS_NONE);
        }
        return nextAction;
    }

    /**
     * 高速道路モードから一般道モードへ、または一般道モードから高速道路モードへ切り替わる直後かどうかを判定する。
     *
     * @param isHighWay ルートマッチングした結果の路線が高速道路かを示すフラグ 0: 一般道, 1: 高速道路
     * @return 高速道路モードから一般道モードへ,または一般道モードから高速道路モードへ切り替わる直後の場合: true
     */
    private boolean isChangeHighWay(final int isHighWay) {
        boolean isChangeHighWay = false;
        // 初回でなければ
        if (mPreviousIsHighWay != -1
                && isHighWay != mPreviousIsHighWay) {
            isChangeHighWay = true;
        }
        // Stored on every call, so a change is reported only once, on the match where it happens.
        mPreviousIsHighWay = isHighWay;
        return isChangeHighWay;
    }

    @Override
    public final boolean shouldSkipGuidance() {
        // 常に次の処理に遷移
        return false;
    }

    @Override
    public final void updateGuidePhrase(final NTGuidanceRouteMatchResult matchResult,
                                     final String mapdata) {
        // Only the four on-route states refresh the phrases; any other state keeps the previous
        // ones.
        switch (matchResult.getOnRouteState()) {
            case ONROUTE_STATUS_MMVALID_ONROUTE:
            case ONROUTE_STATUS_MMVALID_TEMPONROUTE:
            case ONROUTE_STATUS_MMINVALID_ONROUTE:
            case ONROUTE_STATUS_MMINVALID_TEMPONROUTE:
                final GuideStatus guideStatus = guideStatusOf(matchResult);
                // On arrival the route match and phrases are left as they were.
                if (GuideStatus.GUIDE_STATUS_ARRIVAL != guideStatus) {
                    mController.updateRouteMatch(matchResult);
                    mGuidePhrases = mController.mGuidanceEngine.createGuidePhrase(mController.mRouteMatchResult, mapdata);
                }
                break;
            default:
                break;
        }
    }

}
