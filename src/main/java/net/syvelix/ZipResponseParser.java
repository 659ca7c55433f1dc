/*
 * Variant of the zip request that decrypts the body with a subclass-supplied key after any gunzip
 * and before reading the archive entry by entry. A decryption failure is not treated as an error:
 * it returns getDefaultResponse() as a success. Bad zip data, a rejected entry or any other
 * exception returns a ParseError.
 */
package net.syvelix;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import app.support.Logger;
import app.support.ZipStreamReader;

import crypto.CryptoUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * zip圧縮され、暗号化されたレスポンスをパースする。
 */
public abstract class ZipResponseParser<T> extends BaseZipRequest<T> {
    public static final String TAG = BaseZipRequest.class.getSimpleName();

    protected ZipResponseParser() {
        super(null, null, null, null);
    }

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

    /**
     * 複合化失敗時のデフォルト値。
     */
    public abstract T getDefaultResponse();

    /**
     * zipファイルを復号化する鍵。
     */
    public abstract String getKey();

    @Override
    public final Response<T> parseNTNetworkResponse(RawResponse response) {
        ZipInputStream zis = null;
        onParseStart();
        try {
            HttpHeaderParser.parseCharset(response.response.headers);

            byte[] body = response.getDecodedBody();

            // Only GeneralSecurityException counts as a decryption failure; other exceptions from
            // decrypt reach the outer catch and become a ParseError.
            try {
                // 復号化
                body = CryptoUtil.decrypt(getKey(), body);

            } catch (GeneralSecurityException e) {
                // Returns before the zip stream is opened, so zis is still null and the finally
                // block closes nothing.
                return Response.success(getDefaultResponse(), HttpHeaderParser.parseCacheHeaders(response.response));
            }

            zis = new ZipInputStream(new ByteArrayInputStream(body));
            while (true) {
                ZipEntry entry = zis.getNextEntry();
                if (entry == null) {
                    break;
                }
                byte[] data = ZipStreamReader.readAll(zis, (int)entry.getSize());

                // A false return stops at that entry with a ParseError, so the success response is
                // built only when every entry passes.
                if (onParseEntry(entry.getName(), data)) {
                    zis.closeEntry();
                } else {
                    return Response.error(new ParseError());
                }
            }
        } catch (Exception e) {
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

        // Both success paths attach cache headers parsed from the raw NetworkResponse.
        return Response.success(getSuccessResponse(), HttpHeaderParser.parseCacheHeaders(response.response));
    }
}
