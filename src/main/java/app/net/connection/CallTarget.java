/*
 * A memberless interface that gives implementing classes a common type and nothing else.
 */
package app.net.connection;

public interface CallTarget {
}
