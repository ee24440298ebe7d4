/*
 * Registers itself on the adapter when constructed and posts a RunnableTask to the content view on
 * every full change, insert or remove.
 */
package lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.RunnableTask

/** Hides [contentView] while [adapter] holds no items. */
class EmptyViewObserver(val contentView: View, val adapter: RecyclerView.Adapter<*>) :
    RecyclerView.AdapterDataObserver() {
    init {
        adapter.registerAdapterDataObserver(this)
    }

    override fun onChanged() {
        // Posting defers the work until after the adapter finishes notifying its observers.
        contentView.post(RunnableTask(12, this))
    }

    /**
     * Insert and remove go through onChanged, while moves and in-place changes keep the base
     * class's empty defaults.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
}
