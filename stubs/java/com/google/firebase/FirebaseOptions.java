/*
 * Stand-in for the Firebase client's app options (FirebaseOptions, not served): the database URL
 * and the project id (null when not set).
 */
package com.google.firebase;

public final class FirebaseOptions {
    public final String databaseUrl;
    public final String projectId;

    public FirebaseOptions(String databaseUrl, String projectId) {
        this.databaseUrl = databaseUrl;
        this.projectId = projectId;
    }
}
