/*
 * Decides whether a URL's host is one of the fixed target hosts or a subdomain of one, by parsing
 * the host out of the URL string by hand.
 */
package app.webview;

import java.util.Locale;

/**
 * 入力されたリクエストURLが固有ヘッダを付与する対象のドメインであるかのチェックを行う。
 */
public final class TargetUrlChecker {

    /** 判定対象のドメイン。 */
    public static final String[] targetHosts = {"corp.example", "portal.example", "mobile.example"};

    /**
     * 対象ドメインが含まれるURLか判定する。
     *
     * @param query チェックしたいURL文字列
     * @return 対象ドメインが含まれる場合はtrue、そうでない場合はfalse
     */
    public static boolean isTargetUrl(String query) {
        int start = query.indexOf("://");
        String domain;
        if (start == -1) {
            // Without ://, the domain stays empty and matches none of the hosts.
            domain = "";
        } else {
            // ドメインの開始位置
            int hostStart = start + "://".length();
            // ドメインの終了位置
            int hostEnd = hostStart;
            while (hostEnd < query.length() && "/?#\\".indexOf(query.charAt(hostEnd)) == -1) {
                hostEnd++;
            }
            domain = query.substring(hostStart, hostEnd);
            // ユーザー情報を除く
            int at = domain.lastIndexOf('@');
            if (at != -1) {
                domain = domain.substring(at + 1);
            }
            // ポート番号を除く
            int colon = domain.indexOf(':');
            if (colon != -1) {
                domain = domain.substring(0, colon);
            }
            domain = domain.toLowerCase(Locale.US);
        }

        // ドメイン全体を取得できたので、対象ドメインまたはそのサブドメインか判定
        for (String host : targetHosts) {
            // The leading dot means only true subdomains match, so xportal.example does not count
            // as portal.example.
            if (domain.equals(host) || domain.endsWith("." + host)) {
                return true;
            }
        }

        // 含まれなかった場合
        return false;
    }
}
