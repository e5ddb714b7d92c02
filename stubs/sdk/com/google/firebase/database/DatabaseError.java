package com.google.firebase.database;

/** Stand-in for a Firebase database error; the in-memory database never fails, so none is made. */
public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
