/*
 * Wraps a node of the in-memory tree; children and maps are converted only when read.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Firebase data snapshot: the value at one place of the tree at one moment. A map
 * comes back as a HashMap; getValue(Class) fills a class's public fields from the children.
 */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public DataSnapshot child(String path) {
        DatabaseReference child = ref.child(path);
        return new DataSnapshot(child, FirebaseDatabase.get(value, child.path, ref.path.size()));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) child.getKey()), child.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Object getValue() {
        return as(value, Object.class);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) as(value, type);
    }

    private static Object as(Object node, Class<?> type) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> children = (Map<?, ?>) node;
        try {
            // Never a list, unlike Firebase for consecutive numeric keys.
            if (type.isAssignableFrom(HashMap.class)) {
                Map<Object, Object> map = new HashMap<>();
                for (Map.Entry<?, ?> child : children.entrySet()) {
                    map.put(child.getKey(), as(child.getValue(), Object.class));
                }
                return map;
            }
            Object object = type.getDeclaredConstructor().newInstance();
            // Public fields only and no number conversion; Firebase's mapper also uses setters and
            // converts, say, a Long to an int.
            for (Field field : type.getFields()) {
                Object child = children.get(field.getName());
                if (child != null) {
                    field.set(object, as(child, field.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can't make a " + type.getName(), e);
        }
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
