/*
 * Checks the package's updateThreadContext, restoreThreadContext and threadCount against Element,
 * whose update sets a ThreadLocal to its own value and returns the old one, and whose restore puts
 * that back. roundTrip asserts each element holds its value between the two calls and "thread"
 * afterwards.
 */
package app.coroutine.context

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Each thread element's value is saved on update and handed back on restore. */
class ThreadContextTest {

    /**
     * Key(value) makes a distinct key instance per element, so adding several elements to a
     * context keeps all of them instead of one replacing another.
     */
    private class Element(val value: String) : ThreadContextElement<String>,
        AbstractCoroutineContextElement(Key(value)) {
        val current: ThreadLocal<String> = ThreadLocal.withInitial { "thread" }
        override fun updateThreadContext(context: CoroutineContext): String = current.get().also { current.set(value) }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String) = current.set(oldState)
    }

    private class Key(val name: String) : CoroutineContext.Key<Element>

    private fun roundTrip(context: CoroutineContext, vararg elements: Element) {
        val state = updateThreadContext(context, null)
        elements.forEach { assertEquals(it.value, it.current.get()) }
        restoreThreadContext(context, state)
        elements.forEach { assertEquals("thread", it.current.get()) }
    }

    @Test
    fun noneOneAndSeveralElementsAreSavedAndRestored() {
        // A context with no thread element is expected to give zeroMarker and a count of 0; with
        // exactly one, threadCount yields that element itself; with three, the count 3.
        assertSame(zeroMarker, updateThreadContext(CoroutineName("plain"), null))
        assertEquals(0, threadCount(EmptyCoroutineContext))
        val one = Element("a")
        assertSame(one, threadCount(one + CoroutineName("plain")))
        roundTrip(one + CoroutineName("plain"), one)
        val several = arrayOf(Element("a"), Element("b"), Element("c"))
        val context = several[0] + several[1] + several[2]
        assertEquals(3, threadCount(context))
        roundTrip(context, *several)
    }
}
