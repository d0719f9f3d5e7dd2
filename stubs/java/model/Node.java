/*
 * Stand-in for the Firebase Realtime Database client (not served): a node of the database tree.
 */
package model;

public interface Node {
    /** The child under the key; an empty node when there is none. */
    Node getChild(ChildKey key);

    boolean isEmpty();
}
