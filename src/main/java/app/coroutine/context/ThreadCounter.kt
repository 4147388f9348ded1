package app.coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ThreadCounter : (Any, CoroutineContext.Element) -> Any {
    /**
     * Elements that are not ThreadContextElement leave the accumulator unchanged, so only thread
     * elements affect the result.
     */
    override fun invoke(previous: Any, element: CoroutineContext.Element): Any {
        if (element !is ThreadContextElement<*>) return previous

        val next = (previous as? Int)?: 1

        // a single element is kept as is, more elements are counted
        if (next == 0) {
            return element
        }
        return next + 1
    }
}
