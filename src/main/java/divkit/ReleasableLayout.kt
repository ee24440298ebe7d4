package divkit

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A layout whose children are released by [releaseViewVisitor] before they are removed. */
class ReleasableLayout(context: Context, val releaseViewVisitor: (View) -> Unit) : FrameLayout(context)
