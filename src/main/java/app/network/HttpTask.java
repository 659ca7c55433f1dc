/*
 * Runs one HttpRequest off the main thread. doInBackground opens the connection, copies headers
 * from the holder's session and from the writer's config, and writes the payload as the body. A
 * 200 or 206 reply is passed to the handler's onConnect; any other outcome is stored in the
 * request's lastError. onPostExecute then either gives the result to onComplete or posts the
 * failure through the handler's resultHandler, and clears lastError afterwards. The handler must
 * be a ChunkSender, and a non-null holder must be a SenderConnection, or the casts throw.
 */
package app.network;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.sysazo.components.jaltator.NavLogSession;
import com.sysazo.components.jaltator.internal.http.HeaderData;

import sharedinstance.CacheOptions;
import app.location2.ViewBinding;
import app.support.Logger;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import jaltator.sender.LogWriter;
import jaltator.sender.ChunkSender;
import jaltator.sender.SenderConnection;

public final class HttpTask extends AsyncTask<Void, Void, Object> {
    public final HttpRequest request;
    public final HttpRequest.ResponseHandler callback;

    public HttpTask(HttpRequest httpRequest, HttpRequest.ResponseHandler handler) {
        this.request = httpRequest;
        this.callback = handler;
    }

    @Override
    public final Object doInBackground(Void... voids) {
        URL url = this.request.url;
        HttpRequest.ResponseHandler handler = this.callback;
        HttpRequest.ConnectionHolder holder = this.request.connectionHolder;
        HttpURLConnection httpURLConnection = null;
        // The handler is cast to ChunkSender here, so any other handler type fails with
        // ClassCastException before a connection is opened.
        ChunkSender.ResultListener resultListener = ((ChunkSender)handler).resultListener;

        try {
            // A failure to open is rethrown unchecked instead of being recorded in lastError.
            httpURLConnection = (HttpURLConnection)url.openConnection();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        httpURLConnection.setDoOutput(true);
        // A chunk length of 0 lets the connection use its default chunk size, so the body is
        // streamed in chunks and no Content-Length has to be known in advance.
        httpURLConnection.setChunkedStreamingMode(0);
        // The 60000 ms connect and read timeouts apply only when options is non-null; otherwise
        // the connection keeps its defaults.
        if(request.options != null) {
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(60000);
        }
        if (holder != null) {
            // This must happen before the header loops, because they write headers through
            // holder.connection, which is this same connection.
            holder.connection = httpURLConnection;

            SenderConnection sender = (SenderConnection)holder;
            NavLogSession session = sender.session;
            if (session != null) {

                ArrayList<HeaderData> headers = session.headers;
                if (headers != null) {

                    for (final HeaderData header : headers) {

                        // Headers with a null value are skipped. setRequestProperty replaces an
                        // earlier value with the same name, so a config header written later wins
                        // over a session header of that name.
                        if (header.value != null) {
                            ((SenderConnection)holder).connection.setRequestProperty(header.name, header.value);
                        }
                    }
                }
                LogWriter writer = session.reader;
                if (writer != null) {
                    Context context = sender.host.appContext;
                    ViewBinding binding = (ViewBinding) writer;
                    // Config headers are first collected as HeaderData and then applied with the
                    // same null-value skip as the session headers.
                    ArrayList<HeaderData> helpResponse = new ArrayList();

                    final CacheOptions requestConfig = binding.owner.config;
                    if (requestConfig != null) {
                        final Map<String, String> headerMap = requestConfig.getHeaders();
                        if (headerMap != null) {
                            for (final String key : headerMap.keySet()) {
                                final String value = headerMap.get(key);
                                helpResponse.add(new HeaderData(key, value));
                            }
                        }
                    }

                    for (final HeaderData header : helpResponse) {
                        if (header.value != null) {
                            sender.connection.setRequestProperty(header.name, header.value);
                        }
                    }
                }
            }
        }
        // This is set after all copied headers, so it overrides any Content-Type that came from
        // the session or the config.
        httpURLConnection.setRequestProperty("Content-Type", "application/octet-stream");


        BufferedOutputStream stream = null;
        Object response = null;
        try {
            // Tracks whether the full payload reached the stream; the response code is read only
            // when it is true.
            boolean written = false;
            try {
                stream = new BufferedOutputStream(httpURLConnection.getOutputStream());
                stream.write(this.request.payload);
                stream.flush();
                written = true;
            } catch(IOException ex) {
                // On a write failure, response stays null and the code below is skipped.
                this.request.lastError = HttpRequest.toFailure(ex);
            } finally {
                // A stream left open by a failed write is closed here.
                if (!written && stream != null) {
                    // If close throws here, the outer IOException catch replaces lastError with a
                    // new failure.
                    stream.close();
                }
            }

            if (written) {
                // The body is closed before getResponseCode so that the request is complete before
                // the reply is read.
                stream.close();
                int code = httpURLConnection.getResponseCode();
                // A negative search result means the code is neither 200 nor 206; for example, 204
                // is recorded as a failure.
                if (Arrays.binarySearch(HttpRequest.successCodes, code) < 0) {
                    this.request.lastError = new HttpFailure();
                } else {
                    HttpStream openResponse = HttpRequest.openResponse(code, httpURLConnection);
                    ChunkSender chunkSender = (ChunkSender)handler;
                    // This value becomes the task result and the argument given to onPostExecute.
                    response = chunkSender.onConnect(openResponse);
                }
            }
        } catch(IOException ex) {
            this.request.lastError = HttpRequest.toFailure(ex);
        } catch(Exception ex) {
            // Other exceptions are logged and recorded as a generic failure in lastError.
            Logger.errorException("e", ex);
            this.request.lastError = new HttpFailure();
        } finally {

            // Runs on success and on every caught failure, so the connection is released either
            // way.
            httpURLConnection.disconnect();
        }
        return response;
    }

    @Override
    public final void onPostExecute(Object response) {
        try {
            // A cancelled task delivers neither result nor failure, but the finally block below
            // still clears lastError.
            if (!this.isCancelled()) {
                HttpFailure failure = this.request.lastError;
                HttpRequest.ResponseHandler handler = this.callback;
                if (failure == null) {
                    ChunkSender chunkSender = (ChunkSender)handler;
                    chunkSender.onComplete(response);
                } else {
                    ChunkSender chunkSender = (ChunkSender)handler;
                    // The sending flag is cleared before the failure is posted as a message with
                    // what 2 and the HttpFailure as its object.
                    chunkSender.sending = false;
                    Message message = chunkSender.resultHandler.obtainMessage( 2, failure);
                    message.sendToTarget();
                }
            }
        } finally {
            // Clearing lastError lets a later run of the same request start without a stale
            // failure.
            this.request.lastError = null;
        }
    }
}
