/*
 * A RecyclerView adapter listing ZikrItem titles, plus a click handler. For type 0 the handler
 * stores a loaded native ad on MainActivity; otherwise it opens a dialog with the title and text
 * of the item at the index it is given.
 */
package core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.garvavan.db.ZikrItem
import app.garvavan.db.ZikrViewHolder
import com.yandex.mobile.ads.nativeads.NativeAd
import wellalin.bek.tj.yigirmahikmat.MainActivity
import wellalin.bek.tj.yigirmahikmat.R

/** Shows each item's title in a row; a tap on a row calls [onClick] with its position. */
class ZikrAdapter(private val items: ArrayList<ZikrItem>, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<ZikrViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZikrViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.zikr_row, parent, false)
        val holder = ZikrViewHolder(view)
        holder.titleView = view.findViewById(R.id.title_text)
        holder.container = view.findViewById(R.id.container)
        // Set once per holder, the listener reads bindingAdapterPosition at tap time, so recycled
        // rows report their current position. The value is NO_POSITION (-1) while the row is being
        // removed.
        holder.container.setOnClickListener { onClick(holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: ZikrViewHolder, position: Int) {
        // Binding touches only titleView, because the holder's views were looked up once when it
        // was created.
        holder.titleView.text = items[position].title
    }

    override fun getItemCount() = items.size
}

/** Type 1: shows the tapped item's title and text in a dialog. Type 0: keeps the loaded native ad. */
class ZikrItemClickListener(private val activity: MainActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Type 0 expects arg to be a NativeAd; any other type treats arg as an Int index.
        if (type == 0) {
            activity.nativeAd = arg as NativeAd
            return
        }
        // Reads MainActivity.items rather than an adapter's list; the !! throws if items is null,
        // and an out-of-range index throws too.
        val item = MainActivity.items!![arg as Int]
        // A null listener on the close button makes it only dismiss the dialog.
        AlertDialog.Builder(activity).setTitle(item.title).setMessage(item.text)
            .setPositiveButton(R.string.close, null).show()
    }
}
