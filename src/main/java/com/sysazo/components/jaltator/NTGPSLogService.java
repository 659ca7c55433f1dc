/*
 * Android service that, once created, holds an uploader plus a handler running on its own
 * background HandlerThread, and gives in-process callers its own instance through a binder.
 * onCreate builds the uploader before the handler and its thread. onDestroy stops the uploader's
 * worker thread first and this service's thread last.
 */
package com.sysazo.components.jaltator;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.HandlerThread;
import android.os.IBinder;

import gpslog.LogHandler;
import jaltator.sender.JaltatorUploader;
import logservice.LogServiceContract;

public class NTGPSLogService extends Service implements LogServiceContract {

    public HandlerThread handlerThread;
    public JaltatorUploader logWriter;
    public LogHandler logHandler;
    public final LogBinder binder = new LogBinder();

    public final class LogBinder extends Binder {

        /** The bound service itself; callers in this process use it directly. */
        public NTGPSLogService getService() {
            return NTGPSLogService.this;
        }
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        // Only an intent whose action equals the contract's fully qualified class name gets the
        // binder; any other action, null included, returns null and the bind is refused.
        if (LogServiceContract.class.getName().equals(intent.getAction())) {
            return binder;
        }
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        logWriter = new JaltatorUploader(getApplication());
        handlerThread = new HandlerThread(JaltatorUploader.class.getName());
        handlerThread.start();
        logHandler = new LogHandler(this, handlerThread.getLooper());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        JaltatorUploader writer = logWriter;
        if (writer != null) {
            // Stop the writer's own worker thread
            HandlerThread workerThread = writer.workerThread;
            if (workerThread != null) {
                workerThread.quit();
                // Clearing the reference means a second pass through onDestroy will not quit the
                // same thread again.
                writer.workerThread = null;
            }
            logWriter = null;
        }

        handlerThread.quit();
    }
}
