package util

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

object SharedUtils {
    /** Hands [view] and every view below it to [visitor]. */
    fun releaseView(visitor: (View) -> Unit, view: View) {
        visitor(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) releaseView(visitor, view.getChildAt(i))
    }

    /** The file at [uri] mapped into memory, or null. */
    fun mapFile(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}
