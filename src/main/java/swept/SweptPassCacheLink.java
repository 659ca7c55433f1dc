package swept;

/**
 * Ties a swept pass cache to the registry that hands it to the engine, so a refreshed cache asks
 * that registry for a new frame.
 */
public final class SweptPassCacheLink {
    public final SweptPassRegistry registry;

    public SweptPassCacheLink(SweptPassRegistry registry) {
        this.registry = registry;
    }
}
