package app.common

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReview {

    companion object {

        /**
         * ダイアログが出なければ何もしない
         */
        fun requestReview(activity: FragmentActivity) {
            // Prefers the application context and falls back to the activity when it is null.
            val application = activity.applicationContext ?: activity
            // When the Play Store is missing, the library fails the task instead of connecting.
            val manager = ReviewManagerFactory.create(application)
            val task: Task<ReviewInfo> = manager.requestReviewFlow()
            // The listener also receives an immediate failure.
            task.addOnCompleteListener(ReviewCompleteListener(manager, activity))
        }
    }
}
