/*
 * Records where a touch goes down and, when it lifts, turns the offset into one key sent through
 * the fragment's sendRemoteKey.
 */
package app.ui.gesture

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.connection.RemoteKey
import kotlin.math.abs

/**
 * The gesture pad: a swipe sends UP, DOWN, LEFT or RIGHT by its direction, a tap sends ENTER.
 */
class RemoteGestureListener(private val fragment: SettingsFragment, context: Context?) : View.OnTouchListener {
    /**
     * Scaled slop in pixels; a null context throws here.
     */
    private val touchSlop = ViewConfiguration.get(context!!).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - startX
                val dy = event.y - startY
                fragment.sendRemoteKey(
                    when {
                        abs(dx) < touchSlop && abs(dy) < touchSlop -> RemoteKey.ENTER
                        // The larger axis wins; a tie such as dx = dy = 200 goes to the vertical
                        // branch and sends DOWN.
                        abs(dx) > abs(dy) -> if (dx > 0) RemoteKey.RIGHT else RemoteKey.LEFT
                        else -> if (dy > 0) RemoteKey.DOWN else RemoteKey.UP
                    }
                )
            }
        }
        // Consuming ACTION_DOWN is what makes the view deliver the matching ACTION_UP.
        return true
    }
}
