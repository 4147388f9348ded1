/*
 * Runs thread-context save or restore for each ThreadContextElement while a coroutine context is
 * folded, using one shared ThreadState. Its context, values and index are used as the fold goes.
 * Other elements pass through unchanged.
 */
package app.coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// kind 0 restores the saved values, any other kind saves the updated ones
class ContextUpdater private constructor(private val kind: Int) : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            if (kind == 0) {
                @Suppress("UNCHECKED_CAST")
                element as ThreadContextElement<Any?>
                // The value used is the one stored at the same index during update. Restore must
                // visit elements in the same fold order, starting from index 0.
                element.restoreThreadContext(state.context, state.values[state.index++])
            } else {
                @Suppress("UNCHECKED_CAST", "RedundantCast")
                state.values[state.index++] = (element as ThreadContextElement<Any?>)
                    .updateThreadContext(state.context)
            }
        }
        return state
    }

    companion object {
        /**
         * Shared instances carry no state besides kind, so every fold can reuse them.
         */
        val updater = ContextUpdater(1)
        val restorer = ContextUpdater(0)
    }
}
