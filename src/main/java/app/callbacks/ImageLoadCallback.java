/*
 * Base for handlers of an image load's result, each bound to one HostView; subclasses supply the
 * failure, bitmap and SVG-picture outcomes.
 */
package app.callbacks;

import android.graphics.drawable.PictureDrawable;

import app.bitmap.BitmapHolder;
import app.divview.HostView;

/**
 * Receives the outcome of an image load for a host view.
 */
public abstract class ImageLoadCallback {
    /**
     * Final and set once, so a callback always reports for the same host.
     */
    public final HostView host;

    public ImageLoadCallback(HostView host) {
        this.host = host;
    }

    public abstract void onLoadFailed();

    public abstract void onBitmapLoaded(BitmapHolder holder);

    public abstract void onSvgLoaded(PictureDrawable drawable);
}
