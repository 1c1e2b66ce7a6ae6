package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for FirebaseDatabase of the Firebase Realtime Database SDK (com.google.firebase:firebase-database,
 * not served by the package registries). The hosted database can't be had here, so this keeps one tree of
 * values in memory for the process: writes go into it and the listeners registered on the changed paths
 * are told at once, on the writer's thread.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Map<String, Object> root = new LinkedHashMap<>();
    final List<Query.Registration> registrations = new ArrayList<>();
    private boolean online = true;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Path.split(path));
    }

    /** Delivers the changes written while offline to the listeners. */
    public synchronized void goOnline() {
        online = true;
        notifyAll(Collections.<String>emptyList());
    }

    /** Listeners hear of no change until goOnline; writes still go into the tree. */
    public synchronized void goOffline() {
        online = false;
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return copy(node);
    }

    /** Readers get copies, so that what a listener was given never changes under it. */
    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            result.put(String.valueOf(e.getKey()), copy(e.getValue()));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
        } else {
            Map<String, Object> node = root;
            for (String segment : path.subList(0, path.size() - 1)) {
                Object child = node.get(segment);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(segment, child);
                }
                node = (Map<String, Object>) child;
            }
            String last = path.get(path.size() - 1);
            if (value == null) {
                node.remove(last);
            } else {
                node.put(last, value);
            }
        }
        notifyAll(path);
    }

    synchronized void register(Query.Registration registration) {
        registrations.add(registration);
        registration.deliver(online);
    }

    synchronized void unregister(List<String> path, Object listener) {
        for (Query.Registration r : new ArrayList<>(registrations)) {
            if (r.listener == listener && r.query.path.equals(path)) {
                registrations.remove(r);
            }
        }
    }

    private void notifyAll(List<String> changed) {
        if (!online) {
            return;
        }
        for (Query.Registration r : new ArrayList<>(registrations)) {
            if (registrations.contains(r) && (Path.startsWith(changed, r.query.path) || Path.startsWith(r.query.path, changed))) {
                r.deliver(true);
            }
        }
    }
}
