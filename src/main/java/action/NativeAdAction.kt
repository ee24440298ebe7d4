/*
 * A callable that acts only for kind 15, casting the target to MainActivity; any other kind does
 * nothing.
 */
package action

import wellalin.bek.tj.yigirmahikmat.MainActivity

/** Kind 15: the default back of the [MainActivity] target. */
class NativeAdAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        if (kind == 15) MainActivity.superOnBackPressed(target as MainActivity)
    }
}
