/*
 * Switches a coroutine context's thread-local state in and out by folding the context with the
 * counter, updater, restorer and finder functions. The value returned by updateThreadContext must
 * be passed unchanged to restoreThreadContext for the same context, since it decides how restore
 * proceeds.
 */
package app.coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val findElement:
    (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = ThreadElementFinder

/**
 * Returned when the context has no ThreadContextElement, so restore can tell that nothing was
 * changed.
 */
internal val zeroMarker = Symbol("ZERO")

internal val countElements: (Any, CoroutineContext.Element) -> Any = ThreadCounter

internal val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = ContextUpdater.updater

internal val restoreState: (ThreadState, CoroutineContext.Element) -> ThreadState = ContextUpdater.restorer

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is reused as the count or element instead of folding the context again.
    val threadsCount = oldState ?: threadCount(context)

    // Traced through ThreadCounter: no elements gives 0 and zeroMarker; one element gives the
    // element itself, whose own update runs; three elements give 2 then 3, so a ThreadState saves
    // each value.
    return when (threadsCount) {
        0 -> zeroMarker
        is Int -> context.fold(ThreadState(context, threadsCount), updateState)
        else -> (threadsCount as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === zeroMarker) return
    // A single-element state is restored through the first ThreadContextElement found in the
    // context.
    @Suppress("UNCHECKED_CAST")
    if (oldState is ThreadState) {
        // Update advanced index past every slot, so it is rewound before restoring.
        oldState.index = 0
        context.fold(oldState, restoreState)
    } else {
        (context.fold(null, findElement) as ThreadContextElement<Any?>).restoreThreadContext(
            context,
            oldState
        )
    }
}

internal fun threadCount(context: CoroutineContext): Any {
    // Folds from 0, so a context without thread elements returns 0.
    return context.fold<Any>(0, countElements)!!
}
