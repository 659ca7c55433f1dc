/*
 * GPS log service callback that only keeps the LibraService it was given.
 */
package app.location2;

public final class ResultCallback implements GpsLogController.ServiceCallback {

    public final LibraService dispatcher;

    public ResultCallback(LibraService nativeStore) {
        dispatcher = nativeStore;
    }

}
