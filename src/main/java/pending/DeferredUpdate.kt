/*
 * Every value is stored, but only forced ones are applied: update(a, false) followed by update(b,
 * true) applies only b and leaves pending false.
 */
package pending

/** Hands values to [apply]: a forced update at once, any other kept as [value] and [pending] until a forced one. */
class DeferredUpdate(private val apply: (Any?) -> Unit) {
    var pending = false
    var value: Any? = null

    fun update(value: Any?, force: Boolean) {
        this.value = value
        pending = !force
        if (force) apply(value)
    }
}
