/*
 * Wraps an InputStream taken from an HTTP connection as an HttpResponse.
 */
package app.network;

import java.io.InputStream;

public final class HttpStream implements HttpResponse {
    public final InputStream stream;

    public HttpStream(InputStream inputStream) {
        this.stream = inputStream;
    }
}
