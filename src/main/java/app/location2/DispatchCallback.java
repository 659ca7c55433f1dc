/*
 * Provider listener that only keeps the LibraService given at construction.
 */
package app.location2;

public final class DispatchCallback implements AbstractLocationProvider.ProviderListener {
    public final LibraService owner;

    public DispatchCallback(LibraService nativeStore) {
        owner = nativeStore;
    }

}
