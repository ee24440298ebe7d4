/*
 * Abstraction over committed-content info: its content and link URIs, its MIME description, and a
 * permission request.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoCompat {
    public Object getInfo();

    public Uri getContentUri();

    public ClipDescription getDescription();

    public void requestPermission();

    public Uri getLinkUri();
}
