/*
 * Volley listener that shows a POST response's text in the given WebView as UTF-8 HTML with no
 * base URL; a null response leaves the view unchanged.
 */
package app.webview;

import android.webkit.WebView;

import com.android.volley.Response;

/**
 * Post後のレスポンスを処理するリスナー。
 */
public final class PostResponseListener implements Response.Listener<String> {

    private final WebView view;

    public PostResponseListener(WebView view) {
        this.view = view;
    }

    @Override
    public void onResponse(String response) {
        if (response != null) {
            // baseURLは指定しない
            view.loadDataWithBaseURL(null, response, "text/html", "utf-8", null);
        }
    }

}
