package map.mesh;

/**
 * The shared instance that MapContainer.destroy creates on first use and then locks, so that its
 * teardown waits until no other thread holds it.
 */
public final class SingletonHolder {
    public static SingletonHolder instance;
}
