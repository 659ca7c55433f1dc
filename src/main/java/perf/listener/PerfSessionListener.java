package perf.listener;

import com.google.firebase.perf.session.PerfSession;

/**
 * パフォーマンスセッションを受け取るリスナ。
 */
public interface PerfSessionListener {
    /**
     * パフォーマンスセッションを受け取ります。
     *
     * @param perfSession パフォーマンスセッション
     */
    void onPerfSession(PerfSession perfSession);
}
