/*
 * A plain FrameLayout used as a container slot, adding no behavior of its own.
 */
package app.divwidget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A slot that HostView binds content into.
 */
public class BlockView extends FrameLayout {
    public BlockView(Context context) {
        super(context);
    }
}
