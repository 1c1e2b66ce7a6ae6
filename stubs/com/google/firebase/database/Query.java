package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Query of firebase-database over the in-memory tree of FirebaseDatabase: children ordered by key
 * or by one child's value (nulls, then false, true, numbers, strings, then maps; ties by key), cut by
 * startAt/endAt and limitToLast.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private String orderByChild;
    private Double startValue;
    private String startKey;
    private Double endValue;
    private String endKey;
    private Integer limitLast;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(database, path);
        q.orderByChild = orderByChild;
        q.startValue = startValue;
        q.startKey = startKey;
        q.endValue = endValue;
        q.endKey = endKey;
        q.limitLast = limitLast;
        return q;
    }

    public Query orderByChild(String child) {
        Query q = copy();
        q.orderByChild = child;
        return q;
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        Query q = copy();
        q.limitLast = limit;
        return q;
    }

    public Query startAt(double value, String key) {
        Query q = copy();
        q.startValue = value;
        q.startKey = key;
        return q;
    }

    public Query endAt(double value, String key) {
        Query q = copy();
        q.endValue = value;
        q.endKey = key;
        return q;
    }

    /**
     * The first snapshot reaches the listener inside this call, on the caller's thread, before it
     * returns, where the SDK calls listeners later on the main thread.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(new Registration(this, listener, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.register(new Registration(this, listener, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.register(new Registration(this, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(path, listener);
    }

    /** The children of this location that the query keeps, in its order. */
    Map<String, Object> children() {
        Object node = database.read(path);
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                entries.add(new java.util.AbstractMap.SimpleEntry<>(String.valueOf(e.getKey()), (Object) e.getValue()));
            }
        }
        Comparator<Map.Entry<String, Object>> order = (a, b) -> {
            int c = orderByChild == null ? 0 : compareValues(orderValue(a.getValue()), orderValue(b.getValue()));
            // Keys compare as plain strings, so keys "9" and "10" come out as "10", "9"; the SDK
            // puts keys that parse as 32-bit integers first, in numeric order, and other keys
            // after them as strings.
            return c != 0 ? c : a.getKey().compareTo(b.getKey());
        };
        entries.sort(order);
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> e : entries) {
            Object v = orderByChild == null ? e.getKey() : orderValue(e.getValue());
            if (startValue != null && compareBound(v, e.getKey(), startValue, startKey) < 0) {
                continue;
            }
            if (endValue != null && compareBound(v, e.getKey(), endValue, endKey) > 0) {
                continue;
            }
            kept.add(e);
        }
        if (limitLast != null && kept.size() > limitLast) {
            kept = kept.subList(kept.size() - limitLast, kept.size());
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : kept) {
            result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    private Object orderValue(Object child) {
        Object v = child;
        for (String segment : Path.split(orderByChild)) {
            v = v instanceof Map ? ((Map<?, ?>) v).get(segment) : null;
        }
        return v;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (Boolean.FALSE.equals(v)) return 1;
        if (Boolean.TRUE.equals(v)) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    private static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) return c;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int compareBound(Object value, String key, double bound, String boundKey) {
        int c = compareValues(value, bound);
        if (c != 0 || boundKey == null) return c;
        return key.compareTo(boundKey);
    }

    /** One listener on one query; remembers what it last delivered so that child listeners hear only the differences. */
    static final class Registration {
        final Query query;
        final Object listener;
        private final boolean once;
        private Map<String, Object> delivered;

        Registration(Query query, Object listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }

        /**
         * Nothing here ever calls onCancelled, which the SDK calls when a read is refused.
         */
        void deliver(boolean online) {
            if (!online) {
                return;
            }
            Map<String, Object> now = query.children();
            if (listener instanceof ValueEventListener) {
                Object node = query.database.read(query.path);
                Object value = node instanceof Map ? (now.isEmpty() ? null : now) : node;
                if (delivered != null && Objects.equals(delivered.get(""), value)) {
                    return;
                }
                delivered = new HashMap<>();
                delivered.put("", value);
                if (once) {
                    query.database.registrations.remove(this);
                }
                String key = query.path.isEmpty() ? null : query.path.get(query.path.size() - 1);
                ((ValueEventListener) listener).onDataChange(new DataSnapshot(key, value));
                return;
            }
            ChildEventListener children = (ChildEventListener) listener;
            Map<String, Object> before = delivered == null ? new HashMap<>() : delivered;
            delivered = now;
            for (Map.Entry<String, Object> e : before.entrySet()) {
                if (!now.containsKey(e.getKey())) {
                    children.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> e : now.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                if (!before.containsKey(e.getKey())) {
                    children.onChildAdded(snapshot, previous);
                } else if (!Objects.equals(before.get(e.getKey()), e.getValue())) {
                    // onChildMoved is never sent here, though the SDK sends it when a changed
                    // child takes a new place in the order; such a child gets only onChildChanged.
                    children.onChildChanged(snapshot, previous);
                }
                previous = e.getKey();
            }
        }
    }
}
