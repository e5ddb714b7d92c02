package com.google.firebase.database;

/** Stand-in for the Firebase value listener (see FirebaseDatabase for when it is called). */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
