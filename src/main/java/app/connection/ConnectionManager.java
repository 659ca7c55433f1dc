package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sysazo.components.jaltator.NTGPSLogService;

import java.util.HashMap;

import logservice.LogServiceContract;

/**
 * Keeps the connections to the app's bound services, one per bit of the mask. The GPS log service
 * is bit 4. GpsLogController binds and unbinds them; the listener hears each connection change.
 */
public final class ConnectionManager {

    public enum State {
        UNBIND,
        CONNECT,
        BIND
    }

    /** Hears a service being connected or lost. */
    public interface Listener {
        void onConnected(IBinder binder);

        void onDisconnected();
    }

    /** One service connection and its state. */
    public final class Connection implements ServiceConnection {
        public final Class<?> serviceClass;
        public final String action;
        public State state = State.UNBIND;
        public IBinder binder;

        public Connection(Class<?> serviceClass, String action) {
            this.serviceClass = serviceClass;
            this.action = action;
        }

        public Intent createIntent(Context context) {
            return new Intent(context, serviceClass).setAction(action);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            state = State.BIND;
            binder = service;
            listener.onConnected(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            state = State.UNBIND;
            binder = null;
            listener.onDisconnected();
        }
    }

    public final Context context;
    public final Listener listener;
    public final HashMap<Integer, Connection> connections = new HashMap<>();
    public final int connectionMask = 4;

    public ConnectionManager(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        connections.put(4, new Connection(NTGPSLogService.class, LogServiceContract.class.getName()));
    }

    /** BIND once every masked connection is bound, CONNECT while one is binding, else UNBIND. */
    public State getState() {
        boolean allBound = true;
        boolean connecting = false;
        for (Integer key : connections.keySet()) {
            if ((key & connectionMask) == 0) {
                continue;
            }
            State state = connections.get(key).state;
            allBound &= state == State.BIND;
            connecting |= state == State.CONNECT;
        }
        if (allBound && !connections.isEmpty()) {
            return State.BIND;
        }
        return connecting ? State.CONNECT : State.UNBIND;
    }
}
