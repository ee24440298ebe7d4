package app.ui.adapter

import android.graphics.Bitmap
import android.graphics.Picture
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
        assertEquals(listOf("b"), shown())
        assertEquals(mapOf(slot to "b"), m.bound)
        val v = slot.getChildAt(0)
        l.onPageSelected(1)
        assertSame(v, slot.getChildAt(0))
        assertEquals(1, slot.childCount)
    }

    @Test
    fun svgTargetPassesSizedImagesAndClearsOnFailure() {
        var got: Triple<Bitmap?, Int, Int>? = null
        val t = SvgTarget({ b, w, h -> got = Triple(b, w, h) }, 30, 20, null)
        val bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        t.onBitmapLoaded(BitmapHolder(bmp))
        assertEquals(Triple(bmp, 30, 20), got)
        val p = Picture().apply { beginRecording(4, 3); endRecording() }
        t.onSvgLoaded(PictureDrawable(p))
        got!!.let { assertEquals(listOf(4, 3, 30, 20), listOf(it.first!!.width, it.first!!.height, it.second, it.third)) }
        t.onLoadFailed()
        assertEquals(Triple(null, 0, 0), got)
    }

}
