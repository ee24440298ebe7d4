// Stand-in for Material's CarouselLayoutManager: F0 (obfuscated) refreshes the keylines by asking for a new layout.
package com.google.android.material.carousel;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Material's CarouselLayoutManager extends RecyclerView.LayoutManager; this stub extends
 * LinearLayoutManager.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context);
    }

    public void F0() {
        requestLayout();
    }
}
