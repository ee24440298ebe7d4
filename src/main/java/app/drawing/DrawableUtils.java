/*
 * Rasterizes PictureDrawables, such as loaded SVGs, into bitmaps.
 */
package app.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

public final class DrawableUtils {
    /**
     * Draws the picture at its own size into a new ARGB_8888 bitmap.
     */
    public static Bitmap toBitmap(PictureDrawable drawable) {
        Picture picture = drawable.getPicture();
        // The size comes from the Picture, not the drawable's bounds; a picture with zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPicture(picture);
        return bitmap;
    }
}
