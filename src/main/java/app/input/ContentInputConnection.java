/*
 * Input-connection wrapper that offers rich content committed by a keyboard to a listener before
 * the wrapped connection sees it.
 */
package app.input;

import app.input.commit.ContentCommitListener;
import app.ui.adapter.TaggedValue;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ContentCommitListener callback;

    public ContentInputConnection(InputConnection inputConnection, ContentCommitListener listener) {
        // False makes the wrapper immutable, so the wrapped target cannot be swapped later.
        super(inputConnection, false);
        this.callback = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        TaggedValue value = null;
        // Below API level 25, or when the info is null, the listener receives null instead of a
        // wrapped value.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            value = new TaggedValue(1, new InputContentInfoImpl(inputContentInfo));
        }
        // The wrapped connection handles the content only when the listener returns false.
        return this.callback.onCommit(value, i, bundle) || super.commitContent(inputContentInfo, i, bundle);
    }
}
