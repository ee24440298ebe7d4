/*
 * Declares no methods, so it serves only as a type for implementers.
 */
package app.play.service;

public interface BrokerCallback {
}
