package sharedinstance;

/**
 * Holds a single, eagerly created shared instance.
 */
public final class SharedInstance {

    /**
     * Created once during class initialization; every access returns this object.
     */
    public static final SharedInstance shared = new SharedInstance();
}
