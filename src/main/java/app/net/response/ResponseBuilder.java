/*
 * Declares no methods, so implementers share just this type.
 */
package app.net.response;

public interface ResponseBuilder {
}
