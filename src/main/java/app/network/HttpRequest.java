/*
 * Holds what one HTTP send needs: the URL, options, a holder for the opened connection, the
 * payload bytes, and lastError, which HttpTask fills on failure and clears after delivery. The
 * static helpers are shared with HttpTask, which checks response codes against successCodes and
 * wraps a good response with openResponse.
 */
package app.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

public final class HttpRequest<T> {
    /**
     * Response codes treated as success are 200 and 206; any other code becomes a failure.
     */
    public static final int[] successCodes;

    /**
     * A null value means the last run succeeded; HttpTask resets it to null in onPostExecute.
     */
    public HttpFailure lastError;

    public final URL url;
    public final HttpOptions options;
    public final ConnectionHolder connectionHolder;
    public final byte[] payload;

    static {
        successCodes = new int[]{
            HttpURLConnection.HTTP_OK,
            HttpURLConnection.HTTP_PARTIAL};
        // HttpTask looks codes up with Arrays.binarySearch, which only gives correct results on a
        // sorted array.
        Arrays.sort(successCodes);
    }

    public HttpRequest(URL url, HttpOptions options, ConnectionHolder connectionHolder, byte[] bytes) {
        this.url = url;
        this.options = options;
        this.connectionHolder = connectionHolder;
        this.payload = bytes;
    }

    /**
     * Wraps the connection's input stream; an IOException from opening it is rethrown unchecked
     * rather than returned as an HttpFailure.
     */
    public static HttpStream openResponse(int code, HttpURLConnection httpURLConnectionn) {
        InputStream open;
        try {
            open = httpURLConnectionn.getInputStream();
        } catch(IOException ex) {
            throw new RuntimeException(ex);
        }
        return new HttpStream(open);
    }

    /**
     * Returns a new HttpFailure for any IOException, whatever its type.
     */
    public static HttpFailure toFailure(IOException exception) {
        if(!(exception instanceof SocketTimeoutException) && exception instanceof SocketException) {
        }
        return new HttpFailure();
    }


    /**
     * HttpTask stores the opened connection here before it sets headers through it.
     */
    public abstract static class ConnectionHolder {
        public URLConnection connection;
    }

    public interface ResponseHandler<T> {
        Object onConnect(HttpResponse response) throws IOException;

        void onComplete(Object result);
    }

    public interface HttpOptions {
    }
}
