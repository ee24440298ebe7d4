package app.common;

/**
 * A configuration value, as held by ConfigHolder.
 */
public final class ConfigValue {
}
