package map.mesh;

/** Tells one registry listener, posted on the registry's handler. */
public final class NotifyTask implements Runnable {
    public final ListenerRegistry.RegistryListener listener;

    public NotifyTask(ListenerRegistry.RegistryListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onReceive();
    }
}
