/*
 * Owns the priority queue of playback tasks and the single PlaybackThread that drains it. The
 * constructor creates the queue and a CallbackDispatcher, then starts a worker unless the released
 * flag, read under the read lock, is set. release() holds the write lock while it sets that flag,
 * stops and interrupts the worker, clears both collections and drops the context.
 */
package tts.playback;

import com.sysazo.libra.core.LibraContext;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// 再生要求のキューと処理スレッド
public final class PlaybackQueue {
    /**
     * Tasks leave this set through PlaybackTask.detach, which synchronizes on the set itself.
     */
    public final HashSet pending = new HashSet();
    public final PriorityBlockingQueue<PlaybackTask> queue;
    public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();
    public LibraContext context;
    public PlaybackThread worker;
    /**
     * Read under stateLock's read lock and written under its write lock.
     */
    public boolean released;

    public PlaybackQueue(LibraContext context) {

        this.queue = new PriorityBlockingQueue();
        
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher();

        this.context = context;

        PlaybackThread oldThread = this.worker;
        if (oldThread != null) {
            oldThread.stopped = true;
            oldThread.interrupt();
        }
        this.worker = null;

        boolean needsStart;
        ReentrantReadWriteLock lock = stateLock;
        lock.readLock().lock();
        try {
            needsStart = !this.released;
        } finally {
            lock.readLock().unlock();
        }
        if (!needsStart) {
            return;
        }

        PlaybackThread newThread = new PlaybackThread(this.context, this.queue, callbackDispatcher);
        this.worker = newThread;
        newThread.start();
    }

    // リソース解放処理
    public final void release() {
        ReentrantReadWriteLock lock = stateLock;
        lock.writeLock().lock();
        try {
            released = true;

            PlaybackThread worker = this.worker;
            if (worker != null) {
                // Setting stopped before interrupting makes the worker's take() handler return
                // instead of looping.
                worker.stopped = true;
                worker.interrupt();
            }
            this.worker = null;

            pending.clear();
            queue.clear();

            context = null;
        } finally {
            lock.writeLock().unlock();
        }
    }
}
