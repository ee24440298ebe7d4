/*
 * A predicate over an untyped value, where true means the value passes.
 */
package app.callbacks;

public interface ValueFilter {
    boolean test(Object value);
}
