package trace

import android.os.Build

object TraceState {
    /** The SDK level trace sections are written at. */
    val level = Build.VERSION.SDK_INT
}
