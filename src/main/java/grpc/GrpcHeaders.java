package grpc;

import up.v0_2;

/**
 * Prebuilt header entries shared by all requests. The pseudo-header names come from xp.d_2
 * constants. gRPC over HTTP/2 requires requests to carry te: trailers.
 */
public final class GrpcHeaders {
    /**
     * Signifies that the destination is encrypted.
     */
    public static final xp.d_2 PSEUDO_SCHEME_HTTPS = new xp.d_2(xp.d_2.g, "https");

    /**
     * Signifies that the destination is unencrypted.
     */
    public static final xp.d_2 PSEUDO_SCHEME_HTTP = new xp.d_2(xp.d_2.g, "http");

    /**
     * Pseudo-header for POST request method.
     */
    public static final xp.d_2 PSEUDO_METHOD_POST = new xp.d_2(xp.d_2.e, "POST");
    /**
     * Pseudo-header for GET request method.
     */
    public static final xp.d_2 PSEUDO_METHOD_GET = new xp.d_2(xp.d_2.e, "GET");

    /**
     * Header for content-type.
     */
    public static final xp.d_2 CONTENT_TYPE_GRPC = new xp.d_2(
            v0_2.i.a, "application/grpc");
    /**
     * Header for te trailers.
     */
    public static final xp.d_2 TE_TRAILERS = new xp.d_2("te", "trailers");
}
