/*
 * Contract for one network call: start, pause, cancel, a result callback, data sources and lengths
 * per response, response building, and the request target.
 */
package app.util;

import app.net.call.CallCallback;
import app.net.connection.CallTarget;
import app.net.io.DataSource;
import app.net.response.CallResponse;
import app.net.response.ResponseBuilder;

public interface CallController {
    void start();

    void pause();

    void cancel();

    void setCallback(CallCallback callback);

    DataSource createSource(CallResponse output);

    long getLength(CallResponse output);

    ResponseBuilder getResponse(boolean interrupted);

    CallTarget getRequest();
}
