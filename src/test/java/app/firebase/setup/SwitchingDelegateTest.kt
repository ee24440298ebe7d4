/*
 * Runs SwitchingDelegate, whose constructor integer picks what each of its callbacks does, through
 * those callbacks for chosen type numbers and checks each result. Every case builds a fresh
 * delegate through d. The last test records which ChangeListener method each type from 20 to 24
 * calls, using a dynamic proxy.
 */
package app.firebase.setup

import android.app.*
import android.telephony.SubscriptionManager
import app.events.*
import app.firebase.core.DependencyContainer
import app.platform.*
import app.ui.adapter.TaggedValue
import app.values.Defaults
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** SwitchingDelegate's callbacks, by type. */
@RunWith(RobolectricTestRunner::class)
class SwitchingDelegateTest {
    private fun d(t: Int) = SwitchingDelegate(t)

    @Test
    fun createByType() {
        val c = DependencyContainer()
        val infos = c.getSet(LibraryVersionInfo::class.java).apply { add(LibraryVersionInfo("k", "1")) }
        // Type 0 wraps the container in a TaggedValue tagged 1 and type 1 tags it 0, and both keep
        // the container itself as value.
        assertEquals(listOf(1, 0), listOf(0, 1).map { (d(it).create(c) as TaggedValue).also { v -> assertSame(c, v.value) }.tag })
        // The left side runs first, so the object type 4 returns must equal the single element the
        // registrar set holds after the call.
        assertEquals(d(4).create(c), c.getSet(FirebaseInstallationsRegistrar::class.java).single())
        // Types 2 and 3 both build a UserAgentBuilder over the LibraryVersionInfo set filled above
        // and the one shared VersionRegistry instance.
        val r = listOf(2, 3).map { (d(it).create(c) as UserAgentBuilder).also { u -> assertSame(infos, u.infos) }.registry }
        assertEquals(listOf(VersionRegistry.instance, VersionRegistry.instance), r)
    }

    @Test
    fun otherCallbacksByType() {
        // With a finished task, type 6 yields 403 and type 0 yields -1.
        assertEquals(listOf(403, -1), listOf(6, 0).map { d(it).then(Tasks.forResult(0)) })
        assertFalse(d(0).a(Throwable()))
        // For type 0, an empty stack trace gives false and a frame whose class is under
        // io.appmetrica gives true.
        assertTrue(d(0).a(Throwable().apply { stackTrace = arrayOf(StackTraceElement("io.appmetrica.X", "m", null, 1)) }))
        // Type 28 rejects the empty string and accepts "a", while type 0 accepts even the empty
        // string.
        assertEquals(listOf(false, true, true), listOf(d(28).test(""), d(28).test("a"), d(0).test("")))
        val x = JSONObject("{k:1,a:0}")
        val y = JSONObject("{k:2,b:0}")
        // Both types merge into three keys, a, b and k; type 16 takes y's k (2) and type 0 keeps
        // x's (1).
        assertEquals(listOf(2, 1), listOf(16, 0).map { d(it).a(x, y).also { r -> assertEquals(3, r.length()) }.get("k") })
        assertSame(Defaults.VALUE, d(0).get())
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(Activity::class.java.name, d(14).apply(act))
        assertTrue(d(13).apply(act.getSystemService(ActivityManager::class.java)) is ActivityManager.MemoryInfo)
        assertEquals(emptyList<Any>(), d(0).apply(act.getSystemService(SubscriptionManager::class.java)))
    }

    @Test
    fun dispatchReachesTheTypesListenerMethod() {
        val s = object : EventSource {}
        val log = mutableListOf<String>()
        // The proxy checks that every call gets the source as its first argument and logs the
        // method name.
        val l = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChangeListener::class.java)) { _, m, a ->
            assertSame(s, a[0]); log += m.name; null }
        (20..24).forEach { d(it).dispatch(l as ChangeListener, s) }
        // In order: 20 gives onEnd, 21 onCancel, 22 onPause, 23 onResume and 24 onStart.
        assertEquals(listOf("onEnd", "onCancel", "onPause", "onResume", "onStart"), log)
    }
}
