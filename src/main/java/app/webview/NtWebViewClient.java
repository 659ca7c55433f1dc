/*
 * WebViewClient that intercepts four URL schemes before the WebView loads them. mailto opens a
 * chooser, tel opens the dialer, post: sends its query as a body through NtWebView.postData, and
 * device: is handed to the subclass. It also tracks whether a post is in flight: NtWebView sets
 * the flag through notifyStartedPostRequest, and either an error or a finished page clears it.
 * Subclasses supply the chooser title, the base URL for relative post targets and the device
 * action.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import strings.StringFormatter;

/**
 * mailto:、tel:、post:、device:スキームのハンドリングを行う{@link WebViewClient}。
 */
public abstract class NtWebViewClient extends WebViewClient {

    /** deviceスキーム */
    private static final String SCHEME_DEVICE = "device:";

    /** postスキーム */
    private static final String SCHEME_POST = "post:";

    /** POSTリクエストがリクエストされているかどうか */
    private boolean mIsPostRequesting = false;


    /**
     * WebViewでメールリンクが押された場合の
     * {@link Intent}を生成するメソッド。
     * <br>
     * 独自のIntentを生成したい場合（件名等の自動入力を行いたい場合など）には
     * このメソッドをオーバーライドする。
     *
     * @param mailToUrl 画面遷移先のURL
     * @return メールリンクが押された際の{@link Intent}
     */
    public Intent onCreateMailToIntent(String mailToUrl) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse(mailToUrl));
    }

    /**
     * メーラー選択ダイアログのダイアログタイトルを取得するメソッド。
     *
     * @param context コンテキストオブジェクト
     * @return メーラー選択ダイアログのタイトル
     */
    public abstract String onGetMailToDialogTitle(Context context);

    /**
     * ベースURLを取得するメソッド。
     * <br>
     * post:スキームのURLにスキームが無い場合に付与する。
     *
     * @return ベースURL
     */
    public abstract String onGetBaseUrl();

    /**
     * device:スキームのURLに対する処理を行う。
     *
     * @param context       コンテキストオブジェクト
     * @param devScehmeUrl  device:スキームのURL
     */
    public abstract void onDeviceAction(final Context context, final String devScehmeUrl);

    /**
     * スキームが無いURLにベースURLを付与する。
     *
     * @param url 対象のURL
     * @return ベースURLを付与したURL
     */
    private String addBaseUrlIfNoScheme(String url) {
        // Absolute http, https and file URLs, and device URLs, pass through unchanged; for any
        // other URL the slash is adjusted so the base and the URL meet at one slash, with a
        // leading slash dropped when the base ends in one and added when it does not.
        if (!url.startsWith("http://") && !url.startsWith("https://")
                && !url.startsWith("file://") && !url.startsWith(SCHEME_DEVICE)) {
            String baseUrl = onGetBaseUrl();
            if (baseUrl.endsWith("/")) {
                if (url.startsWith("/")) {
                    url = url.substring(1);
                }
                url = StringFormatter.join(baseUrl, url);
            } else {
                if (!url.startsWith("/")) {
                    url = "/" + url;
                }
                url = StringFormatter.join(baseUrl, url);
            }
        }
        return url;
    }

    /**
     * POSTリクエストが処理中かどうかのフラグを返す。
     * <br>
     * リクエスト開始時に立ち、エラー発生時とページ読み込み終了時に下りる。
     *
     * @return POSTリクエストが送信中かどうか
     */
    public boolean isPostRequesting() {
        return mIsPostRequesting;
    }

    /**
     * POSTリクエストの開始を通知する。
     */
    public void notifyStartedPostRequest() {
        mIsPostRequesting = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Context context = view.getContext();

        // Only the scheme test is case-insensitive; the original url, with its case kept, is what
        // gets handed on.
        String lower = url.toLowerCase();

        Intent intent;
        if (lower.startsWith("mailto:")) {
            // mailtoスキームの場合
            intent = onCreateMailToIntent(url);
            context.startActivity(Intent.createChooser(intent, onGetMailToDialogTitle(context)));
            return true;
        } else if (lower.startsWith("tel:")) {
            // telスキームの場合
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            context.startActivity(intent);
            return true;
        } else if (lower.startsWith(SCHEME_POST)) {
            // postスキームの場合
            int index = url.indexOf("?");
            // For post:/api?x=1 the target is /api and the data is x=1; with no question mark, the
            // whole remainder is the target and the data is empty.
            String postUrl = index != -1 ? url.substring(SCHEME_POST.length(), index) : url.substring(SCHEME_POST.length());
            String data = index != -1 ? url.substring(index + 1) : "";
            if ((view instanceof NtWebView)) {
                ((NtWebView)view).postData(view, addBaseUrlIfNoScheme(postUrl), data);
            } else {
                // Post URLs depend on NtWebView.postData, so any other WebView type fails with an
                // exception here.
                throw new RuntimeException("this application is not support post scheme. you must use NTWebView.");
            }
            return true;
        } else if (lower.startsWith(SCHEME_DEVICE)) {
            // deviceスキームの場合
            onDeviceAction(context, url);
            return true;
        }

        // With no hit test result, the URL is loaded explicitly and reported as handled; otherwise
        // returning false lets the WebView load it normally.
        if (view.getHitTestResult() == null) {
            // ヒットテスト結果が無い場合はWebView自身で読み込む。
            view.loadUrl(url);
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Clearing the flag here covers Volley failures, which NtWebView routes to this method, as
        // well as ordinary WebView load errors.
        mIsPostRequesting = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mIsPostRequesting = false;

        // リクエストを実行完了時にWebViewにフォーカスをセットする。
        view.requestFocus(View.FOCUS_FORWARD);
    }

}
