// Stand-in for Material's SideSheetBehavior (obfuscated members): i its state (2 = settling), j the helper whose
// continueSettling() moves the sheet a step (true while it has further to go), x(state) sets the state.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    public int i;
    public SettlingHelper j;

    public void x(int state) {
        i = state;
    }

    public interface SettlingHelper {
        boolean continueSettling();
    }
}
