/*
 * Runs a caller-supplied block while holding the write lock of its own ReentrantReadWriteLock and
 * returns the block's result.
 */
package handler;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class WriteLockGuard {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public interface Block<T> {
        T invoke();
    }

    public final <T> T runWriteLocked(Block<T> block) {
        ReentrantReadWriteLock lock = this.lock;
        lock.writeLock().lock();
        try {
            return block.invoke();
        } finally {
            // Unlocking in finally releases the lock even when the block throws.
            lock.writeLock().unlock();
        }
    }
}
