package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

/** Path helpers of the in-memory database stand-in (see FirebaseDatabase). */
final class Path {
    private Path() {
    }

    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        if (path != null) {
            for (String s : path.split("/")) {
                if (!s.isEmpty()) {
                    segments.add(s);
                }
            }
        }
        return segments;
    }

    /**
     * No segment is refused here, unlike the SDK's child, which throws for a path holding '.',
     * '#', '$', '[' or ']'.
     */
    static List<String> child(List<String> path, String child) {
        List<String> result = new ArrayList<>(path);
        result.addAll(split(child));
        return result;
    }

    /** True when path lies at or under prefix. */
    static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }
}
