/*
 * Wraps an OkHttp Callback so that each outcome is recorded into a NetworkMetrics built from a
 * PerfConfig before the wrapped callback runs. The caller supplies the start time and timer when
 * it creates the callback.
 */
package network.trace;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import config.PerfConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import perf.NetworkMetrics;

/** OkHttp Traced Callback. */
public final class TracedCallback implements Callback {

    public final NetworkMetrics metrics;
    public final Callback delegate;
    public final Timer timer;
    public final long startTime;

    public TracedCallback(Callback callback, PerfConfig config, Timer timer, long startTime) {
        delegate = callback;
        metrics = new NetworkMetrics(config);
        this.startTime = startTime;
        this.timer = timer;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {

        final Request request = call.request();
        NetworkMetrics metrics = this.metrics;

        if (request != null) {
            final HttpUrl url = request.url();
            if (url != null) {
                metrics.setUrl(url.url().toString());
            }
            final String method = request.method();
            if (method != null) {
                metrics.setHttpMethod(method);
            }
        }

        metrics.setRequestStartTime(startTime);

        RequestTracer.recordError(timer, metrics, metrics);

        delegate.onFailure(call, e);
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final long endTime = timer.a();
        FirebasePerfOkHttpClient.a(response, metrics, startTime, endTime);
        delegate.onResponse(call, response);
    }
}
