/*
 * Starts the in-app review flow once the review info request succeeds. A failed request is
 * silently ignored.
 */
package app.common

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewCompleteListener(
    private val manager: ReviewManager,
    activity: FragmentActivity
) : OnCompleteListener<ReviewInfo> {

    /**
     * Stored as a plain Activity, which launchReviewFlow accepts.
     */
    private val activity: Activity = activity

    override fun onComplete(request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            // review flow
            val reviewInfo = request.result
            // The launch result is not passed on; its completion listener does nothing.
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener {
                // The flow has finished.
            }
        }
    }
}
