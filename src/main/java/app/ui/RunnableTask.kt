/*
 * Bundles many unrelated deferred actions into one Runnable. The kind value selects a branch in
 * run, and that branch casts target to the type it needs. A wrong pairing therefore fails with
 * ClassCastException when the task runs, not when it is built. The branches cover showing the
 * keyboard, layout requests, activity recreation, side-sheet settling, dropdown icon state,
 * releasing child views, visibility dispatch, emoji font loading, lifecycle events and saving a
 * string queue. Any kind outside 0 to 25 falls to the carousel branch.
 */
package app.ui

import widget.RelayoutView

import android.app.Activity
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.graphics.Typeface
import android.content.SharedPreferences

import androidx.core.content.ContextCompat
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat
import androidx.lifecycle.Lifecycle

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

import io.appmetrica.analytics.impl.h2_2
import io.appmetrica.analytics.impl.m1_2
import io.appmetrica.analytics.impl.p0_2

import callback.ViewItem
import callback.ViewItemCallback
import deferred.DeferredViewCall
import divkit.ReleasableLayout
import endicon.DropdownDelegate
import endicon.IconDelegate
import jobs.PendingJob
import lists.EmptyViewObserver
import metadata.MetadataReader
import pending.DeferredUpdate
import queue.TaskQueue
import recreate.ActivityRecreator
import recreate.LifecycleCheckCallbacks
import recreate.RecreateStep
import settle.StateSettlingTracker
import shared.DataRecord
import shared.TimedIntent
import store.PreferenceQueue
import tasks.SwitchTask
import util.SharedUtils
import visibility.VisibilityTracker

import java.util.ArrayDeque
import java.util.WeakHashMap

class RunnableTask(val kind: Int, val target: Any) : Runnable {
    /**
     * Wraps a plain lambda as kind 25, whose branch simply invokes it.
     */
    constructor(action: () -> Unit) : this(25, action)

    @Suppress("UNCHECKED_CAST")
    override fun run() { when (kind) {
        // The !! throws if no InputMethodManager is returned for the view's context.
        0 -> run { val v = target as View; ContextCompat.getSystemService(v.context, InputMethodManager::class.java)!!.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT) }
        1 -> run { (target as RelayoutView).requestLayout() }
        2 -> run {
            val activityC = target as Activity

            // An activity that is already finishing is left alone.
            if (!activityC.isFinishing) {
                // On API 28 and above, the platform recreate is used directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activityC.recreate()
                }
                else {
                    // True only on API 26 and 27, the only versions that take the reflective
                    // relaunch call below.
                    val isOreo = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                    val requestRelaunch = ActivityRecreator.requestRelaunchMethod
                    // Any failure of the reflective relaunch falls back to a plain recreate()
                    do {
                        // On those versions, a missing relaunch method goes straight to the plain
                        // recreate after the loop.
                        if (isOreo && requestRelaunch == null) {
                            break
                        }

                        // The reflective path is tried only when at least one performStop handle
                        // was found; otherwise the single pass ends without it.
                        if (ActivityRecreator.performStopTwoArgs != null || ActivityRecreator.performStopThreeArgs != null) {
                            try {
                                // A null token or main thread leaves the loop, leading to the
                                // plain recreate.
                                val token = ActivityRecreator.tokenField.get(activityC) ?: break
                                val activityThread = ActivityRecreator.mainThreadField.get(activityC) ?: break

                                val app = activityC.getApplication()
                                val callbacks = LifecycleCheckCallbacks(activityC)
                                // These callbacks are registered before any relaunch, and both
                                // posted RecreateStep tasks receive them.
                                app.registerActivityLifecycleCallbacks(callbacks)

                                val handler = ActivityRecreator.mainHandler

                                // Posted to the main handler, so step 0 runs after the current
                                // work rather than inside this call.
                                handler.post(RecreateStep(callbacks, 0, token))

                                try {
                                    if (isOreo) {
                                        // All ten arguments are passed positionally and must match
                                        // the reflected method's signature.
                                        requestRelaunch!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                    }
                                    else {
                                        activityC.recreate()
                                    }
                                }
                                finally {
                                    // The finally block posts step 1 even when the relaunch
                                    // throws; that exception is then caught by the outer handler.
                                    handler.post(RecreateStep(app, callbacks, 1, false))
                                }
                                // Returning here skips the plain recreate that follows the loop.
                                return
                            }
                            catch (ignored: Throwable) { }
                        }
                    }
                    // The do-while(false) runs once, so each break acts as a jump to the fallback
                    // recreate.
                    while (false)

                    activityC.recreate()
                }
            }
        }
        // Nothing happens when the callback is null; otherwise the item and view are passed on
        // with true.
        3 -> run { val call = target as DeferredViewCall; (call.callback as ViewItemCallback?)?.onViewItem(call.item as ViewItem, call.view as View, true) }
        // The job is wrapped in a kind-4 SwitchTask and submitted to the job's own queue.
        4 -> run { val job = target as PendingJob; (job.queue as TaskQueue).submit(SwitchTask(4, job)) }
        5 -> run {
            val tracker = target as StateSettlingTracker

            // The posted flag is cleared before the checks, so any call made during this run finds
            // no post outstanding.
            tracker.settlingPosted = false

            val behavior = tracker.behavior as SideSheetBehavior<*>
            val dragHelper = behavior.j

            // While the drag helper is still settling, the tracker continues toward the same
            // target state.
            if (dragHelper != null && dragHelper.continueSettling()) {
                tracker.continueSettlingToState(tracker.targetState)
            }
            else if (behavior.i == 2) {
                behavior.x(tracker.targetState)
            }
        }
        6 -> run { (target as IconDelegate).animateIcon(true) }
        7 -> run {
            val delegate = target as DropdownDelegate

            // The checked state and popupDirty both mirror whether the popup is showing at the
            // moment this runs.
            val isShowing = delegate.autoCompleteView.isPopupShowing

            delegate.setEndIconChecked(isShowing)
            delegate.popupDirty = isShowing
        }
        8 -> run { (target as TextInputLayout).e.requestLayout() }
        9 -> run {
            val childs = target as ReleasableLayout

            var i = 0
            // childCount is read again on each pass. A null child throws instead of being skipped.
            while (i < childs.childCount) {
                val child = childs.getChildAt(i++) ?: throw IndexOutOfBoundsException()
                SharedUtils.releaseView(childs.releaseViewVisitor, child)
            }

            // Children are removed only after every child has been through releaseView.
            childs.removeAllViews()
        }
        10 -> run {
            val tracker = target as VisibilityTracker
            // Every listener receives the same map of visible views.
            val visibleViews = tracker.visibleViews as WeakHashMap<*, *>
            val record = tracker.listenerRecord as DataRecord
            val listeners = (record.entries as ArrayList<*>).iterator()
            while (listeners.hasNext()) {
                (listeners.next() as VisibilityTracker.Listener).onVisibilityChanged(visibleViews)
            }
            // The flag is reset only after dispatch, so a new pass can be scheduled once this one
            // is done.
            tracker.scheduled = false
        }
        // The update runs only when one is pending, and the pending flag is cleared either way.
        11 -> run { val updater = target as DeferredUpdate; if (updater.pending) updater.update(updater.value, true); updater.pending = false }
        // The content view is hidden while the adapter holds no items.
        12 -> run { val observer = target as EmptyViewObserver; observer.contentView.visibility = if (observer.adapter.itemCount == 0) View.GONE else View.VISIBLE }
        // The stored runnable runs at most once, because it is cleared right after.
        13 -> run { val reporter = target as androidx.activity.k_2; reporter.c?.run(); reporter.c = null }
        14 -> run { androidx.activity.p_2.a(target as androidx.activity.p_2) }
        15 -> run { val loader = target as androidx.emoji2.text.q_2; synchronized(loader.d) { if (loader.h == null) return }
            try {
                val fontInfo = loader.d()

                val resultCode = fontInfo.resultCode

                if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) { synchronized(loader.d) { } }

                // Any result code other than OK throws, and the catch below reports it through
                // onFailed.
                if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                else {
                    val metadataRepo = try {
                        // Each finally block ends exactly one trace section, so the nested
                        // sections stay balanced even when an exception is thrown.
                        Trace.beginSection( "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val helper = loader.c
                        val ctx = loader.a
                        // A null helper throws IllegalStateException, which leads to the failure
                        // path.
                        checkNotNull(helper)
                        val typeface = TypefaceCompat.createFromFontInfo(ctx, null, arrayOf(fontInfo), Typeface.NORMAL)
                        // A null mapping or a null typeface leads to the "Unable to open file"
                        // error.
                        val mapped = TypefaceCompatUtil.mmap(loader.a, null, fontInfo.uri)

                        if (mapped != null && typeface != null) {
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                // The record pairing the typeface with the metadata read from the
                                // mapped file is the value of the try expression.
                                DataRecord(typeface, MetadataReader.read(mapped))
                            }
                            finally { Trace.endSection() }
                        }
                        else throw RuntimeException("Unable to open file.") }
                    finally { Trace.endSection() }
                    // loader.b() runs after the callback on both the success path and the failure
                    // path.
                    synchronized(loader.d) { loader.h?.onLoaded(metadataRepo) }
                    loader.b()
                }
            }
            catch (ex: Throwable) { synchronized(loader.d) { loader.h?.onFailed(ex) }; loader.b() } }
        16 -> run { val owner = target as androidx.lifecycle.C_2
            val i = owner.c
            val registry = owner.g
            // ON_PAUSE fires only when c is 0, and ON_STOP only when b is 0 and d is set. Because
            // the first step sets d, both events fire in one run when both counters are 0.
            if (i == 0) { owner.d = true; registry.d(Lifecycle.Event.ON_PAUSE) }
            if (owner.b == 0 && owner.d) { registry.d(Lifecycle.Event.ON_STOP); owner.e = true }
        }
        17 -> run { com.monetization.ads.mediation.banner.e_2.b(target as com.monetization.ads.mediation.banner.d) }
        18 -> run { saveJoinedStrings() }
        19 -> run { val timed = target as TimedIntent
            // After the warning, the completion is finished with null, so whatever waits on it can
            // proceed.
            Log.w("FirebaseMessaging", "Service took too long to process intent: " + timed.intent.action + " finishing.")
            timed.completion.complete(null)
        }
        20 -> run { (target as io.appmetrica.analytics.impl.e_2).a() }
        21 -> run { h2_2.a(target as h2_2) }
        22 -> run { m1_2.a(target as Array<Any?>) }
        23 -> run { (target as m1_2).e() }
        24 -> run { (target as p0_2).q() }
        // The cast is unchecked, so any target that is not a no-argument lambda fails only when it
        // is invoked.
        25 -> run { (target as () -> Unit).invoke() }
        else -> run { (target as CarouselLayoutManager).F0() }
    } }

    @Suppress("UNCHECKED_CAST")
    private fun saveJoinedStrings() {
        val state = target as PreferenceQueue
        val deque = state.queue as ArrayDeque<String>

            // Locking the deque keeps code synchronized on it from changing items while they are
            // joined.
            synchronized(deque) {
                val editor = (state.preferences as SharedPreferences).edit()
                val key = state.key as String
                // Every item is followed by the separator, the last one too
                val builder = StringBuilder()
                // For example, items "a" and "b" with separator "," give "a,b,".
                for (item in deque) {
                    builder.append(item)
                    builder.append(state.separator as String)
                }
                // commit writes synchronously, so the write completes while the deque lock is
                // still held.
                editor.putString(key, builder.toString()).commit()
            }

    }
}
