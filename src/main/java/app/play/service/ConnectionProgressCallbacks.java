/*
 * An interface with no members, giving implementers a shared type and nothing more.
 */
package app.play.service;

public interface ConnectionProgressCallbacks {
}
