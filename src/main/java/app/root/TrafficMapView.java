/*
 * Commands a caller can give the traffic map screen: lifecycle hooks, loading and refresh,
 * promotion, tutorial, opening panel, version-up and review dialogs, location permission and GPS
 * dialogs, moves to the member page, Play Store, first back stack entry and closed drawer, user
 * messages, push setup and full-screen ads. Every method returns void, so callers only issue
 * commands and get no result back.
 */
package app.root;

import com.sysazo.local.trafficmap.data.account.OpeningPanel;
import com.sysazo.local.trafficmap.data.event.EventPromote;
import com.sysazo.local.trafficmap.data.member.MemberPageFrom;
import com.sysazo.local.trafficmap.data.weekend.FirstBootUserLocalPushData;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import traffic.DriveSupporterLinkKey;
import traffic.DriveSupporterLinkType;
import traffic.TrafficServiceTypeRef;

public interface TrafficMapView {

    void onStart();

    void onStop();

    void onResume2();

    void onPause2();

    void showLoading();

    void refresh();

    void showEventPromotion(@NotNull EventPromote event);

    void showTutorial();

    void scheduleFirstBootPush(@NotNull FirstBootUserLocalPushData pushData, @NotNull Calendar delayCalendar);

    /**
     * message is nullable, so implementations must cope with a null message.
     */
    void showMessage(@Nullable String message);

    /**
     * The key and type may each be null; the product may not.
     */
    void openPlayStore(@NotNull TrafficServiceTypeRef product, @Nullable DriveSupporterLinkKey key, @Nullable DriveSupporterLinkType type);

    void showOpeningPanel(@NotNull OpeningPanel openingPanel);

    void popBackStackToFirst();

    void closeDrawer();

    void restartActivity();

    void showApproximateLocationPermissionDialog();

    void showGpsSettingDescriptionDialog();

    void showLocationPermissionAllDeniedDialog();

    /**
     * from is nullable, so a member page request may arrive without a source.
     */
    void showMemberPage(@Nullable MemberPageFrom from);

    /**
     * Takes a resource id rather than text, unlike showMessage.
     */
    void showSnack(int messageId);

    void setUpWeekendPush();

    /**
     * adUnitId is nullable, so implementations must accept a missing ad unit id.
     */
    void showFullScreenAd(@Nullable String adUnitId);

    void showVerUpPopUp();

    void showFreeMemberVerUpDialog();

    void showReviewPromoteDialog();
}
