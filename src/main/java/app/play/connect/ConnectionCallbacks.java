/*
 * Receives notice when a connection is established, or suspended with a cause code.
 */
package app.play.connect;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int i);
}
