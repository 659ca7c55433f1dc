/*
 * OkHttp interceptor that adds the headers from RequestHeader.contentsRequestHeader to every
 * request and stores each response's headers in RequestHeaderManager, keyed by the request URL.
 * Unless the request asked for zip or octet-stream, it then replaces the body with a
 * gzip-decompressing stream.
 */
package com.sysazo.local.trafficmap.infra.net.client

import android.content.Context

import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody

import okio.GzipSource
import okio.buffer

class DriveInterceptor(
    private val context: Context,
    private val requestHeaderManager: RequestHeaderManager,
    private val requestHeader: RequestHeader,
) : Interceptor {

    private fun saveResponseHeaders(response: Response) {
        // The key is the full URL including the query, so the same path with different parameters
        // is stored separately.
        val key = response.request.url.toString()
        val newHeaders = response.headers
        requestHeaderManager.saveResponseHeaders(context, key, newHeaders)
    }

    /**
     * AcceptヘッダがZIP/binary-octet-stream以外の場合、gzipを解凍して返す
     */
    private fun unzip(response: Response): Response {
        saveResponseHeaders(response)

        val accept = response.request.header("Accept")
        if (accept == "application/zip" || accept == "binary/octet-stream") {
            return response
        }

        // If there is no non-empty Content-Type or no body, the response is returned undecoded,
        // though its headers were already saved above.
        val contentType = response.header("Content-Type")?.takeIf { it.isNotEmpty() } ?: return response
        val body = response.body ?: return response

        val gzipSource = GzipSource(body.source())
        // The body is now decompressed, so the encoding and the old compressed length no longer
        // apply; -1 marks the new length as unknown.
        val newHeaders = response.headers.newBuilder()
            .removeAll("Content-Encoding")
            .removeAll("Content-Length")
            .build()

        return response.newBuilder()
            .headers(newHeaders)
            .body(RealResponseBody(contentType, -1L, gzipSource.buffer()))
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val headers = requestHeader.contentsRequestHeader(context)
        val updatedRequest = originalRequest.newBuilder().apply {
            // addHeader appends, so a header already on the request keeps its value alongside the
            // added one.
            headers.asIterable().forEach { (key, value) ->
                addHeader(key, value)
            }
        }
        return unzip(chain.proceed(updatedRequest.build()))
    }
}
