// Stand-in for deeplinkdispatch 5's BaseRegistry, which the served 4.1.0 lacks: the registered
// DeepLinkEntry list, matched in order by each entry's URI template for the 4.1.0 delegate.
// 4.1.0's parameter values leave out '=', which base64 values end with ("stsh://web/aHR0cA=="), so
// each entry takes its parameters' trailing '=' padding as part of its template; the values keep
// the rest, which base64 decodes the same without the padding.
package com.airbnb.deeplinkdispatch;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRegistry implements Parser {
    private final List<DeepLinkEntry> registry = new ArrayList<>();

    public BaseRegistry(List<DeepLinkEntry> registry, byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        for (DeepLinkEntry entry : registry) {
            this.registry.add(new DeepLinkEntry(entry.getUriTemplate().replaceAll("(\\{[a-zA-Z][a-zA-Z0-9_-]*})", "$1=*"),
                entry.getType(), entry.getActivityClass(), entry.getMethod()));
        }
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
