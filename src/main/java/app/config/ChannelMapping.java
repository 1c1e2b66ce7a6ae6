package app.config;

public final class ChannelMapping {
    // Maps each channel's ordinal to its case index
    public static final int[] channelSwitchMap = new int[BuildChannel.values().length];

    static {
        // Unlisted channels keep the array default 0, which no case index here uses.
        channelSwitchMap[BuildChannel.CANARY.ordinal()] = 1;
        channelSwitchMap[BuildChannel.RELEASE_CANDIDATE.ordinal()] = 2;
        channelSwitchMap[BuildChannel.STABLE.ordinal()] = 3;
    }
}
