// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a failed read. The
// in-memory tree has no server to refuse a read, so nothing creates one here.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
