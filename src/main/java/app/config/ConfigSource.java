/*
 * Marker type for value providers used as configuration sources; it adds nothing to ValueProvider.
 */
package app.config;

import app.provider.ValueProvider;

public interface ConfigSource extends ValueProvider {
}
