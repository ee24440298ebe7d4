/*
 * A single-method source of untyped values, fetched through get.
 */
package app.supply;

public interface ValueSupplier {
    Object get();
}
