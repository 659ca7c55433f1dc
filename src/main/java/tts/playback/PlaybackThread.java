/*
 * Background worker that takes tasks one at a time and turns each session's texts into queued
 * audio. If any text is uncached, it starts synthesis under the session lock and blocks on the
 * ticket latch. A listener, a CountDownTask or a ResultPostingTask then releases it. Unless an
 * error result was set, it gathers every text's voice data into a VoiceDataSource and enqueues it
 * with the context's playback handler. Results go to the dispatcher; a null result only detaches
 * the task.
 */
package tts.playback;


import app.util.NavigationLogger;
import app.phrase.PhraseEntry;

import com.sysazo.components.texttospeech.NTTtsParameter;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;

// 実際に再生する処理
public final class PlaybackThread extends Thread {
    public final BlockingQueue<PlaybackTask> queue;
    public final LibraContext context;
    public final CallbackDispatcher dispatcher;
    public volatile boolean stopped = false;

    public PlaybackThread(LibraContext context, PriorityBlockingQueue queue, CallbackDispatcher dispatcher) {
        this.context = context;
        this.queue = queue;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            PlaybackTask task;
            try {
                // An interrupt ends the thread only once stopped is set; any other interrupt is
                // ignored and take() is retried.
                task = queue.take();
            } catch (InterruptedException e) {
                if (this.stopped) {
                    return;
                }
                continue;
            }

            LibraContext context = this.context;
            TtsSession session = task.session;

            List<NTTtsParameter> parameterList = session.parameters;
            // The scan stops at the first uncached text, then the whole batch is synthesized and
            // the loop breaks, so each task waits at most once.
            for (NTTtsParameter parameter : parameterList) {
                boolean hasCached = session.engine.isCached(parameter, false);
                if (!hasCached) {
                    CountDownLatch latch = new CountDownLatch(1);
                    LatchTicket latchTicket = new LatchTicket(task, latch);
                    // The lock spans the availability check and every synthesize call and is
                    // dropped before the await, so the worker never waits while holding it.
                    ReentrantLock lock = session.lock;
                    lock.lock();
                    try {
                        boolean hasModel = session.engine.isAvailable();
                        if (!hasModel) {
                            session.handler.post(new ResultPostingTask(latchTicket));
                        } else {
                            // Recomputed under the lock because texts may have become cached since
                            // the scan; if none remain, a CountDownTask releases the latch with no
                            // result.
                            ArrayList remainingParameters = new ArrayList();
                            for (NTTtsParameter candidate : session.parameters) {
                                boolean hasCache = session.engine.isCached(candidate, false);
                                if (!hasCache) {
                                    remainingParameters.add(candidate);
                                }
                            }
                            if (remainingParameters.isEmpty()) {
                                session.handler.post(new CountDownTask(latchTicket));
                            } else {
                                // Every missing parameter gets its own listener, but all share the
                                // remaining list and ticket, so the last success or the first
                                // failure releases the latch.
                                for (NTTtsParameter missingParameter : session.parameters) {
                                    synchronized (remainingParameters) {
                                        if (!remainingParameters.contains(missingParameter)) {
                                            continue;
                                        }
                                    }
                                    com.sysazo.components.texttospeech.TtsEngine engine = session.engine;
                                    PlaybackListener listener = new PlaybackListener(session, remainingParameters, latchTicket);
                                    engine.synthesize(missingParameter, listener);
                                }
                            }
                        }
                    } finally {
                        lock.unlock();
                    }
                    try {
                        // If interrupted here, the flag is restored and the task continues with
                        // whatever result is set; the pending flag makes the next take() throw.
                        latch.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    break;
                }
            }

            PlaybackResult result = task.result;
            if (result == null) {
                List<NTTtsParameter> parameters = session.parameters;
                int paramCount = parameters.size();
                ArrayList textList = new ArrayList(paramCount);
                ArrayList audioDataList = new ArrayList(paramCount);
                VoiceDataSource dataSource = null;
                int i;
                // Stops at the first text whose voice data is null or empty. For example, with
                // three texts and the second missing, i ends at 1 and no data source is built.
                for (i = 0; i < paramCount; i++) {
                    NTTtsParameter parameter = parameters.get(i);
                    byte[] audioData = session.engine.getVoiceData(parameter);
                    if (audioData == null || audioData.length <= 0) {
                        break;
                    }
                    textList.add(parameter.getText());
                    audioDataList.add(audioData);
                }

                // 全テキストの音声データが揃った場合のみ再生データを作成
                if (i >= paramCount) {
                    dataSource = new VoiceDataSource(session.context, session.controlValue, session.priority, session.repeatCount, textList, audioDataList);
                }

                if (dataSource == null) {
                    result = new PlaybackResult(9999);
                } else {
                    dataSource.callback = null;
                    ArrayList<PhraseEntry> entryList = new ArrayList<>();
                    entryList.add(dataSource);
                    try {
                        // True for every repeat value except 1, the value of RepeatMode.NONE.
                        boolean discardPrevious = dataSource.repeatCount != 1;
                        context.getVoicePlaybackHandler().enqueue(entryList, discardPrevious);
                        result = new PlaybackResult();
                    } catch (LibraServiceInvalidException e) {
                        NavigationLogger.logWarning(PlaybackTask.logTag, e);
                        result = null;
                    }
                }
            }

            if (result == null) {
                task.detach();
            } else {
                dispatcher.executor.execute(new CallbackDispatcher.CompletionRunnable(task, result));
            }
        }
    }
}
