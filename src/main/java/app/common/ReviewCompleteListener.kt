package app.common

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

class ReviewCompleteListener(
    private val manager: com.google.android.play.core.review.b_2,
    activity: FragmentActivity
) : OnCompleteListener<Any> {

    private val activity: Activity = activity

    /**
     * Launches the review flow only when the request succeeded. Failures are dropped, and the flow
     * result is ignored.
     */
    override fun onComplete(request: Task<Any>) {
        if (request.isSuccessful) {
            // review flow
            val reviewInfo = request.result as ReviewInfo
            val flow = manager.a(activity, reviewInfo)
            flow.addOnCompleteListener {
                // The flow has finished.
            }
        }
    }
}
