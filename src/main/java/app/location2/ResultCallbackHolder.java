/*
 * Implements GuidanceHost and keeps the LibraService given at construction.
 */
package app.location2;

public final class ResultCallbackHolder implements GuidanceController.GuidanceHost {

    public final LibraService service;

    public ResultCallbackHolder(LibraService service) {
        this.service = service;
    }
}
