package events;

import java.util.ArrayList;

/**
 * The process-wide list of the navigation's registered parts (location providers, the listener
 * registration), made on first use by LibraContextFactory. pending holds registrations not yet
 * taken over.
 */
public final class ListenerHub {

    public static ListenerHub instance;

    public final ArrayList<Object> listeners = new ArrayList<>();
    public final ArrayList<Object> pending = new ArrayList<>();
}
