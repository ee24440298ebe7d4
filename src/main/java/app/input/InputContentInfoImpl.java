/*
 * Thin implementation that forwards each call to a platform InputContentInfo. That info is either
 * built from URIs and a description or wrapped from an existing object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements InputContentInfoCompat {

    public final InputContentInfo info;

    public InputContentInfoImpl(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.info = new InputContentInfo(uri, clipDescription, uri2);
    }

    public InputContentInfoImpl(Object obj) {
        // The object must be an InputContentInfo; anything else fails here with ClassCastException
        // rather than at first use.
        this.info = (InputContentInfo) obj;
    }

    @Override
    public final Object getInfo() {
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final void requestPermission() {
        // Asks the platform for temporary read access to the content URI.
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }
}
