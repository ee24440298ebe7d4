/*
 * A FrameLayout that fills BlockView slots. bindBlock adds content that is already a View directly
 * and wraps any other value in a new TextView, while releaseBlock empties a slot.
 */
package app.divview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.divwidget.BlockView;

/**
 * Shows content in its slots: a View as it is, any other value as a text.
 */
public class HostView extends FrameLayout {
    public HostView(Context context) {
        super(context);
    }

    public final void bindBlock(BlockView slot, Object content) {
        View view;
        // A View is added as is, so it must not already have a parent, or addView throws.
        if (content instanceof View) {
            view = (View) content;
        } else {
            TextView text = new TextView(getContext());
            // String.valueOf turns null into the text "null" rather than failing.
            text.setText(String.valueOf(content));
            view = text;
        }
        // Adds without clearing first, so two binds into one slot leave both views stacked in it.
        slot.addView(view);
    }

    public final void releaseBlock(BlockView slot) {
        slot.removeAllViews();
    }
}
