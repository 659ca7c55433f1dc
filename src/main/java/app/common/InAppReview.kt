package app.common

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import java.util.Locale

class InAppReview {

    companion object {

        /**
         * ダイアログが出なければ何もしない
         */
        fun requestReview(activity: FragmentActivity) {
            // Prefers the application context and falls back to the activity when it is null.
            val application = activity.applicationContext ?: activity
            val manager = com.google.android.play.core.review.b_2(he.b_2(application))
            val reviewService = manager.a
            val logger = he.b_2.c
            logger.a("requestInAppReview (%s)", arrayOf<Any?>(reviewService.b))
            val task: Task<Any>
            // With no service connection the request fails at once with code -1 instead of
            // connecting.
            if (reviewService.a == null) {
                // Playストアが利用できない場合はエラーのTaskにする
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e(
                        "PlayCore",
                        ie.g_2.b(logger.a, "Play Store app is either not installed or not the official version", arrayOf<Any?>())
                    )
                }
                val errorCode = -1
                val errorNames = je.a_2.a
                // The detail text is empty when -1 has no registered name.
                val errorDetail = if (!errorNames.containsKey(errorCode)) {
                    ""
                } else {
                    "${errorNames[errorCode]} (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#${je.a_2.b[errorCode]})"
                }
                val message = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode, errorDetail)
                task = Tasks.forException<Any>(ReviewException(Status(-1, message)))
            } else {
                val source = TaskCompletionSource<Any>()
                val connection = reviewService.a
                val request = he.a_2(reviewService, source, source)
                // The source is tracked under the connection lock before the request is posted,
                // and the listener runs when it completes.
                synchronized(connection.f) {
                    connection.e.add(source)
                    source.task.addOnCompleteListener(ie.i_2(connection, source))
                }
                synchronized(connection.f) {
                    // The counter rises on every request; a previous count above zero only logs a
                    // debug line.
                    if (connection.k.getAndIncrement() > 0) {
                        val connectionLogger = connection.b
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            Log.d(
                                "PlayCore",
                                ie.g_2.b(connectionLogger.a, "Already connected to the service.", arrayOf<Any?>())
                            )
                        }
                    }
                }
                // The request runs on the connection's own handler, so the task completes later,
                // not during this call.
                connection.a().post(ie.k_2(connection, source, request))
                task = source.task
            }
            // Both branches end here, so this listener also receives the immediate failure.
            task.addOnCompleteListener(ReviewCompleteListener(manager, activity))
        }
    }
}
