/*
 * Undoes a BindingHelper attach record: run drops the slot's entry from its helper's bound map.
 */
package app.divview;

import app.divwidget.BlockView;
import app.shared.BindingHelper;

/**
 * Releases a slot's record in the helper when run.
 */
public final class DetachAction {
    public final BindingHelper helper;
    public final BindContext context;
    public final int type;

    public DetachAction(BindingHelper helper, BindContext context, int type) {
        this.helper = helper;
        this.context = context;
        this.type = type;
    }

    /**
     * Only the record is dropped, and emptying the slot's views is HostView.releaseBlock's job.
     * Removing an absent slot leaves the map unchanged.
     */
    public final void run(BlockView slot) {
        helper.bound.remove(slot);
    }
}
