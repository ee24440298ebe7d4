/*
 * Wraps an ArrayList together with a type code.
 */
package app.ui.adapter;

import java.util.ArrayList;
import java.util.List;

public final class ListHolder {
    public final int typeCode;
    public final ArrayList items;

    public ListHolder(ArrayList items, int typeCode) {
        this.typeCode = typeCode;
        this.items = items;
    }

    /**
     * Both branches return the stored list itself, not a copy, so changes made by callers show up
     * in this holder.
     */
    public final List getItems() {
        switch (typeCode) {
            case 0:
                return items;
            default:
                return items;
        }
    }
}
