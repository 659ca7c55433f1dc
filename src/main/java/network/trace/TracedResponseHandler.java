/*
 * Wraps an Apache ResponseHandler. When a response arrives, it fills NetworkMetrics with the
 * completion time, the status code and, if present, the length and content type. It then builds
 * the metrics and passes the response to the delegate.
 */
package network.trace;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import perf.NetworkMetrics;

public final class TracedResponseHandler<T> implements ResponseHandler<T> {

    public final NetworkMetrics metrics;

    public final Timer timer;

    public final ResponseHandler<? extends T> delegate;

    public TracedResponseHandler(final ResponseHandler<? extends T> delegate,
                                 final Timer timer, final NetworkMetrics metrics) {
        this.delegate = delegate;
        this.timer = timer;
        this.metrics = metrics;
    }

    @Override
    public T handleResponse(final HttpResponse response) throws IOException {
        final NetworkMetrics metrics = this.metrics;

        metrics.setTimeToResponseCompleted(timer.a());
        metrics.setResponseCode(response.getStatusLine().getStatusCode());

        final Long responseLength = ResponseHeaders.getContentLength(response);
        if (responseLength != null) {
            metrics.setPayloadSize(responseLength);
        }

        final String mimeType = ResponseHeaders.getContentType(response);
        if (mimeType != null) {
            metrics.setContentType(mimeType);
        }

        metrics.build();

        return delegate.handleResponse(response);
    }
}
