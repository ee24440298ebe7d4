/*
 * An ImageView that sets the bitmap and forces its own layout size to the given width and height.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * An ImageView that shows the bitmap and takes the given size.
 */
public class ImageReceiverView extends ImageView implements ImageReceiver {
    public ImageReceiverView(Context context) {
        super(context);
    }

    @Override
    public final void setImage(Bitmap bitmap, int width, int height) {
        setImageBitmap(bitmap);
        ViewGroup.LayoutParams params = getLayoutParams();
        // A view not yet laid out in a parent may have no params; fresh ones are made so the size
        // still applies.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        // Reassigning even reused params is what makes the new size trigger a layout pass.
        setLayoutParams(params);
    }
}
