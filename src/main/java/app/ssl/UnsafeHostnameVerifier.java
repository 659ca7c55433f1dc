/*
 * Passes every hostname check to the default HostnameVerifier of HttpsURLConnection, looked up
 * again on each call, and returns its answer unchanged.
 */
package app.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * ホスト名の検証をプラットフォーム既定の HostnameVerifier に委ねる実装。
 */
public final class UnsafeHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(final String hostname, final SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
