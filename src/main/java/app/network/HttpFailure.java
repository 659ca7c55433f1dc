package app.network;

/**
 * Marks a failed post: an IOException or a status code outside HttpRequest.successCodes.
 */
public final class HttpFailure {
}
