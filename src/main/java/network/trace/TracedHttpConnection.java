/*
 * Wraps an HttpURLConnection so that each call also fills one shared NetworkMetrics. It records
 * the URL at construction, then the start time, HTTP method, response code and content type as the
 * accessors run. Streams it returns are wrapped in TracedInputStream or TracedOutputStream with
 * the same metrics and timer. An IOException from a guarded connection call is passed to
 * RequestTracer.recordError and then rethrown unchanged. connectStartTime and responseStartTime
 * use -1 to mean unset, so the first method to reach them records them and later calls leave them
 * alone.
 */
package network.trace;

import app.util3.PerfLogger;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import perf.NetworkMetrics;

/** TracedHttpConnection for {@link HttpURLConnection}. */
public final class TracedHttpConnection {

    /**
     * Used only by getErrorStream, to log a response code that could not be read.
     */
    public static final PerfLogger LOG = PerfLogger.getInstance();

    public final HttpURLConnection connection;
    public final NetworkMetrics metrics;
    public final Timer timer;

    /**
     * Set once, by connect or recordRequestMethod, whichever runs first.
     */
    public long connectStartTime = -1;
    /**
     * Set once, by getResponseCode or getResponseMessage, whichever runs first.
     */
    public long responseStartTime = -1;

    /**
     * Records the URL at once, so connection.getURL() must not be null.
     */
    public TracedHttpConnection(final HttpURLConnection connection, final Timer timer, final NetworkMetrics metrics) {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        this.metrics.setUrl(connection.getURL().toString());
    }

    @Override
    public boolean equals(final Object obj) {
        return connection.equals(obj);
    }

    @Override
    public int hashCode() {
        return connection.hashCode();
    }

    /**
     * Only the first call sets the start time, so a repeated connect keeps the earlier value. A
     * failure is recorded and then rethrown as the same exception.
     */
    public void connect() throws IOException {
        if (connectStartTime == -1) {
            timer.e();
            this.connectStartTime = timer.c;
            metrics.setRequestStartTime(connectStartTime);
        }

        try {
            connection.connect();
        } catch (final IOException e) {
            RequestTracer.recordError(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public String toString() {
        return connection.toString();
    }

    /**
     * Records the method and response code before fetching content. An IOException from
     * getResponseCode happens outside the try and is not recorded. A stream result is returned
     * wrapped, with no size or completion set here. Any other object records its content type and
     * declared length, which is -1 when unknown, records completion from timer.a(), and calls
     * build.
     */
    public Object getContent() throws IOException {
        final Timer timer = this.timer;
        recordRequestMethod();
        final HttpURLConnection conn = connection;
        final int responseCode = conn.getResponseCode();
        final NetworkMetrics metrics = this.metrics;
        metrics.setResponseCode(responseCode);

        Object content;
        try {
            content = conn.getContent();
        } catch (final IOException e) {
            RequestTracer.recordError(timer, metrics, metrics);
            throw e;
        }

        if (content instanceof InputStream) {
            metrics.setContentType(conn.getContentType());
            content = new TracedInputStream((InputStream) content, metrics, timer);
        } else {
            metrics.setContentType(conn.getContentType());
            metrics.setPayloadSize(conn.getContentLength());
            metrics.setTimeToResponseCompleted(timer.a());
            metrics.build();
        }

        return content;
    }

    /**
     * Same flow as getContent, but asks for the first matching class. When none of the classes
     * match, the result is null, which is not an InputStream, so the else branch records the
     * length and builds the metrics.
     */
    public Object getContentOfTypes(Class[] cls) throws IOException {
        final Timer timer = this.timer;
        recordRequestMethod();
        final HttpURLConnection conn = connection;
        final int responseCode = conn.getResponseCode();
        final NetworkMetrics metrics = this.metrics;
        metrics.setResponseCode(responseCode);

        Object content;
        try {
            content = conn.getContent(cls);
        } catch (final IOException e) {
            RequestTracer.recordError(timer, metrics, metrics);
            throw e;
        }

        if (content instanceof InputStream) {
            metrics.setContentType(conn.getContentType());
            content = new TracedInputStream((InputStream) content, metrics, timer);
        } else {
            metrics.setContentType(conn.getContentType());
            metrics.setPayloadSize(conn.getContentLength());
            metrics.setTimeToResponseCompleted(timer.a());
            metrics.build();
        }

        return content;
    }

    /**
     * Never throws. If the response code cannot be read, it is logged and left unset. When the
     * connection has no error stream, the null is returned unwrapped.
     */
    public InputStream getErrorStream() {
        final HttpURLConnection conn = connection;
        final NetworkMetrics metrics = this.metrics;

        recordRequestMethod();

        try {
            final int responseCode = conn.getResponseCode();
            metrics.setResponseCode(responseCode);
        } catch (final IOException e) {
            LOG.debug("IOException thrown trying to obtain the response code");
        }

        final InputStream errorStream = conn.getErrorStream();
        if (errorStream != null) {
            return new TracedInputStream(errorStream, metrics, timer);
        }
        return errorStream;
    }

    /**
     * The content type is recorded before the stream is opened, so it is kept even when
     * getInputStream fails.
     */
    public InputStream getInputStream() throws IOException {
        final Timer timer = this.timer;
        recordRequestMethod();
        final HttpURLConnection conn = connection;
        final int responseCode = conn.getResponseCode();
        final NetworkMetrics metrics = this.metrics;
        metrics.setResponseCode(responseCode);
        metrics.setContentType(conn.getContentType());

        try {
            final InputStream inputStream = conn.getInputStream();
            if (inputStream != null) {
                return new TracedInputStream(inputStream, metrics, timer);
            }
            return inputStream;
        } catch (final IOException e) {
            RequestTracer.recordError(timer, metrics, metrics);
            throw e;
        }
    }

    /**
     * Does not call recordRequestMethod, so opening the output stream sets neither the start time
     * nor the method.
     */
    public OutputStream getOutputStream() throws IOException {
        final Timer timer = this.timer;
        final NetworkMetrics metrics = this.metrics;

        try {
            final OutputStream outputStream = connection.getOutputStream();
            if (outputStream != null) {
                return new TracedOutputStream(outputStream, metrics, timer);
            }
            return outputStream;
        } catch (final IOException e) {
            RequestTracer.recordError(timer, metrics, metrics);
            throw e;
        }
    }

    /**
     * recordRequestMethod runs first, so the request start is always set before the response
     * start.
     */
    public int getResponseCode() throws IOException {
        recordRequestMethod();

        if (responseStartTime == -1) {
            responseStartTime = timer.a();
            metrics.metricBuilder.setTimeToResponseInitiated(responseStartTime);
        }

        try {

            int responseCode = connection.getResponseCode();
            metrics.setResponseCode(responseCode);
            return responseCode;

        } catch (IOException e) {
            RequestTracer.recordError(timer, metrics, metrics);
            throw e;
        }

    }

    /**
     * Reads the message and then the code. A failure from either one is recorded and rethrown.
     */
    public String getResponseMessage() throws IOException {
        final HttpURLConnection conn = connection;
        recordRequestMethod();

        if (responseStartTime == -1) {
            responseStartTime = timer.a();
            metrics.metricBuilder.setTimeToResponseInitiated(responseStartTime);
        }

        try {
            final String responseMessage = conn.getResponseMessage();
            final int responseCode = conn.getResponseCode();
            metrics.setResponseCode(responseCode);
            return responseMessage;
        } catch (final IOException e) {
            RequestTracer.recordError(timer, metrics, metrics);
            throw e;
        }
    }

    /**
     * Shared by most accessors so that the start time and method get recorded even when connect
     * was never called. The start time is set only once, but the method is written again on every
     * call.
     */
    public void recordRequestMethod() {
        if (connectStartTime == -1) {
            timer.e();
            connectStartTime = timer.c;
            metrics.setRequestStartTime(connectStartTime);
        }

        final HttpURLConnection conn = connection;
        final String method = conn.getRequestMethod();
        // Without an explicit method, infer it from whether output is enabled
        if (method != null) {
            metrics.setHttpMethod(method);
        } else if (conn.getDoOutput()) {
            metrics.setHttpMethod("POST");
        } else {
            metrics.setHttpMethod("GET");
        }
    }

}
