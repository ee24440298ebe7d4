/*
 * Robolectric tests. They check that a content-commit connection consults its listener before the
 * wrapped connection, that a thread-local factory gives each thread its own strict GMT date format
 * or else a Random, and that ConfigHolder's empty value is null.
 */
package app

import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.*
import app.config.ConfigHolder
import app.input.*
import app.ui.adapter.TaggedValue
import app.util.ThreadLocalFactory
import java.text.*
import java.util.Random
import kotlin.concurrent.thread
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ContentInputConnection, ThreadLocalFactory and ConfigHolder. */
@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    @Test
    fun commitGoesToListenerFirstThenWrapped() {
        val got = mutableListOf<Any?>()
        val inner = object : BaseInputConnection(View(RuntimeEnvironment.getApplication()), false) {
            override fun commitContent(i: InputContentInfo, f: Int, o: Bundle?) = got.add(i)
        }
        var handled = true
        val info = InputContentInfo(Uri.parse("content://a/b"), ClipDescription("x", arrayOf("image/png")))
        // The listener records what it receives and returns handled, where true keeps the commit
        // from reaching the inner connection.
        val c = ContentInputConnection(inner) { v, _, _ -> got += v; handled }
        assertTrue(c.commitContent(info, 0, null))
        val v = got.single() as TaggedValue
        assertEquals(1, v.tag)
        // Tag 1 wraps the very same InputContentInfo instance inside an InputContentInfoImpl.
        assertSame(info, (v.value as InputContentInfoImpl).info)
        // With the listener declining, the commit falls through to the inner connection, whose add
        // returns true. got then holds two TaggedValues followed by the raw info at index 2.
        handled = false
        assertTrue(c.commitContent(info, 0, null))
        assertSame(info, got[2])
    }

    @Test
    fun threadLocalFactoryGivesStrictGmtFormatPerThreadElseRandom() {
        val f = ThreadLocalFactory(0)
        val fmt = f.get() as SimpleDateFormat
        assertEquals("GMT", fmt.timeZone.id)
        // Pins the epoch milliseconds for that RFC 1123 date, and the next line shows that day 32
        // is rejected rather than rolled over.
        assertEquals(784111777000, fmt.parse("Sun, 06 Nov 1994 08:49:37 GMT")!!.time)
        assertThrows(ParseException::class.java) { fmt.parse("Sun, 32 Nov 1994 08:49:37 GMT") }
        // The same thread gets the same instance back, while the new thread below gets its own.
        assertSame(fmt, f.get())
        var other: Any? = null
        thread { other = f.get() }.join()
        assertTrue(other is SimpleDateFormat && other !== fmt)
        // Factory argument 1 yields a Random instead of a date format.
        assertTrue(ThreadLocalFactory(1).get() is Random)
        assertNull(ConfigHolder.EMPTY.value)
    }
}
