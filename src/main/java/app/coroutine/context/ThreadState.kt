package app.coroutine.context

import kotlin.coroutines.CoroutineContext

/**
 * The values that the thread elements of a context saved, one slot each, in fold order.
 */
class ThreadState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    /**
     * Next slot to use, counted from zero up to n.
     */
    var index = 0
}

/**
 * A named marker value.
 */
class Symbol(val name: String) {
    override fun toString() = name
}
