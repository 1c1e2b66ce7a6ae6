// Stand-in for deeplinkdispatch 5's base.Utils, which the served 4.1.0 lacks: the match index
// strings joined into the bytes BaseRegistry takes (4.1.0 matches by URI template instead).
package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

public final class Utils {
    private Utils() {
    }

    public static byte[] readMatchIndexFromStrings(String[] strings) {
        StringBuilder joined = new StringBuilder();
        for (String part : strings) {
            joined.append(part);
        }
        return joined.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
