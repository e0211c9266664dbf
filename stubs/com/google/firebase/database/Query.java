// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): listening at a path.
package com.google.firebase.database;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Hears the value at this path now and after each change, on the main thread. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(getRef(), listener, false);
        return listener;
    }

    /** Hears each child added, changed or removed at this path, in key order, on the main thread. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addListener(getRef(), listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener, false);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(listener, true);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }
}
