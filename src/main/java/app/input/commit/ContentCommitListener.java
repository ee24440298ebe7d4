/*
 * A callback for committed input content wrapped as a TaggedValue, along with its flags and
 * extras.
 */
package app.input.commit;

import android.os.Bundle;

import app.ui.adapter.TaggedValue;

/**
 * Receives committed content; returns true when it has handled it.
 */
public interface ContentCommitListener {
    boolean onCommit(TaggedValue content, int flags, Bundle opts);
}
