/*
 * Supports recreating an activity on older Android through reflection. ActivityRecreator looks up
 * ActivityThread's stop and relaunch methods and Activity's token and main-thread fields.
 * LifecycleCheckCallbacks posts a stop that a destroyed activity missed, and RecreateStep either
 * hands the callbacks their token (step 0) or unregisters them (other steps). The token must be
 * set before the pause arrives, or no stop can match.
 */
package recreate

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field

/** Hidden members for recreating an activity before SDK 28, by reflection: null where absent (the fields throw). */
object ActivityRecreator {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A missing class becomes null here, and each method lookup then fails inside runCatching, so
     * every method handle is null rather than thrown.
     */
    val activityThreadClass = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()
    /**
     * lazy delays the lookup until first use; a missing field throws there, and queueStop catches
     * it.
     */
    val tokenField: Field by lazy { field("mToken") }
    val mainThreadField: Field by lazy { field("mMainThread") }
    private val bool = Boolean::class.java
    /**
     * Both stop variants are looked up, and queueStop prefers the three-argument one.
     */
    val performStopTwoArgs = method("performStopActivity", IBinder::class.java, bool)
    val performStopThreeArgs = method("performStopActivity", IBinder::class.java, bool, String::class.java)
    val requestRelaunchMethod = method("requestRelaunchActivity", IBinder::class.java, List::class.java,
        List::class.java, Int::class.java, bool, Configuration::class.java, Configuration::class.java, bool, bool)

    private fun field(name: String) = Activity::class.java.getDeclaredField(name).apply { isAccessible = true }

    private fun method(name: String, vararg types: Class<*>) =
        runCatching { activityThreadClass!!.getDeclaredMethod(name, *types).apply { isAccessible = true } }.getOrNull()
}

/** If the activity being recreated is destroyed, then paused without starting again, queues the stop it owes. */
class LifecycleCheckCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    /** The recreated activity's token, set once the relaunch is under way. */
    var token: Any? = null
    /**
     * Cleared on destroy so the listener stops holding the activity, while hash keeps something to
     * compare against later.
     */
    private var activity: Activity? = activity
    private val hash = activity.hashCode()
    private var started = false
    private var destroyed = false
    private var stopQueued = false

    override fun onActivityStarted(a: Activity) {
        // Only the tracked instance counts; a start means the lifecycle went on normally, so no
        // stop will be queued.
        if (a === activity) started = true
    }

    override fun onActivityDestroyed(a: Activity) {
        if (a === activity) { activity = null; destroyed = true }
    }

    override fun onActivityPaused(a: Activity) {
        // Requires destroyed, not started since, no stop queued yet, and a successful post.
        // Clearing the token afterwards makes later token checks fail.
        if (destroyed && !stopQueued && !started && queueStop(a)) { stopQueued = true; token = null }
    }

    /**
     * Any reflection failure returns false and leaves stopQueued unset, so a later pause may try
     * again.
     */
    private fun queueStop(a: Activity) = try {
        val t = ActivityRecreator.tokenField.get(a)
        val thread = ActivityRecreator.mainThreadField.get(a)
        // Both the token from RecreateStep and the saved hash must match before anything is
        // posted; the boolean from postAtFrontOfQueue becomes the result.
        t === token && a.hashCode() == hash && ActivityRecreator.mainHandler.postAtFrontOfQueue {
            val three = ActivityRecreator.performStopThreeArgs
            // Runs later on the main thread, passing false and, in the three-argument form, a
            // reason string.
            if (three != null) three.invoke(thread, t, false, "AppCompat recreation")
            else ActivityRecreator.performStopTwoArgs!!.invoke(thread, t, false)
        }
    } catch (e: Throwable) { false }

    override fun onActivityCreated(a: Activity, state: Bundle?) {}
    override fun onActivityResumed(a: Activity) {}
    override fun onActivityStopped(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
}

/** Step 0 gives [callbacks] the [token]; step 1 unregisters them from [app] (its [token] is unused). */
class RecreateStep(private val app: Application?, private val callbacks: LifecycleCheckCallbacks, private val step: Int,
    private val token: Any?) : Runnable {
    /**
     * Leaves app null, so it suits step 0 only, since the other steps dereference app with !!.
     */
    constructor(callbacks: LifecycleCheckCallbacks, step: Int, token: Any?) : this(null, callbacks, step, token)

    override fun run() {
        // Any step other than 0 unregisters, not just step 1.
        if (step == 0) callbacks.token = token else app!!.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
