package viewinsets

import android.view.View
import android.view.WindowInsets
import graphics.InsetValues

/** Takes the window insets given to a view and returns what is left of them. */
interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper
}

/** The platform's window insets; [impl] is the wrapper itself. */
@Suppress("DEPRECATION")
class WindowInsetsWrapper(val insets: WindowInsets) {
    val impl get() = this

    fun insetLeft() = insets.systemWindowInsetLeft
    fun insetTop() = insets.systemWindowInsetTop
    fun insetRight() = insets.systemWindowInsetRight
    fun insetBottom() = insets.systemWindowInsetBottom
    fun systemWindowInsets(): InsetValues = InsetValues.of(insetLeft(), insetTop(), insetRight(), insetBottom())
    fun consumeSystemWindowInsets() = WindowInsetsWrapper(insets.consumeSystemWindowInsets())
}

object ViewInsets {
    fun dispatchApplyWindowInsets(view: View, insets: WindowInsetsWrapper) =
        WindowInsetsWrapper(view.dispatchApplyWindowInsets(insets.insets))
}
