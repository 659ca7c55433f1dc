/*
 * Holds the navigation service's handlers and one shared RouteSettings object, wrapping a base
 * Context so it can also serve as an Android Context. Nearly every public method first calls
 * ensureInitialized, which throws LibraServiceInvalidException once release() has marked the
 * context destroyed, or while another thread holds the write lock inside release(). The route and
 * pending setters hand RouteResultStore objects in and out of RouteSettings, calling release and
 * retain on them with RouteSettings as the owner. release() is the one teardown path: under the
 * write lock it shuts down each handler, drops the stored states and resets RouteSettings, and the
 * context cannot be used afterwards.
 */
package com.sysazo.libra.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.search.BaseRouteSearch;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import app.location2.ConnectionMode;
import app.location2.NotificationDriver;
import app.location2.GpsLogController;
import app.location2.GuidanceController;
import app.location2.ListenerRegistration;
import app.location2.RouteSettings;
import app.location2.RouteSimulationBase;
import app.location2.RouteSearchCoordinator;
import app.location2.StarterSettingsHolder;
import app.location2.AbstractLocationProvider;
import app.location2.LibraStateMachine;
import app.location2.TravelMode;
import app.location2.VoicePlaybackHandler;
import app.location2.WeatherGuidanceHandler;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.routesearch.async.RouteResultStore;
import app.routesearch.async.GuidePointRequestManager;

import tts.playback.PlaybackQueue;

public final class LibraContext extends ContextWrapper {

    /**
     * Receives the notification driver on the main thread after postNotification.
     */
    public interface NotificationDriverCallback {
        void onNotificationDriverReady(NotificationDriver driver);
    }

    /**
     * Posted to the main-looper Handler, it checks initialization again when it runs; if the
     * context was released meanwhile, the exception is swallowed and the callback is skipped.
     */
    public static final class NotificationDispatcher implements Runnable {

        public final LibraContext context;
        public final NotificationDriverCallback callback;

        public NotificationDispatcher(LibraContext context, NotificationDriverCallback callback) {
            super();
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                this.callback.onNotificationDriverReady(LibraContext.getNotificationDriver(this.context));
            } catch (LibraServiceInvalidException ignored) {
            }
        }

    }

    /**
     * Shared route state: the start and end RouteResultStore, the search identifier, flag, flag2,
     * mode and vehicle; release() resets the state fields but keeps this reference.
     */
    private final RouteSettings mResources;

    /**
     * Set to true only by release() and never cleared, so once released the context stays
     * unusable.
     */
    private boolean mIsDestroyed;
    private RouteSearchCoordinator mRouteSearchHandler;
    private GuidanceController mNavigationHandler;
    private RouteSimulationBase mRouteSimulationHandler;
    private LibraStateMachine mStateHandler;
    private VoicePlaybackHandler mVoicePlaybackHandler;
    private WeatherGuidanceHandler mWeatherGuidanceHandler;
    private AbstractLocationProvider mPositioningHandler;
    private GpsLogController mGpsLogHandler;
    private ListenerRegistration mOBD2Handler;
    private GuidePointRequestManager mRouteSearchRequestQueue;
    private PlaybackQueue mVoicePlaybackRequestQueue;
    private NotificationDriver mNotificationDriver;
    private StarterSettingsHolder mRecommendSpotGuidanceHandler;
    /**
     * Fair lock whose write side is held by release(); isInitialized only tries the read side and
     * never waits.
     */
    private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock(true);
    /**
     * Bound to the main looper, so every posted NotificationDispatcher and its callback run on the
     * main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LibraContext(Context base, RouteSettings resources) {
        super(base);
        this.mResources = resources;
    }

    /**
     * Static so NotificationDispatcher can reach the private driver field; it throws for a
     * released context.
     */
    public static NotificationDriver getNotificationDriver(LibraContext context) {
        context.ensureInitialized();
        return context.mNotificationDriver;
    }

    public void checkResources() {
        this.ensureInitialized();
        RouteSettings resources = this.mResources;
        // Beyond the initialization check, this only dereferences resources, so it throws
        // NullPointerException if the context was built with null.
        resources.getClass();
    }

    public void clearPendingState() {
        this.ensureInitialized();
        RouteSettings resources = this.mResources;
        RouteResultStore state = resources.endCallback;
        // The end state is released only while flag is false; setPendingState always sets flag to
        // true, so a state stored through it is not released here.
        if (state != null && !resources.flag) {
            state.release(resources);
        }

        resources.endCallback = null;
        resources.flag = false;
    }

    public void clearRouteState() {
        this.ensureInitialized();
        RouteSettings resources = this.mResources;
        RouteResultStore state = resources.startCallback;
        if (state != null) {
            state.release(resources);
        }

        resources.startCallback = null;
        resources.identifier = null;
    }

    /**
     * Releases the previous start state before retaining the new one, so replacing a with b leaves
     * a released once and b retained once; a null state throws on retain.
     */
    public void setRouteState(RouteResultStore state, NTRouteSummary.RouteSearchIdentifier identifier) {
        this.ensureInitialized();
        RouteSettings resources = this.mResources;
        RouteResultStore resourceState = resources.startCallback;
        if (resourceState != null) {
            resourceState.release(resources);
        }

        state.retain(resources);
        resources.startCallback = state;
        resources.identifier = identifier;
    }

    /**
     * Unlike setRouteState, this stores the new state without retaining it and sets flag, which
     * later keeps clearPendingState and release() from releasing it.
     */
    public void setPendingState(RouteResultStore state) {
        this.ensureInitialized();
        RouteSettings resources = this.mResources;
        RouteResultStore resourceState = resources.endCallback;
        if (resourceState != null && !resources.flag) {
            resourceState.release(resources);
        }

        resources.endCallback = state;
        resources.flag = true;
    }

    /**
     * Stored in flag2, which isReady reads back and release() resets to false.
     */
    public void setReady(boolean ready) {
        this.ensureInitialized();
        this.mResources.flag2 = ready;
    }

    /**
     * Also throws while another thread is inside release(), because isInitialized then fails to
     * take the read lock.
     */
    public void ensureInitialized() {
        if (!this.isInitialized()) {
            String message = "AbsLibraService::initializeService(AbsLibraServiceInitializer) needs to be called";
            throw new LibraServiceInvalidException(message);
        }
    }

    /**
     * Tears down every handler under the write lock. A second call finds each handler null, so
     * only TtsEngine.release() and the resource reset run again.
     */
    public void release() {
        ReentrantReadWriteLock.WriteLock writeLock = this.mLock.writeLock();
        writeLock.lock();

        try {
            // Set first, so any reader that takes the read lock after this release finishes sees
            // the context as destroyed.
            this.mIsDestroyed = true;

            if (this.mStateHandler != null) {
                this.mStateHandler.destroy();
            }
            this.mStateHandler = null;

            if (this.mRouteSearchRequestQueue != null) {
                this.mRouteSearchRequestQueue.shutdown();
            }
            this.mRouteSearchRequestQueue = null;

            if (this.mVoicePlaybackRequestQueue != null) {
                this.mVoicePlaybackRequestQueue.release();
            }
            this.mVoicePlaybackRequestQueue = null;

            if (this.mRouteSearchHandler != null) {
                // The searcher is destroyed and detached from the coordinator before the
                // coordinator itself is dropped.
                BaseRouteSearch search = this.mRouteSearchHandler.searcher;
                if (search != null) {
                    search.destroy();
                }
                this.mRouteSearchHandler.searcher = null;
            }
            this.mRouteSearchHandler = null;

            if (this.mRouteSimulationHandler != null) {
                this.mRouteSimulationHandler.release();
            }
            this.mRouteSimulationHandler = null;

            if (this.mNavigationHandler != null) {
                this.mNavigationHandler.release();
            }
            this.mNavigationHandler = null;

            if (this.mWeatherGuidanceHandler != null) {
                this.mWeatherGuidanceHandler.loader = null;
            }
            this.mWeatherGuidanceHandler = null;

            if (this.mVoicePlaybackHandler != null) {
                VoicePlaybackHandler handler = this.mVoicePlaybackHandler;
                // The handler is detached from its owner, then playback stops and audio focus is
                // given back.
                handler.owner = null;
                handler.player.stopPlayback();
                handler.abandonFocus();
            }

            this.mVoicePlaybackHandler = null;
            // Static engine release, run on every call whether or not a voice handler existed.
            com.sysazo.components.texttospeech.TtsEngine.release();
            if (this.mPositioningHandler != null) {
                this.mPositioningHandler.destroyProvider();
            }
            this.mPositioningHandler = null;

            if (this.mGpsLogHandler != null) {
                this.mGpsLogHandler.unbindService();
            }
            this.mGpsLogHandler = null;

            if (this.mOBD2Handler != null) {
                this.mOBD2Handler.unregister();
            }
            this.mOBD2Handler = null;
            if (this.mRecommendSpotGuidanceHandler != null) {
                StarterSettingsHolder handler = this.mRecommendSpotGuidanceHandler;
                handler.listener.unregisterObserver(handler);
            }
            this.mRecommendSpotGuidanceHandler = null;

            // Removes every pending runnable on the main handler, including queued
            // NotificationDispatcher posts, so no callback fires after release.
            this.mHandler.removeCallbacksAndMessages(null);
            RouteSettings resources = this.mResources;
            RouteResultStore startState = resources.startCallback;
            if (startState != null) {
                // The start state loses this context's reference first and is destroyed only if it
                // is still active afterwards.
                startState.release(resources);
                if (startState.active) {
                    startState.destroy();
                }
            }

            resources.startCallback = null;
            resources.identifier = null;
            RouteResultStore endState = resources.endCallback;
            // Uses the same flag guard as clearPendingState: an end state stored through
            // setPendingState is not released or destroyed here.
            if (endState != null && !resources.flag) {
                endState.release(resources);
                if (endState.active) {
                    endState.destroy();
                }
            }

            resources.endCallback = null;
            resources.flag = false;
            resources.flag2 = false;
            this.mNotificationDriver = null;
        } finally {
            writeLock.unlock();
        }

    }

    public GuidePointRequestManager getRouteSearchRequestQueue() {
        this.ensureInitialized();
        return this.mRouteSearchRequestQueue;
    }

    public RouteResultStore getRouteState() {
        this.ensureInitialized();
        return this.mResources.startCallback;
    }

    public NTRouteSummary.RouteSearchIdentifier getRouteSearchIdentifier() {
        this.ensureInitialized();
        return this.mResources.identifier;
    }

    public RouteResultStore getPendingState() {
        this.ensureInitialized();
        return this.mResources.endCallback;
    }

    public GpsLogController getGpsLogHandler() {
        this.ensureInitialized();
        return this.mGpsLogHandler;
    }

    public ListenerRegistration getOBD2Handler() {
        this.ensureInitialized();
        return this.mOBD2Handler;
    }

    public ConnectionMode getOptions() {
        this.ensureInitialized();
        return this.mResources.mode;
    }

    public TravelMode getDisplayInfo() {
        this.ensureInitialized();
        return this.mResources.vehicle;
    }

    public RouteSearchCoordinator getRouteSearchHandler() {
        this.ensureInitialized();
        return this.mRouteSearchHandler;
    }

    public RouteSimulationBase getRouteSimulationHandler() {
        this.ensureInitialized();
        return this.mRouteSimulationHandler;
    }

    public GuidanceController getNavigationHandler() {
        this.ensureInitialized();
        return this.mNavigationHandler;
    }

    public LibraStateMachine getStateHandler() {
        this.ensureInitialized();
        return this.mStateHandler;
    }

    public VoicePlaybackHandler getVoicePlaybackHandler() {
        this.ensureInitialized();
        return this.mVoicePlaybackHandler;
    }

    public WeatherGuidanceHandler getWeatherGuidanceHandler() {
        this.ensureInitialized();
        return this.mWeatherGuidanceHandler;
    }

    public PlaybackQueue getVoicePlaybackRequestQueue() {
        this.ensureInitialized();
        return this.mVoicePlaybackRequestQueue;
    }

    public StarterSettingsHolder getRecommendSpotGuidanceHandler() {
        this.ensureInitialized();
        return this.mRecommendSpotGuidanceHandler;
    }

    public AbstractLocationProvider getPositioningHandler() {
        this.ensureInitialized();
        return this.mPositioningHandler;
    }

    public boolean isPendingActive() {
        this.ensureInitialized();
        return this.mResources.flag;
    }

    public boolean isReady() {
        this.ensureInitialized();
        return this.mResources.flag2;
    }

    public boolean isInitialized() {
        // Returns false while release() holds the write lock.
        ReentrantReadWriteLock.ReadLock readLock = this.mLock.readLock();
        // A read lock is only refused while another thread holds the write lock; the thread
        // running release() can still take it.
        if (!readLock.tryLock()) {
            return false;
        }
        boolean isDestroyed = true;

        try {
            // Reading under the read lock makes the write from release() visible to this thread.
            isDestroyed = (this.mIsDestroyed);
        } finally {
            readLock.unlock();
        }
        return !isDestroyed;
    }

    /**
     * The callback is dropped without notice when the context is not initialized; otherwise it
     * runs later on the main thread after a second check.
     */
    public void postNotification(LibraContext.NotificationDriverCallback callback) {
        try {
            this.ensureInitialized();
            this.mHandler.post(new NotificationDispatcher(this, callback));
        } catch (LibraServiceInvalidException ignored) {
        }
    }

}
