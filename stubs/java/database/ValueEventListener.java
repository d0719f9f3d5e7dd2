/*
 * Stand-in for the Firebase Realtime Database client (not served): told the value at a location
 * (on the main thread), or that reading it failed.
 */
package database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
