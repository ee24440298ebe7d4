package app.ui.adapter

import android.graphics.*
import android.graphics.drawable.PictureDrawable
import android.widget.TextView
import app.bitmap.BitmapHolder
import app.divmodel.*
import app.divview.*
import app.divwidget.BlockView
import app.shared.BindingHelper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issue 7: PageChangeListener and SvgTarget. */
@RunWith(RobolectricTestRunner::class)
class AdapterPiecesTest {
    @Test
    fun selectionSwapsTheSlotsPage() {
        val app = RuntimeEnvironment.getApplication()
        val slot = BlockView(app)
        val m = BindingHelper()
        val l = PageChangeListener(BindContext(HostView(app)), null, m, slot, PagerModel(listOf(PageItem("a"), PageItem("b"))))
        fun shown() = (0 until slot.childCount).map { (slot.getChildAt(it) as TextView).text.toString() }
        l.onPageSelected(0)
        assertEquals(listOf("a"), shown())
        l.onPageSelected(1)
        assertEquals(mapOf(slot to "b"), m.bound)
        val v = slot.getChildAt(0)
        l.onPageSelected(1)
        assertEquals(listOf("b"), shown())
        assertSame(v, slot.getChildAt(0))
    }

    @Test
    fun svgTargetPassesSizedImagesAndClearsOnFailure() {
        var got: Triple<Bitmap?, Int, Int>? = null
        val t = SvgTarget({ b, w, h -> got = Triple(b, w, h) }, 30, 20, null)
        val b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        t.onBitmapLoaded(BitmapHolder(b))
        assertEquals(Triple(b, 30, 20), got)
        t.onSvgLoaded(PictureDrawable(Picture().apply { beginRecording(4, 3); endRecording() }))
        got!!.run { assertEquals(listOf(4, 3, 30, 20), listOf(first!!.width, first!!.height, second, third)) }
        t.onLoadFailed()
        assertEquals(Triple(null, 0, 0), got)
    }
}
