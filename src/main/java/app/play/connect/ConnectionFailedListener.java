/*
 * Receives the ConnectionResult that describes why a connection attempt failed.
 */
package app.play.connect;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
