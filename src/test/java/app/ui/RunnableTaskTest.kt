/*
 * Runs RunnableTask, a Runnable whose integer kind picks what it does with the target it was
 * given, once per kind. Targets are real Robolectric views and hand-built objects, and each case
 * checks the visible effect. The test class is itself the q_2 callback, so onLoaded and onFailed
 * store what a font load reported in got, which fontKind then reads. go builds and runs one task.
 * relaid tells whether running a kind left a freshly laid-out view asking for layout again.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.emoji2.text.q_2
import androidx.lifecycle.*
import com.google.android.material.sidesheet.SideSheetBehavior
import io.appmetrica.analytics.impl.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper.runUiThreadTasksIncludingDelayedTasks as idle
import java.nio.ByteBuffer

/** Each kind of RunnableTask on its target. */
@RunWith(RobolectricTestRunner::class)
class RunnableTaskTest : q_2.Callback {
    private val ctx = RuntimeEnvironment.getApplication()
    private var got: Any? = null
    override fun onLoaded(repo: Any?) { got = repo }
    override fun onFailed(error: Throwable) { got = error }
    private fun go(k: Int, t: Any) = RunnableTask(k, t).run()
    /**
     * layout(0, 0, 1, 1) clears any pending layout request first, so a true result means the task
     * itself asked for a new layout.
     */
    private fun relaid(v: View, k: Int, t: Any = v) = v.run { layout(0, 0, 1, 1); go(k, t); isLayoutRequested }

    @Test
    fun viewKinds() {
        val c = Robolectric.buildActivity(Activity::class.java).setup(); val a = c.get()
        val tv = TextView(a); a.setContentView(tv); tv.alpha = 0f
        // Kind 0 on a view brings up the soft keyboard, which the shadow InputMethodManager
        // reports.
        go(0, tv); assertTrue(Shadows.shadowOf(a.getSystemService(android.view.inputmethod.InputMethodManager::class.java)).isSoftInputVisible)
        // idle() runs posted and delayed work before the check: kind 6 brings the text view's
        // alpha back from 0 to 1.
        go(6, endicon.IconDelegate(tv)); idle(); assertEquals(1f, tv.alpha)
        val til = com.google.android.material.textfield.TextInputLayout(a); val lm = com.google.android.material.carousel.CarouselLayoutManager(a)
        val rv = androidx.recyclerview.widget.RecyclerView(a); rv.layoutManager = lm
        // Kinds 1, 8 and 26 each make their view request layout: a RelayoutView, til.e through
        // til, and the RecyclerView through its CarouselLayoutManager.
        assertTrue(relaid(widget.RelayoutView(a), 1) && relaid(til.e, 8, til) && relaid(rv, 26, lm))
        val cb = CheckBox(a); cb.toggle(); val dd = endicon.DropdownDelegate(AutoCompleteTextView(a), cb); dd.popupDirty = true
        // Kind 7 unchecks the box and clears the delegate's popupDirty flag.
        go(7, dd); assertFalse(cb.isChecked || dd.popupDirty)
        var n = 0; val rl = divkit.ReleasableLayout(a) { n++ }; rl.addView(FrameLayout(a).apply { addView(View(a)) })
        // Three views were added in all (the frame, its child and the second view); the callback
        // ran three times and every child was removed.
        rl.addView(View(a)); go(9, rl); assertEquals(listOf(3, 0), listOf(n, rl.childCount))
        val items = ArrayList<app.garvavan.db.ZikrItem>(); val o = lists.EmptyViewObserver(tv, core.ZikrAdapter(items) {})
        // Kind 12 sets the view's visibility from the adapter: hidden while the list is empty,
        // shown once it holds one item.
        go(12, o); assertFalse(tv.isShown); items.add(app.garvavan.db.ZikrItem()); go(12, o); assertTrue(tv.isShown)
        // Kind 2 on a live activity recreates it, so the controller then holds a new instance; on
        // a finishing activity nothing is recreated.
        go(2, a); idle(); assertNotSame(a, c.get())
        c.get().run { finish(); go(2, this); idle(); assertSame(this, c.get()) }
    }

    @Test
    fun stateKinds() {
        // The settling helper answers true once (s goes from 1 to 0) and false after that.
        val b = SideSheetBehavior<View>(); b.i = 2; var s = 1; b.j = SideSheetBehavior.SettlingHelper { s-- > 0 }
        val t = settle.StateSettlingTracker(b, View(ctx)); t.targetState = 3
        // The first run posts settling again; the second finds the helper done, sets i to the
        // target 3 and clears the posted flag.
        go(5, t); assertTrue(t.settlingPosted); go(5, t); assertEquals(3, b.i); assertFalse(t.settlingPosted)
        val vt = visibility.VisibilityTracker(); vt.scheduled = true; vt.visibleViews[View(ctx)] = 1
        // Kind 10 clears scheduled and hands each listener the map of visible views, here of size
        // 1.
        vt.listenerRecord.entries.add(visibility.VisibilityTracker.Listener { got = it.size }); go(10, vt); assertFalse(vt.scheduled); assertEquals(1, got)
        // With c at 1, kind 16 sends no event; with c at 0 it sends ON_STOP and sets both d and e.
        val o = C_2(); o.c = 1; go(16, o); assertNull(o.g.last)
        o.c = 0; go(16, o); assertEquals(Lifecycle.Event.ON_STOP, o.g.last); assertTrue(o.d && o.e)
        val p = ctx.getSharedPreferences("p", 0); val q = store.PreferenceQueue(p, "k", ";")
        // Kind 18 writes every queued item followed by the separator, so a and b give "a;b;".
        q.queue.add("a"); q.queue.add("b"); go(18, q); assertEquals("a;b;", p.getString("k", null))
        val ti = shared.TimedIntent(android.content.Intent()); go(19, ti); assertTrue(ti.completion.task.isSuccessful)
        val d = com.monetization.ads.mediation.banner.d(); go(17, d); assertTrue(d.loaded)
    }

    @Test
    fun callKinds() {
        var n = 0; val r = Runnable { n++ }
        // Each of these kinds must run its wrapped action exactly once; n is reset before each run
        // and the kind number is the failure message.
        for ((kind, t) in listOf(3 to deferred.DeferredViewCall({ _, _, d -> if (d) n++ }, object : callback.ViewItem {}, View(ctx)),
            4 to jobs.PendingJob(queue.TaskQueue { it.run() }, r), 14 to androidx.activity.p_2(r), 20 to e_2(r), 21 to h2_2(r),
            22 to arrayOf(m1_2(r)), 23 to m1_2(r), 24 to p0_2(r), 25 to { n++ })) { n = 0; go(kind, t); assertEquals("$kind", 1, n) }
        // The DeferredUpdate gets one update before n is zeroed, so only the runs below are
        // counted.
        val k = androidx.activity.k_2(r); val du = pending.DeferredUpdate { n++ }; du.update(0, false); n = 0
        // Two runs of kind 13 reach k_2's runnable only once; kind 11 runs the update on every
        // run, giving 2.
        repeat(2) { go(13, k) }; assertEquals(1, n); repeat(2) { go(11, du) }; assertEquals(2, n)
    }

    @Test
    fun fontKind() {
        val f = java.io.File.createTempFile("emo", ".ttf"); val b = ByteBuffer.allocate(64)
        b.putShort(4, 1).putInt(12, 0x6D657461).putInt(20, 28).putInt(40, 1).putInt(44, 0x456D6A69).putInt(48, 28).putInt(52, 8)
        f.writeBytes(b.putLong(56, 7).array())
        // load runs kind 15 on a new loader whose font info carries the given result code, expects
        // the loader's h to be cleared afterwards, and returns what the callback stored.
        fun load(code: Int) = q_2(ctx, { androidx.core.provider.FontsContractCompat.FontInfo(android.net.Uri.fromFile(f), 0, 400,
            false, code) }, this).let { go(15, it); assertNull(it.h); got }
        (load(0) as shared.DataRecord).run { assertNotNull(first); assertEquals(ByteBuffer.allocate(8).putLong(0, 7), second) }
        // Code 1 reaches onFailed with a RuntimeException.
        assertTrue(load(1) is RuntimeException)
    }
}
