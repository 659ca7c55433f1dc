/*
 * Volley request that reads a possibly gzipped response body as a zip archive and passes each
 * entry's name and bytes to a subclass in archive order. onParseStart runs before any parsing and
 * onParseEntry once per entry. getSuccessResponse builds the result only after every entry has
 * been accepted.
 */
package net.syvelix;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import app.support.Logger;
import app.support.ZipStreamReader;

import sharedinstance.HeaderSupplier;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class ZipParseRequest<T> extends BaseZipRequest<T> {
    private static final String TAG = BaseZipRequest.class.getSimpleName();
    private String mCharset;

    /**
     * レスポンスの冒頭で呼び出される。
     */
    public abstract void onParseStart();

    /**
     * エントリごとに呼び出される。
     *
     * @param fileName エントリのファイル名
     * @param data 内容
     * @return パースに成功した場合は true, 失敗した場合は false
     */
    public abstract boolean onParseEntry(String fileName, byte[] data);

    /**
     * zipファイルの成功レスポンス。
     */
    public abstract T getSuccessResponse();

    public ZipParseRequest(String url, final HeaderSupplier webRequestListener, final SuccessListener<T> successListener,
                           final ErrorListener errorListener) {
        super(url, webRequestListener, successListener, errorListener);
    }

    public String getCharset() {
        return mCharset;
    }

    @Override
    public Response<T> parseNTNetworkResponse(RawResponse response) {
        ZipInputStream zis = null;
        onParseStart();
        try {
            // Stores the response charset for getCharset(); Volley falls back to its default when
            // the Content-Type header names none.
            mCharset = HttpHeaderParser.parseCharset(response.response.headers);

            byte[] body = response.getDecodedBody();
            zis = new ZipInputStream(new ByteArrayInputStream(body));
            while (true) {
                ZipEntry entry = zis.getNextEntry();
                // An archive with no entries skips the loop and still succeeds with
                // getSuccessResponse().
                if (entry == null) {
                    break;
                }
                byte[] data = ZipStreamReader.readAll(zis, (int)entry.getSize());

                if (onParseEntry(entry.getName(), data)) {
                    zis.closeEntry();
                } else {
                    // The first rejected entry ends parsing: later entries are never read, and the
                    // finally block still closes the stream.
                    return Response.error(new ParseError());
                }
            }
        } catch (Exception e) {
            // Any exception becomes a ParseError, including the one thrown when failed gunzip
            // leaves a null body.
            return Response.error(new ParseError());

        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    Logger.warnException(TAG, e);
                }
            }
        }

        return Response.success(getSuccessResponse(), HttpHeaderParser.parseCacheHeaders(response.response));
    }
}
