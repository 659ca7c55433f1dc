package map.mesh;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/** The listeners of NTMapGLContext by key; they are told on the main thread, one NotifyTask each. */
public final class ListenerRegistry {

    public interface RegistryListener {
        void onReceive();
    }

    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap<RegistryKey, List<RegistryListener>> listeners = new LinkedHashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
}
