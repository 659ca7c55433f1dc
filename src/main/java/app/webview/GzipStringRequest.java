/*
 * Volley string request that is always sent as POST. Before decoding the body to text, it inflates
 * the body when the response's Content-Encoding header is exactly gzip. The static gunzip helper
 * reads the whole stream into memory in 1024-byte chunks and reports any I/O failure by returning
 * null, which parseNetworkResponse turns into a ParseError. If the charset named by the headers is
 * unsupported, the request still succeeds but delivers a null string.
 */
package app.webview;

import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 自動的にgzipを解凍する{@link StringRequest}の変形。
 */
public class GzipStringRequest extends StringRequest {

    /**
     * gzipを解凍するヘルパーメソッド。
     * @param gzipData gzip化されたバイト配列
     * @return 解凍したバイト配列。解凍に失敗した場合はnull。
     */
    public static byte[] gunzip(final byte[] gzipData) {
        // Stays null if opening or reading the stream throws, so corrupt or non-gzip input yields
        // null instead of an exception.
        byte[] result = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(gzipData);
            GZIPInputStream gis = new GZIPInputStream(new BufferedInputStream(bais));
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 only at end of stream, and each pass copies exactly len bytes,
                // so a short final chunk adds no stray bytes.
                while ((len = gis.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
                result = baos.toByteArray();
                baos.close();
            } finally {
                gis.close();
            }
        } catch (IOException e) {
            // 処理なし。
        }

        return result;
    }

    public GzipStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            byte[] rawData = response.data;
            Map<String, String> headers = response.headers;
            // ボディがgzip圧縮されている場合は解凍する。
            if (TextUtils.equals("gzip", headers.get("Content-Encoding"))) {
                rawData = gunzip(rawData);
                if (rawData == null) {
                    return Response.error(new ParseError());
                }
            }
            parsed = new String(rawData, HttpHeaderParser.parseCharset(headers));
        } catch (UnsupportedEncodingException e) {
            parsed = null;
        }
        // Cache headers come from the original response, including in the null-text case above.
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(parsed, entry);
    }
}
