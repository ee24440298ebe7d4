/*
 * Keeps a map from slot to content: attach records the latest content per slot, and detach hands
 * removal to a DetachAction.
 */
package app.shared;

import app.divview.BindContext;
import app.divview.DetachAction;
import app.divwidget.BlockView;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the content bound into each slot.
 */
public final class BindingHelper {
    public final Map<BlockView, Object> bound = new HashMap<>();

    public final void attach(BindContext context, BlockView slot, Object content) {
        // put replaces any earlier entry, so a slot maps only to its latest content.
        bound.put(slot, content);
    }

    public static void detach(BindContext context, BlockView slot, Object content, DetachAction action) {
        // Static, so the record removed lives in action.helper, whichever helper instance attached
        // it.
        action.run(slot);
    }
}
