/*
 * Finishes each chunk of a ChunkSender run on the worker thread's looper. A result message pops
 * the sent chunk, deletes the stored rows it covered, then either sends the next chunk or ends the
 * run; an error message drops the chunks still queued. Both paths call startTimer when the
 * uploader's sendPending is set.
 */
package jaltator.sender;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.network.HttpFailure;
import app.support.Logger;

import com.sysazo.components.jaltator.NTGPSLogDatabaseProvider;

import java.util.ArrayList;

/**
 * Handles upload results on the worker thread's looper. resultListener must be a JaltatorUploader,
 * or the casts below throw.
 */
public final class ResultHandler extends Handler {

    /**
     * ChunkSender.onComplete posts MSG_RESULT with the response body as obj.
     */
    private static final int MSG_RESULT = 1;
    private static final int MSG_ERROR = 2;

    public final ChunkSender sender;

    public ResultHandler(ChunkSender sender, Looper looper) {
        super(looper);
        this.sender = sender;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case MSG_RESULT: {
                @SuppressWarnings(value = {"unchecked"})
                byte[] result = (byte[])message.obj;
                ArrayList pendingChunks = sender.pendingChunks;
                if (pendingChunks != null && pendingChunks.size() > 0) {
                    // The head is the chunk just posted, since send and the branch below both send
                    // pendingChunks.get(0).
                    sender.pendingChunks.remove(0);
                }

                if (sender.resultListener != null) {
                    Logger.debug("Jaltator", "handleResult onResult");

                    // These fields still describe the chunk just answered, because the next
                    // sendChunk only runs further down.
                    long startTimeStamp = sender.startTimeStamp;
                    int lastTime = sender.lastTime;
                    boolean routeMatched = sender.routeMatched;
                    JaltatorUploader uploader = (JaltatorUploader) sender.resultListener;
                    Context context = uploader.appContext;

                    // remove the records that have been sent
                    Uri uri = NTGPSLogDatabaseProvider.getContentUri();
                    if (uri != null) {
                        // Deletes the log's rows with time at most lastTime; later rows stay for
                        // the next chunks or the next trySend.
                        String where = "start_time_stamp=? and time<=?";
                        String[] selectionArgs = new String[] { String.valueOf(startTimeStamp),
                                String.valueOf(lastTime) };
                        context.getContentResolver().delete(
                                uri.buildUpon().appendPath("d_default").build(), where, selectionArgs);
                    }

                    // For a continuation chunk, the row at exactly lastTime gets route_match_type
                    // 65535.
                    if (routeMatched) {
                        Uri updateUri = NTGPSLogDatabaseProvider.getContentUri();
                        if (updateUri != null) {
                            String[] selectionArgs = new String[] { String.valueOf(startTimeStamp),
                                    String.valueOf(lastTime) };

                            ContentValues values = new ContentValues();
                            values.put("route_match_type", Integer.valueOf(65535));
                            context.getContentResolver().update(
                                    updateUri.buildUpon().appendPath("d_u_default").build(), values,
                                    "start_time_stamp=? and time=?", selectionArgs);
                        }
                    }
                }

                // With 3 chunks, results one and two find sentChunks 1 and 2 below 3 and send the
                // next; the third finds 3 and ends the run.
                if (sender.sentChunks < sender.totalChunks && sender.pendingChunks != null
                        && sender.pendingChunks.size() > 0) {
                    sender.sendChunk((UploadChunk) sender.pendingChunks.get(0));
                } else {
                    Logger.debug("Jaltator", "handleResult onEnd");
                    // Ending a run clears the queue and sending, so trySend may start a new run.
                    sender.pendingChunks.clear();
                    sender.pendingChunks = null;
                    sender.sending = false;
                    JaltatorUploader uploader = (JaltatorUploader) sender.resultListener;
                    // startTimer does nothing if a task is already scheduled.
                    if (uploader.sendPending) {
                        uploader.startTimer();
                    }
                }
                break;
            }
            case MSG_ERROR: {
                @SuppressWarnings(value = {"unchecked"}) HttpFailure e = (HttpFailure)message.obj;
                // An error discards the remaining chunks; sentChunks, totalChunks and the stored
                // rows are left as they are.
                ArrayList pendingChunks = sender.pendingChunks;
                if (pendingChunks != null && pendingChunks.size() > 0) {
                    sender.pendingChunks.clear();
                    sender.pendingChunks = null;
                }
                if (sender.resultListener != null) {
                    JaltatorUploader uploader = (JaltatorUploader) sender.resultListener;
                    if (uploader.sendPending) {
                        uploader.startTimer();
                    }
                }
                break;
            }
            default:
        }
    }
}
