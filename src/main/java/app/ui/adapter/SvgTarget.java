/*
 * Image-load callback that delivers each result to an ImageReceiver at the width and height fixed
 * at construction.
 */
package app.ui.adapter;

import app.bitmap.BitmapHolder;
import app.callbacks.ImageLoadCallback;
import app.divview.HostView;
import app.drawing.DrawableUtils;
import app.image.ImageReceiver;

import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;

/**
 * Hands a loaded bitmap or SVG picture to an image receiver.
 */
public final class SvgTarget extends ImageLoadCallback {

    public final ImageReceiver target;
    public final int width;
    public final int height;

    public SvgTarget(ImageReceiver target, int width, int height, HostView host) {
        super(host);
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onLoadFailed() {
        // A failure clears the image by passing null with zero size, ignoring the stored
        // dimensions.
        target.setImage(null, 0, 0);
    }

    @Override
    public final void onBitmapLoaded(BitmapHolder bitmapResource) {
        target.setImage(bitmapResource.bitmap, width, height);
    }

    @Override
    public final void onSvgLoaded(PictureDrawable drawable) {
        // The picture is drawn into a bitmap first, so the receiver gets a Bitmap for SVG results
        // too.
        Bitmap bitmap = DrawableUtils.toBitmap(drawable);
        target.setImage(bitmap, width, height);
    }
}
