/*
 * A callback told a single boolean each time a watched flag changes.
 */
package app.callbacks;

public interface FlagListener {
    void onChanged(boolean value);
}
