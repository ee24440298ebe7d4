/*
 * An immutable tag-and-value pair; ContentInputConnection uses tag 1 for wrapped content info.
 */
package app.ui.adapter;

/**
 * A value with an int tag that says what it holds.
 */
public final class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
