// Stand-in for deeplinkdispatch 5's BaseRegistry, which the served 4.1.0 lacks: the registered
// DeepLinkEntry list, matched in order by each entry's URI template for the 4.1.0 delegate.
package com.airbnb.deeplinkdispatch;

import java.util.List;

public abstract class BaseRegistry implements Parser {
    private final List<DeepLinkEntry> registry;

    public BaseRegistry(List<DeepLinkEntry> registry, byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        this.registry = registry;
    }

    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : registry) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        return null;
    }
}
