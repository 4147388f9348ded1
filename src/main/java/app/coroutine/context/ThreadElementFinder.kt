/*
 * Fold function returning the first ThreadContextElement in a context: once found it is carried
 * unchanged to the end, and a context without one yields null.
 */
package app.coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ThreadElementFinder : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(
        accumulated: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? {
        if (accumulated != null) return accumulated
        return element as? ThreadContextElement<*>
    }
}
