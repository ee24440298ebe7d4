/*
 * An empty interface that adds no methods, only a type to implement and check for.
 */
package app.navigation;

public interface Navigator {
}
