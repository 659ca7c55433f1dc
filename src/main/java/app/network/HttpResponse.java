package app.network;

/**
 * The body of a successful response, handed to HttpRequest.ResponseHandler.onConnect.
 */
public interface HttpResponse {
}
