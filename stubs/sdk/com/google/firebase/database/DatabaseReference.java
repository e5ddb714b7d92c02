/*
 * A path into the in-memory tree; writes and listeners go to its FirebaseDatabase.
 */
package com.google.firebase.database;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Firebase database reference: a place in the in-memory tree (see FirebaseDatabase). */
public class DatabaseReference {
    private final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The path may hold several keys split by "/". */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** A new child with a unique key that sorts after the keys pushed before it. */
    public DatabaseReference push() {
        return child(FirebaseDatabase.pushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        database.write(path, FirebaseDatabase.toNode(value));
        // Complete at once; Firebase completes it when the server confirms the write.
        return Task.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, false);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, true);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(this, listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.stopListening(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.stopListening(listener);
    }

    @Override
    public String toString() {
        // Firebase gives the full database URL instead.
        return "/" + TextUtils.join("/", path);
    }
}
