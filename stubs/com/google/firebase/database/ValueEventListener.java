package com.google.firebase.database;

/** Stand-in for ValueEventListener of firebase-database. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
