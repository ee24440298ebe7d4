package compat

import android.content.Context
import androidx.core.content.ContextCompat

object SystemServices {
    /** The system service of class [type]; throws if the context has none. */
    fun <T> getSystemService(context: Context, type: Class<T>): T = ContextCompat.getSystemService(context, type)!!
}
