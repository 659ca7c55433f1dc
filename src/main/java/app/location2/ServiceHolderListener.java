/*
 * Voice playback handler listener that only keeps a reference to its owning service.
 */
package app.location2;

public final class ServiceHolderListener implements VoicePlaybackHandler.HandlerListener {
    public final LibraService service;

    public ServiceHolderListener(LibraService service) {
        this.service = service;
    }
}
