package viewmodel.closeables

import kotlinx.coroutines.CoroutineScope

/**
 * Holds [AutoCloseable] objects, either plainly or under a key.
 * Once [closed] is set, newly added closeables are closed right away
 * instead of being stored.
 */
class CloseableRegistry {

    // Read outside the lock, so that closeables added after closing are closed at once.
    @Volatile
    private var closed = false

    @Suppress("PropertyName")
    private val lock = LockHolder()
    private val keyedCloseables = LinkedHashMap<String, AutoCloseable>()
    private val closeables = LinkedHashSet<AutoCloseable>()

    constructor()

    /**
     * Creates a registry that holds a closer for the job of [viewModelScope].
     *
     * @param viewModelScope The scope whose job is cancelled when the closer is closed
     */
    constructor(viewModelScope: CoroutineScope) {
        // Another addKeyedCloseable call with this same key replaces this closer and closes it,
        // which cancels the scope's job.
        addKeyedCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CoroutineScopeCloser(viewModelScope.coroutineContext)
        )
    }

    /**
     * Creates a registry holding the provided [AutoCloseable]s.
     */
    constructor(vararg closeables: AutoCloseable) {
        this.closeables.addAll(closeables)
    }

    /**
     * Creates a registry that holds a closer for the job of [viewModelScope]
     * and the provided [AutoCloseable]s.
     *
     * @param viewModelScope The scope whose job is cancelled when the closer is closed
     */
    constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable) {
        addKeyedCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CoroutineScopeCloser(viewModelScope.coroutineContext)
        )
        // LinkedHashSet keeps insertion order and stores a closeable passed twice only once.
        this.closeables.addAll(closeables)
    }

    /**
     * Adds an [AutoCloseable]; if the registry is already closed,
     * the passed closeable is closed instead.
     *
     * @param closeable the `AutoCloseable` to add
     */
    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    /**
     * Adds an [AutoCloseable] under [key]; if the registry is already closed,
     * the passed closeable is closed instead. A closeable previously stored
     * under the same key is replaced and closed.
     *
     * @param key       A key to associate with the closeable.
     * @param closeable the `AutoCloseable` to add
     */
    fun addKeyedCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        // put returns null for a new key, so closeQuietly then does nothing.
        val oldCloseable = synchronized(lock) {
            keyedCloseables.put(key, closeable)
        }
        // The replaced closeable is closed outside the lock, so a slow or throwing close never
        // holds the lock.
        closeQuietly(oldCloseable)
    }

    /**
     * Sets [closed] and closes every stored closeable, keyed ones first;
     * called once, when the owning view model is cleared.
     */
    fun clear() {
        if (closed) return
        closed = true
        synchronized(lock) {
            for (closeable in keyedCloseables.values) closeQuietly(closeable)
            for (closeable in closeables) closeQuietly(closeable)
            keyedCloseables.clear()
            closeables.clear()
        }
    }

    companion object {

        // Closes a non-null closeable, rethrowing any failure as RuntimeException.
        private fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable == null) return
            try {
                closeable.close()
            } catch (e: Exception) {
                // Checked and unchecked failures alike come out as RuntimeException, so callers
                // need not declare them.
                throw RuntimeException(e)
            }
        }
    }
}
