/*
 * A contract for views that display a bitmap at an explicit size.
 */
package app.image;

import android.graphics.Bitmap;

/**
 * Shows a bitmap at the given width and height.
 */
public interface ImageReceiver {
    void setImage(Bitmap bitmap, int width, int height);
}
