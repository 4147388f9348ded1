package app.util

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

object ReviewUtils {

    /**
     * Launches the review when the request succeeded; onDone runs when the flow ends, or at once
     * when the request failed.
     */
    fun launchReviewFlow(manager: ReviewManager, activity: Activity, onDone: () -> Unit, task: Task<ReviewInfo>) {
        // The result is read only after this check, since a failed task throws on result.
        if (task.isSuccessful) {
            // onDone runs whatever the outcome of the flow.
            manager.launchReviewFlow(activity, task.result).addOnCompleteListener { onDone() }
        } else {
            onDone()
        }
    }

    /**
     * Only logs; the user sees nothing.
     */
    fun showRatingError(e: Exception) {
        Log.e("ReviewUtils", "review request failed", e)
    }
}
