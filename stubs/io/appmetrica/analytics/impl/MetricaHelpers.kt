// Stand-ins for AppMetrica's internal classes Vn, s6, E2_2, Em, Pk, Sn, Tn and j2_2: each computes its answer
// from its arguments.
package io.appmetrica.analytics.impl

import android.app.Activity
import android.app.ActivityManager
import android.telephony.SubscriptionManager
import org.json.JSONObject

/** Whether a Throwable is to be reported. */
fun interface Vn {
    fun a(th: Throwable): Boolean
}

/** Merges two JSON objects. */
fun interface s6 {
    fun a(first: JSONObject, second: JSONObject): JSONObject
}

object E2_2 {
    /** The device's memory state. */
    @JvmStatic
    fun c(manager: ActivityManager) = ActivityManager.MemoryInfo().also(manager::getMemoryInfo)
}

object Em {
    /** The activity's class name. */
    @JvmStatic
    fun b(activity: Activity): String = activity.javaClass.name
}

object Pk {
    /** The active SIM subscriptions. */
    @JvmStatic
    fun b(manager: SubscriptionManager) = manager.activeSubscriptionInfoList
}

object Sn {
    /** A new object with both objects' keys; the second wins on a shared key. */
    @JvmStatic
    fun a(first: JSONObject, second: JSONObject) =
        JSONObject(first.toString()).apply { second.keys().forEach { put(it, second.get(it)) } }
}

object Tn {
    /** As Sn.a, but the first wins on a shared key. */
    @JvmStatic
    fun a(first: JSONObject, second: JSONObject) = Sn.a(second, first)
}

object j2_2 {
    /** True for a Throwable thrown from the SDK's own code (a stack frame in io.appmetrica). */
    @JvmStatic
    fun a(th: Throwable) = th.stackTrace.any { it.className.startsWith("io.appmetrica.") }
}
