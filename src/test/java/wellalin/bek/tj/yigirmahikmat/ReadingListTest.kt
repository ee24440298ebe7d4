/*
 * Checks that MainActivity lists the titles of the bundled database's tab table in id order and
 * shows a row's text in a dialog when the row is tapped. It also checks that a database file
 * already present is opened as it is. column reads one column straight from the activity's
 * database, so the test compares against the data rather than fixed strings.
 */
package wellalin.bek.tj.yigirmahikmat

import android.app.Dialog
import android.database.sqlite.SQLiteDatabase
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The list of titles from the bundled database and the reading of a text. */
@RunWith(RobolectricTestRunner::class)
class ReadingListTest {
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun rows(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.recyclerView)
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun column(db: SQLiteDatabase, name: String) = db.rawQuery("SELECT $name FROM tab ORDER BY id", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun rowsShowTheDatabaseTitlesInOrder() {
        val activity = start()
        val titles = column(activity.database!!, "title")
        // More than one title, so a second row exists for the tap test.
        assertTrue(titles.size > 1)
        assertEquals(titles, rows(activity).map { it.findViewById<TextView>(R.id.title_text).text.toString() })
    }

    @Test
    fun tapOnSecondRowShowsItsText() {
        val activity = start()
        rows(activity)[1].findViewById<android.view.View>(R.id.container).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        // The dialog's message must be the text of the second row in id order.
        assertEquals(column(activity.database!!, "text")[1], dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun presentDatabaseIsOpenedWithoutCopy() {
        // The file exists before the activity starts; if the list later shows only "kept", the app
        // opened it instead of copying the bundled database over it.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("barca_zikrlar.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE tab (id INTEGER PRIMARY KEY, title TEXT, text TEXT)")
            it.execSQL("INSERT INTO tab (title, text) VALUES (?, ?)", arrayOf("kept", "kept text"))
        }
        start()
        assertEquals(listOf("kept"), MainActivity.items!!.map { it.title })
    }
}
