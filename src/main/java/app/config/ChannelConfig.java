/*
 * Holds the build channel, fixed at STABLE, as a shared static value.
 */
package app.config;

public final class ChannelConfig {
    public static final BuildChannel channel = BuildChannel.STABLE;
}
