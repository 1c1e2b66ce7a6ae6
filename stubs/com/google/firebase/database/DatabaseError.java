package com.google.firebase.database;

/** Stand-in for DatabaseError of firebase-database. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        // The SDK's toException puts "Firebase Database error: " before the message; here the
        // message is passed on unchanged.
        return new DatabaseException(message);
    }
}
