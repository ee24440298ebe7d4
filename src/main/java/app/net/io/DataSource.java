/*
 * An interface without members, usable only as a type tag for its implementers.
 */
package app.net.io;

public interface DataSource {
}
