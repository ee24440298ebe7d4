/*
 * A FrameLayout subclass that adds no behavior beyond the framework's own.
 */
package widget

import android.content.Context
import android.widget.FrameLayout

class RelayoutView(context: Context) : FrameLayout(context)
