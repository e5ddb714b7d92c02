package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase realtime database: one JSON-like tree in memory per process.
 * A node is a TreeMap of children (keys sort as strings), a String, Long, Double or Boolean; empty
 * nodes do not exist. A write replaces the nodes on its path with new ones, so a snapshot never
 * changes. Writes may come from any thread. Events are posted on the main looper in the order of
 * the changes: on attaching, a child listener gets onChildAdded for each existing child in key
 * order and a value listener gets the current value; after each write, the listeners whose place
 * changed get their child events, then the value listeners their new value. A single-value
 * listener gets the current value once; a removed listener gets no more events. Tests call
 * reset() to empty the tree and drop all listeners, and read the tree through the same references
 * and listeners as the app.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPush;

    private Object root;
    private final List<DatabaseReference> places = new ArrayList<>();
    private final List<Object> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.root = null;
            INSTANCE.places.clear();
            INSTANCE.listeners.clear();
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /** A key of the time in 1/1024 ms, in characters that sort in time order. */
    static synchronized String pushKey() {
        lastPush = Math.max(System.currentTimeMillis() << 10, lastPush + 1);
        char[] key = new char[11];
        key[0] = '-';
        for (int i = 10; i > 0; i--) {
            key[i] = KEY_CHARS.charAt((int) (lastPush >> (6 * (10 - i)) & 63));
        }
        return new String(key);
    }

    synchronized void listen(DatabaseReference place, Object listener, boolean keep) {
        Object value = get(root, place.path, 0);
        if (listener instanceof ChildEventListener) {
            childEvents((ChildEventListener) listener, place, null, value);
        } else {
            post(() -> ((ValueEventListener) listener).onDataChange(new DataSnapshot(place, value)));
        }
        if (keep) {
            places.add(place);
            listeners.add(listener);
        }
    }

    synchronized void stopListening(Object listener) {
        int i = listeners.indexOf(listener);
        if (i >= 0) {
            places.remove(i);
            listeners.remove(i);
        }
    }

    synchronized void write(List<String> path, Object value) {
        Object before = root;
        root = put(root, path, 0, value);
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof ChildEventListener) {
                DatabaseReference place = places.get(i);
                childEvents((ChildEventListener) listeners.get(i), place, get(before, place.path, 0), get(root, place.path, 0));
            }
        }
        for (int i = 0; i < listeners.size(); i++) {
            DatabaseReference place = places.get(i);
            Object now = get(root, place.path, 0);
            if (listeners.get(i) instanceof ValueEventListener && !Objects.equals(get(before, place.path, 0), now)) {
                ValueEventListener listener = (ValueEventListener) listeners.get(i);
                post(() -> listener.onDataChange(new DataSnapshot(place, now)));
            }
        }
    }

    private static void childEvents(ChildEventListener listener, DatabaseReference place, Object before, Object after) {
        TreeMap<String, Object> old = children(before), now = children(after);
        for (Map.Entry<String, Object> child : old.entrySet()) {
            if (!now.containsKey(child.getKey())) {
                post(() -> listener.onChildRemoved(new DataSnapshot(place.child(child.getKey()), child.getValue())));
            }
        }
        for (Map.Entry<String, Object> child : now.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(place.child(child.getKey()), child.getValue());
            String previous = now.lowerKey(child.getKey());
            Object was = old.get(child.getKey());
            if (was == null) {
                post(() -> listener.onChildAdded(snapshot, previous));
            } else if (!was.equals(child.getValue())) {
                post(() -> listener.onChildChanged(snapshot, previous));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> children(Object node) {
        return node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<>();
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    static Object get(Object node, List<String> path, int from) {
        for (int i = from; i < path.size() && node != null; i++) {
            node = children(node).get(path.get(i));
        }
        return node;
    }

    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(children(node));
        Object child = put(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            copy.remove(path.get(i));
        } else {
            copy.put(path.get(i), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Turns a written value into a node: maps and objects (public fields and getters) into children. */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<?, ?> map = value instanceof Map ? (Map<?, ?>) value : fields(value);
        TreeMap<String, Object> node = new TreeMap<>();
        for (Map.Entry<?, ?> child : map.entrySet()) {
            Object childNode = toNode(child.getValue());
            if (childNode != null) {
                node.put(String.valueOf(child.getKey()), childNode);
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static Map<String, Object> fields(Object object) {
        Map<String, Object> map = new HashMap<>();
        try {
            for (Field field : object.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    map.put(field.getName(), field.get(object));
                }
            }
            for (Method getter : object.getClass().getMethods()) {
                String name = getter.getName();
                if (name.startsWith("get") && name.length() > 3 && getter.getParameterTypes().length == 0
                        && getter.getDeclaringClass() != Object.class && !Modifier.isStatic(getter.getModifiers())) {
                    map.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), getter.invoke(object));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can't store " + object.getClass(), e);
        }
        return map;
    }
}
