/*
 * Contract for a connection to a remote Play service. It covers connecting and disconnecting,
 * state queries, scopes, available features and version, and getting the remote service directly
 * or through a broker.
 */
package app.play.connect;

import app.play.service.BrokerCallback;
import app.play.service.ConnectionProgressCallbacks;
import app.ui.adapter.TaggedValue;

import com.google.android.gms.common.Feature;

import java.util.Set;

public interface ApiClient {
    boolean isConnected();

    Set getScopes();

    void connect(String endpointPackageName);

    void connectWith(ConnectionProgressCallbacks connectionProgressReportCallbacks);

    int getVersion();

    boolean isConnecting();

    Feature[] getAvailableFeatures();

    void disconnect();

    void getRemoteService(TaggedValue callback);

    String getEndpointPackageName();

    void checkConnected();

    boolean requiresSignIn();

    void getServiceFromBroker(BrokerCallback callback, Set obj);
}
