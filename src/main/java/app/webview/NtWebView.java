/*
 * WebView that adds subclass-supplied headers to loads of target-domain URLs and performs POST
 * navigations through Volley instead of the WebView itself. loadUrl asks TargetUrlChecker whether
 * the URL qualifies and, if it does, merges in the headers from onGetRequestHeaderInfo. postData
 * builds a GzipStringRequest: PostResponseListener renders its response as HTML, and a failure
 * goes to the stored client's onReceivedError. The request queue is created on the first post and
 * reused afterwards. Every post carries one tag, so setWebViewClient and stopLoading cancel all
 * pending posts at once.
 */
package app.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * POSTによる画面遷移をサポートするWebView。
 * <br>
 * {@link NtWebView#setWebViewClient(WebViewClient)}の呼び出し時は、
 * 実行中のPOSTリクエストをキャンセルする。
 */
public abstract class NtWebView extends WebView {

    /** POSTリクエストに付けるタグ。 */
    private static final String REQUEST_TAG = "ntwebview_post_request_tag";

    /** POSTリクエスト用のキュー */
    private RequestQueue mRequestQueue;
    /**
     * The last client passed to setWebViewClient, kept so that Volley callbacks can report a
     * post's start and errors to it; it is null until a client is set.
     */
    private WebViewClient mClient;

    public NtWebView(Context context) {
        super(context);
        // Every constructor ends in init, so password saving is turned off however the view is
        // created.
        init();
    }

    public NtWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NtWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 通常のURLを読み込むメソッドであるloadUrlの拡張メソッド。
     * <br>
     * 対象ドメインのURLの場合は、{@link #onGetRequestHeaderInfo(Context)}で取得したヘッダを付与して読み込む。
     *
     * @param url 読み込むURL
     */
    @Override
    public void loadUrl(String url) {
        // Headers are attached only when the URL is a target and the subclass returns a non-empty
        // map; a null or empty result falls through to the plain super.loadUrl.
        if (TargetUrlChecker.isTargetUrl(url)) {
            // 対象ドメインの場合のみ固有ヘッダを付与する。
            Map<String, String> additionalHeaders = onGetRequestHeaderInfo(getContext());
            if (additionalHeaders != null && !additionalHeaders.isEmpty()) {
                super.loadUrl(url, additionalHeaders);
                return;
            }
        }
        super.loadUrl(url);
    }

    /**
     * 通常のURLを読み込むメソッドであるloadUrlの拡張メソッド。
     * <br>
     * 対象ドメインのURLの場合は、指定されたリクエストヘッダに固有ヘッダを追加する。
     *
     * @param url     読み込むURL
     * @param headers リクエストヘッダ
     */
    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        if (TargetUrlChecker.isTargetUrl(url)) {
            // 対象ドメインの場合のみ固有ヘッダを追加する。
            Map<String, String> requestHeaders = onGetRequestHeaderInfo(getContext());
            if (requestHeaders != null && !requestHeaders.isEmpty()) {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                    // Subclass headers are written into the caller's map and overwrite entries
                    // with the same key, so the map passed in must be mutable.
                    headers.put(entry.getKey(), entry.getValue());
                }
            }
        }
        super.loadUrl(url, headers);
    }

    /**
     * WebViewにWebViewClientを登録する。
     * <br>
     * 登録前に、実行中のPOSTリクエストをキャンセルする。
     *
     * @param client WebViewに設定するクライアント
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // Cancelling before the swap stops a post started under the previous client from reporting
        // its response or error once mClient has changed.
        cancelPostRequest();
        mClient = client;
        super.setWebViewClient(client);
    }

    /**
     * WebViewのローディングを止める。
     * <br>
     * 通常の停止処理に加え、実行中のPOSTリクエストを
     * {@link RequestQueue#cancelAll(Object)}によりキャンセルする。
     */
    @Override
    public void stopLoading() {
        super.stopLoading();
        cancelPostRequest();
    }

    private void init() {
        WebSettings setting = getSettings();
        // Any exception from this setting is swallowed, so it can never make construction fail.
        try {
            // パスワードを保存しないように設定
            setting.setSavePassword(false);
        } catch (Exception ignore) {
            // 例外は無視する。
        }
    }

    /**
     * 対象ドメインへのリクエストに追加するヘッダ情報を返すメソッド。
     * <br>
     * 使用しない場合は、nullを返す。
     *
     * @param context コンテキストオブジェクト
     * @return HTTPリクエストヘッダに追加するための情報。必要ない場合はnull。
     */
    public abstract Map<String, String> onGetRequestHeaderInfo(Context context);

    /**
     * 指定されたURLにデータを送信し、レスポンスをWebViewに表示する。
     * <br>
     * WebViewの{@link WebView#postUrl(String, byte[])}は使用せず、Volleyでリクエストを行う。
     * 対象ドメインの場合は固有ヘッダを付与する。
     *
     * @param view レスポンスをロードするWebView
     * @param url  リクエスト先のURL
     * @param data 送信するデータ
     */
    public void postData(final WebView view, final String url, final String data) {
        Context context = view.getContext();
        boolean targetUrl = TargetUrlChecker.isTargetUrl(url);
        // Created lazily and then reused, so all posts share one queue and one cache.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
        }

        // リクエスト前にキャッシュをクリアする。
        Cache cache = mRequestQueue.getCache();
        // Clearing the cache means this post cannot be answered from a response cached by an
        // earlier one.
        cache.clear();

        final PostResponseListener listener = new PostResponseListener(view);
        final Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // A null error reports 503 with the fixed message; a non-null error without a
                // network response keeps 503 but uses its own message.
                int errorCode = HttpURLConnection.HTTP_UNAVAILABLE;
                String message = "Connection Error";
                if (error != null) {
                    if (error.networkResponse != null) {
                        errorCode = error.networkResponse.statusCode;
                    }
                    message = error.getMessage();
                }
                if (mClient != null) {
                    mClient.onReceivedError(view, errorCode, message, url);
                }
            }
        };

        final Request<String> request = new GzipStringRequest(url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                // targetUrl and context are captured when postData runs, and the headers come from
                // the view that was passed in, which need not be this one; for a non-target URL or
                // a plain WebView, no extra headers are sent.
                if (targetUrl) {
                    if ((view instanceof NtWebView)) {
                        return ((NtWebView) view).onGetRequestHeaderInfo(context);
                    }
                }

                return new HashMap<String, String>();
            }


            @Override
            public byte[] getBody() {
                try {
                    // The data string is sent as raw UTF-8 bytes, and no form encoding is applied
                    // here.
                    return data.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignore) {
                    return null;
                }
            }

            @Override
            public Request<?> setRequestQueue(RequestQueue queue) {
                // Volley calls setRequestQueue when the request is added, so this hook fires
                // onPageStarted and marks an NtWebViewClient as posting before the network call
                // begins.
                Request<?> request = super.setRequestQueue(queue);
                if (mClient != null) {
                    // clientにリクエスト処理の開始を通知する。
                    mClient.onPageStarted(view, url, null);
                    if (mClient instanceof NtWebViewClient) {
                        ((NtWebViewClient) mClient).notifyStartedPostRequest();
                    }
                }
                return request;
            }
        };
        // cancelPostRequest matches on this tag, so a request without it would survive stopLoading
        // and setWebViewClient.
        request.setTag(REQUEST_TAG);
        mRequestQueue.add(request);
    }

    /**
     * POSTリクエストをキャンセルする。
     */
    private void cancelPostRequest() {
        // No queue exists before the first post, so there is nothing to cancel until then.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(REQUEST_TAG);
        }
    }
}
