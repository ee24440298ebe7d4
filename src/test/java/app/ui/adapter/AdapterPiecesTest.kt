/*
 * Checks two adapter helpers on real views. PageChangeListener fills a BlockView slot with the
 * page selected in a pager model and records the binding in a BindingHelper. SvgTarget puts a
 * loaded bitmap or SVG picture into an image view at a fixed layout size and resets the view when
 * loading fails.
 */
package app.ui.adapter

import android.graphics.*
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.PictureDrawable
import android.widget.TextView
import app.bitmap.BitmapHolder
import app.image.ImageReceiverView
import app.divmodel.*
import app.divview.*
import app.divwidget.BlockView
import app.shared.BindingHelper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** PageChangeListener and SvgTarget. */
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
        // Selecting page 1 records the slot as bound to "b".
        assertEquals(mapOf(slot to "b"), m.bound)
        val v = slot.getChildAt(0)
        // Selecting the page already shown keeps the same child view instead of building a new
        // one.
        l.onPageSelected(1)
        assertEquals(listOf("b"), shown())
        assertSame(v, slot.getChildAt(0))
    }

    @Test
    fun svgTargetPassesSizedImagesAndClearsOnFailure() {
        val v = ImageReceiverView(RuntimeEnvironment.getApplication())
        // 30 by 20 is the layout size the target gives the view.
        val t = SvgTarget(v, 30, 20, null)
        fun shown() = listOf((v.drawable as BitmapDrawable?)?.bitmap?.width, v.layoutParams.width, v.layoutParams.height)
        val b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        t.onBitmapLoaded(BitmapHolder(b))
        assertSame(b, (v.drawable as BitmapDrawable).bitmap)
        assertEquals(listOf(1, 30, 20), shown())
        t.onSvgLoaded(PictureDrawable(Picture().apply { beginRecording(4, 3); endRecording() }))
        // The 4 by 3 picture is shown as a bitmap 4 wide, and the layout stays 30 by 20.
        assertEquals(listOf(4, 30, 20), shown())
        t.onLoadFailed()
        // Failure removes the drawable and sets both layout dimensions to 0.
        assertEquals(listOf(null, 0, 0), shown())
    }
}
