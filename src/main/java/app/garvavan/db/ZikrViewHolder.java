/*
 * RecyclerView holder whose titleView and container start null. The constructor never looks them
 * up, so binding code must assign them before use.
 */
package app.garvavan.db;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ZikrViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public RelativeLayout container;

    public ZikrViewHolder(View view) {
        super(view);
    }
}
