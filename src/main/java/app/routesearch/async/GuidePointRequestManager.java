/*
 * Accepts SearchTasks and feeds them to one background RequestProcessorThread through a priority
 * queue, with results posted back to the main thread through a MainThreadDispatcher. enqueue
 * stamps each task with this manager, its urgency and an increasing request id; shutdown stops the
 * worker and empties the queue. A read/write lock guards closed: enqueue holds the read lock while
 * adding, so once shutdown has taken the write lock and set closed, no further task can enter the
 * queue.
 */
package app.routesearch.async;

import androidx.annotation.Nullable;

import com.sysazo.libra.core.LibraContext;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class GuidePointRequestManager {

    public final HashSet<SearchTask> pending = new HashSet<>();

    /**
     * With no comparator given, elements are ordered by SearchTask's own compareTo.
     */
    public final PriorityBlockingQueue<SearchTask> queue = new PriorityBlockingQueue<>();

    public final MainThreadDispatcher executor;

    public RequestProcessorThread worker;

    public final AtomicInteger nextId = new AtomicInteger();

    public LibraContext context;

    public boolean closed;

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public GuidePointRequestManager(LibraContext context) {
        executor = new MainThreadDispatcher();
        this.context = context; // used by worker.
        if (worker != null) {
            worker.stopped_ = true;
            worker.interrupt();
            worker.handlers.looper.quit();
        }
        worker = null;
        if (!isClosed()) {
            worker = new RequestProcessorThread(this.context, queue, executor);
            worker.start();
        }
    }

    @Nullable
    public final SearchTask enqueue(SearchTask task, boolean urgent) {
        // Early exit without holding the lock; the check is repeated under the read lock because
        // shutdown may run in between.
        if (isClosed()) {
            return null;
        }

        task.manager = this;
        task.urgent = urgent;

        lock.readLock().lock();
        try {
            if (closed) {
                return null;
            }
            // Several enqueue calls can hold the read lock together, so the HashSet needs its own
            // monitor.
            synchronized (pending) {
                pending.add(task);
            }

            task.requestId = nextId.incrementAndGet();
            queue.add(task);
        } finally {
            lock.readLock().unlock();
        }

        return task;
    }

    public final void shutdown() {
        lock.writeLock().lock();
        try {
            closed = true;

            if (worker != null) {
                worker.stopped_ = true;
                worker.interrupt();
                worker.handlers.looper.quit();
            }
            worker = null;
            pending.clear();
            queue.clear();
            context = null;
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final boolean isClosed() {
        lock.readLock().lock();
        try {
            return closed;
        } finally {
            lock.readLock().unlock();
        }
    }

}
