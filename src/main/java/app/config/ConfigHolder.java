/*
 * Immutable wrapper around one ConfigValue; EMPTY is a shared instance whose value is null.
 */
package app.config;

import app.common.ConfigValue;

public final class ConfigHolder {
    public static final ConfigHolder EMPTY = new ConfigHolder(null);

    public final ConfigValue value;

    public ConfigHolder(ConfigValue value) {
        this.value = value;
    }
}
