/*
 * Brings the navigation service up and down and holds the listeners that library events are fanned
 * out to. start wraps the NaviInitializer in a DealerSettings and initializes the
 * NavigationService singleton under its LOCK. It then applies two dynamic settings in order: the
 * VICS flag from the initializer, then enableStartLatestLocation. stop, under the same LOCK and
 * the service's write lock, clears and releases the library context. listenerSet is created by
 * LocationController.start and read by ServiceEventListener.
 */
package app.navi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;
import com.sysazo.navi.NaviContext;

import navigation.events.NavigationEventListener;
import navigation.events.NavigationStatusListener;
import navigation.events.PlaybackListener;
import navigation.events.RouteEventListener;
import app.navi.core.NaviInitializer;
import app.location2.NavigationService;
import libra.settings.DynamicSettings;
import libra.settings.NotifySetting;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * ナビサービスの初期化・終了とリスナーの保持を担うクラス。
 */
public final class NaviServiceController extends NaviTask {

    /**
     * A plain holder whose fields are public and mutable; of its fields, only listeners is read or
     * written by the shown code.
     */
    public static final class ListenerRegistry {

        public NavigationEventListener dataListener;

        public NavigationStatusListener statusCallback;

        /**
         * A CopyOnWriteArrayList, so a loop over it works on a snapshot and is not disturbed when
         * another thread adds a listener during delivery.
         */
        public CopyOnWriteArrayList<PlaybackListener> listeners;

        public RouteEventListener errorListener;
    }

    /**
     * Null until a service's start creates it, so every reader must check for null.
     */
    @Nullable
    public ListenerRegistry listenerSet;

    /**
     * NaviServiceController.
     *
     * @param context NaviContext
     */
    public NaviServiceController(@NonNull final NaviContext context) {
        super(context);
    }

    /**
     * ナビサービスを初期化し、通知設定を適用する.
     */
    @Override
    public final void start(@NonNull final NaviInitializer request) {
        final DealerSettings settings = new DealerSettings(this, context, request);
        // initialize runs under the same monitor that stop takes, so initialize and release cannot
        // overlap when start and stop run on different threads.
        synchronized (NavigationService.LOCK) {
            NavigationService.INSTANCE.initialize(settings);
        }
        final NotifySetting locationVicsCode = NavigationService.getInstance().getDynamicSetting(NotifySetting.class);
        // The VICS flag is overwritten with the value in the initializer's logBuffer, whatever the
        // setting held before.
        locationVicsCode.enableVics = request.initialSettingInitializer.logBuffer.enableVics;
        NavigationService notifyService = null;
        NavigationService vicsService = null;
        try {
            vicsService = NavigationService.getInstance();
        } catch (LibraServiceInvalidException e) {
        }
        vicsService.applySetting(locationVicsCode);

        // A second dynamic setting is read and applied separately, after the notify setting, to
        // turn on enableStartLatestLocation.
        final DynamicSettings startLatestLocation = NavigationService.getInstance().getDynamicSetting(DynamicSettings.class);
        startLatestLocation.enableStartLatestLocation = true;
        try {
            notifyService = NavigationService.getInstance();
        } catch (LibraServiceInvalidException e) {
        }
        notifyService.applySetting(startLatestLocation);
    }

    @Override
    public final void stop() {
        synchronized (NavigationService.LOCK) {
            final NavigationService core = NavigationService.INSTANCE;
            final ReentrantReadWriteLock lock = core.lock;
            // The write lock excludes every thread that holds the service's read lock while the
            // context is cleared.
            lock.writeLock().lock();
            try {
                final LibraContext libraContext = core.context;
                // The field is cleared before release(), so a second stop() finds null and does
                // nothing; the finally block releases the write lock even if release() throws.
                core.context = null;
                if (libraContext != null) {
                    libraContext.release();
                }
            } finally {
                lock.writeLock().unlock();
            }
        }
    }
}
