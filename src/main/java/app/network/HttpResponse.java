package app.network;

/**
 * The body of a successful response, handed to HttpRequest.ResponseHandler2.onConnect.
 */
public interface HttpResponse {
}
