package com.google.firebase.database;

/** Stand-in for DatabaseException of firebase-database. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
