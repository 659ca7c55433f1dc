/*
 * Base Volley request that never caches, merges caller headers and hands parsing to subclasses
 * through a RawResponse wrapper that can gunzip the body. Results and errors go to SuccessListener
 * and ErrorListener, which wrap their handlers in a Runnable for an EndRequestListener instead of
 * calling them directly; without setEndRequestListener the outcome is dropped. Building the
 * headers also waits on the SharedInstance.shared monitor.
 */
package net.syvelix;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import sharedinstance.HeaderSupplier;
import sharedinstance.SharedInstance;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipException;

public abstract class BaseZipRequest<T> extends Request<T> {
    private static final String TAG = "b";

    private final HeaderSupplier mWebRequestListener;
    private final SuccessListener<T> mSuccessListener;
    private final ErrorListener mErrorListener;
    private final byte[] mRequestBody;

    public abstract Response<T> parseNTNetworkResponse(RawResponse response);

    /**
     * Convenience form for a GET with no request body.
     */
    public BaseZipRequest(String url, final HeaderSupplier webRequestListener, final SuccessListener<T> successListener,
                             final ErrorListener errorListener) {
        this(url, null, Method.GET, webRequestListener, successListener, errorListener);
    }

    public BaseZipRequest(String url, byte[] requestBody, int method, final HeaderSupplier webRequestListener, final SuccessListener<T> successListener,
                             final ErrorListener errorListener) {
        super(method, url, errorListener);
        // Caching is turned off for every request built on this class, whatever the subclass.
        setShouldCache(false);

        mWebRequestListener = webRequestListener;
        mSuccessListener = successListener;
        mErrorListener = errorListener;
        mRequestBody = requestBody;
    }

    @Override
    public final void deliverResponse(T response) {
        mSuccessListener.onResponse(response);
    }

    @Override
    public byte[] getBody() {
        return mRequestBody;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Volley's base headers are copied first, so any key the HeaderSupplier also supplies is
        // overwritten by the supplier's value.
        final Map<String, String> headers = new HashMap<>(super.getHeaders());
        if (mWebRequestListener != null) {
            Map<String, String> requestHeaders = mWebRequestListener.getHeaders();
            if (requestHeaders != null) {
                headers.putAll(requestHeaders);
            }
        }
        // The empty block returns only once it can take the shared monitor, so building the
        // headers, and with it sending the request, waits while another thread holds that lock.
        synchronized (SharedInstance.shared) {
            // 共有インスタンスのロックが解放されるまで待つ
        }
        return headers;
    }

    @Override
    public final Response<T> parseNetworkResponse(NetworkResponse response) {
        return parseNTNetworkResponse(new RawResponse(response));
    }

    /**
     * Both listeners must be non-null here; the same EndRequestListener receives both the success
     * and the error runnables.
     */
    public void setEndRequestListener(final EndRequestListener listener) {
        mSuccessListener.setEndRequestListener(listener);
        mErrorListener.setEndRequestListener(listener);
    }

    /**
     * responseをまとめて保持する、レスポンスのラッパ。
     */
    public static final class RawResponse {
        public final NetworkResponse response;

        public RawResponse(NetworkResponse response) {
            this.response = response;
        }

        /**
         * gzip解凍を完了したbodyを取得する。
         */
        public final byte[] getDecodedBody() throws UnsupportedEncodingException {
            // An absent or empty Content-Encoding returns the bytes untouched; gzip in any letter
            // case is inflated; any other value throws.
            String ce = response.headers.get("Content-Encoding");
            if (TextUtils.isEmpty(ce)) {
                return response.data;
            }
            if (ce.equalsIgnoreCase("gzip")) {
                byte[] data = null;
                try {
                    ByteArrayInputStream bais = new ByteArrayInputStream(response.data);
                    GZIPInputStream gzip = new GZIPInputStream(bais);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Inflates in chunks of up to 2048 bytes until read returns -1, appending each
                    // chunk to the output buffer.
                    byte[] buf = new byte[2048];
                    int num;
                    try {
                        while ((num = gzip.read(buf, 0, buf.length)) != -1) {
                            baos.write(buf, 0, num);
                        }
                        data = baos.toByteArray();
                    } catch (ZipException e) {
                        // A corrupt stream leaves data null, and the finally block still closes
                        // the stream.
                        e.printStackTrace();
                    } finally {
                        gzip.close();
                    }
                } catch(Exception e) {
                    // Also catches the IOException that the GZIPInputStream constructor throws on
                    // a bad gzip header, so every decompression failure yields null instead of
                    // throwing.
                    e.printStackTrace();
                }
                return data;
            } else {
                throw new UnsupportedEncodingException("Unsupported Content-Encoding : " + ce);
            }
        }
    }

    public interface EndRequestListener {
        public abstract void onRequestEnded(Runnable r);
    }

    public static abstract class EndRequestNotifier {
        private EndRequestListener mOnEndRequestListener;

        /**
         * The constructor is private, so only the nested SuccessListener and ErrorListener can
         * extend this class directly.
         */
        private EndRequestNotifier() {
        }

        public void onEndRequest(final Runnable r) {
            // With no listener set, the runnable is discarded and the success or error handler
            // never runs.
            if (mOnEndRequestListener != null) {
                mOnEndRequestListener.onRequestEnded(r);
            }
        }

        public void setEndRequestListener(EndRequestListener listener) {
            mOnEndRequestListener = listener;
        }
    }

    public static abstract class SuccessListener<T> extends EndRequestNotifier
            implements Response.Listener<T> {
        public abstract void onSuccess(T data);

        @Override
        public final void onResponse(final T response) {
            // Defers onSuccess to the EndRequestListener, which receives the Runnable and decides
            // when to run it.
            onEndRequest(new Runnable() {
                @Override
                public void run() {
                    onSuccess(response);
                }
            });
        }
    }

    public static abstract class ErrorListener extends EndRequestNotifier
            implements Response.ErrorListener {
        public abstract void onError(VolleyError error);

        @Override
        public final void onErrorResponse(final VolleyError error) {
            // Mirrors onResponse: onError runs only when the EndRequestListener runs the Runnable.
            onEndRequest(new Runnable() {
                @Override
                public void run() {
                    onError(error);
                }
            });
        }
    }
}
