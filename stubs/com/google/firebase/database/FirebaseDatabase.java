// Stand-in for the Firebase Realtime Database client, which no registry serves: an in-memory tree
// in this process, no server. Only the members that the app and FirebaseUI (database 8.0.0) call.
// It starts empty, or with the JSON file that the system property "firebase.database.json" names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The whole tree: nested maps of child key to node, leaves are String, Number or Boolean. */
    private Map<String, Object> root = new TreeMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * A value or child listener on one path with the value it saw last, so only changes are
     * delivered. One object may be both kinds of listener.
     */
    private static final class Listener {
        final DatabaseReference ref;
        final Object callback;
        final boolean children;
        Object seen;
        boolean delivered;

        Listener(DatabaseReference ref, Object callback, boolean children) {
            this.ref = ref;
            this.callback = callback;
            this.children = children;
        }
    }

    /**
     * This stub needs no FirebaseApp, whereas the real getInstance() throws IllegalStateException
     * when no default FirebaseApp has been initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String seed = System.getProperty("firebase.database.json");
            if (seed != null) {
                try {
                    instance.root = (Map<String, Object>) fromJson(new JSONObject(
                            new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)));
                } catch (IOException | JSONException e) {
                    throw new DatabaseException("Cannot read " + seed + ": " + e.getMessage());
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.segments(path));
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    synchronized void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            Object tree = DataSnapshot.toNode(value);
            root = tree instanceof Map ? (Map<String, Object>) tree : new TreeMap<>();
        } else {
            Map<String, Object> parent = root;
            for (String key : path.subList(0, path.size() - 1)) {
                Object child = parent.get(key);
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>();
                    parent.put(key, child);
                }
                parent = (Map<String, Object>) child;
            }
            Object node = DataSnapshot.toNode(value);
            if (node == null) {
                parent.remove(path.get(path.size() - 1));
            } else {
                parent.put(path.get(path.size() - 1), node);
            }
            prune(root);
        }
        for (Listener listener : listeners) {
            onMainThread(() -> deliver(listener));
        }
    }

    synchronized void addListener(DatabaseReference ref, Object callback, boolean children) {
        Listener listener = new Listener(ref, callback, children);
        listeners.add(listener);
        onMainThread(() -> deliver(listener));
    }

    synchronized void removeListener(Object callback, boolean children) {
        listeners.removeIf(listener -> listener.callback == callback && listener.children == children);
    }

    private static void onMainThread(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    /** Tells one listener what changed at its path since it last heard, on the main thread. */
    private void deliver(Listener listener) {
        Object now;
        synchronized (this) {
            if (!listeners.contains(listener)) {
                return;
            }
            now = read(listener.ref.path);
        }
        Object before = listener.seen;
        boolean first = !listener.delivered;
        listener.seen = now;
        listener.delivered = true;
        if (!listener.children) {
            if (first || !Objects.equals(before, now)) {
                ((ValueEventListener) listener.callback).onDataChange(new DataSnapshot(listener.ref, now));
            }
            return;
        }
        ChildEventListener children = (ChildEventListener) listener.callback;
        Map<String, Object> old = before instanceof Map ? (Map<String, Object>) before : new TreeMap<>();
        Map<String, Object> current = now instanceof Map ? (Map<String, Object>) now : new TreeMap<>();
        for (Map.Entry<String, Object> entry : old.entrySet()) {
            if (!current.containsKey(entry.getKey())) {
                children.onChildRemoved(new DataSnapshot(listener.ref.child(entry.getKey()), entry.getValue()));
            }
        }
        String previousKey = null;
        // Children come in TreeMap string order, so "10" sorts before "2". The real client orders
        // integer-like keys numerically ahead of other keys. onChildMoved is never called here.
        for (Map.Entry<String, Object> entry : current.entrySet()) {
            DataSnapshot child = new DataSnapshot(listener.ref.child(entry.getKey()), entry.getValue());
            if (!old.containsKey(entry.getKey())) {
                children.onChildAdded(child, previousKey);
            } else if (!old.get(entry.getKey()).equals(entry.getValue())) {
                children.onChildChanged(child, previousKey);
            }
            previousKey = entry.getKey();
        }
    }

    /** Drops maps left empty, as the database holds no empty nodes. */
    private static boolean prune(Map<String, Object> node) {
        node.values().removeIf(child -> child instanceof Map && prune((Map<String, Object>) child));
        return node.isEmpty();
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new TreeMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        // Arrays become maps keyed "0", "1", and so on, and DataSnapshot.getValue() returns them
        // as a Map, whereas the real client returns a List for such sequential integer keys.
        if (json instanceof JSONArray) {
            Map<String, Object> map = new TreeMap<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                map.put(String.valueOf(i), fromJson(((JSONArray) json).get(i)));
            }
            return map;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
