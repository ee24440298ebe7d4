/*
 * A plain Object instance, so it equals only itself under both equals and ==.
 */
package app.values;

public final class Defaults {
    /** The one shared default object. */
    public static final Object VALUE = new Object();
}
