/*
 * Starts MainActivity at 360 by 640 dp with native graphics, so drawing gives real pixels. It
 * prints the toolbar title and the title of each row the list has laid out. It then draws the
 * window's decor view into a bitmap and saves it as a PNG.
 */
package wellalin.bek.tj.yigirmahikmat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The host's part of a start: `mvn -q test -Dtest=Launcher` prints the main screen and writes target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("Toolbar: " + activity.findViewById<Toolbar>(R.id.toolbar).title)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Only rows the RecyclerView has laid out are its children, so rows below the screen are
        // not printed.
        for (i in 0 until list.childCount) println("Row: " + list.getChildAt(i).findViewById<TextView>(R.id.title_text).text)
        val root = activity.window.decorView
        // The decor view's size follows the configured screen qualifiers.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value 100 has no effect; the relative path resolves
        // against the working directory.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/screen.png")
    }
}
