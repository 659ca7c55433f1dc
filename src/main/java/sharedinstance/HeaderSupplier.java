package sharedinstance;

import java.util.Map;

/**
 * Gives the headers that the engine's online loaders and requests add to each request they send
 * (the app's request header), asked again for each request.
 */
public interface HeaderSupplier {
    Map<String, String> getHeaders();
}
