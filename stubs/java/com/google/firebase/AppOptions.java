/*
 * Stand-in for the Firebase client's app options (not served), under the field names the files
 * use: c = the database URL, g = the project id (null when not set).
 */
package com.google.firebase;

public final class AppOptions {
    public final String c;
    public final String g;

    public AppOptions(String databaseUrl, String projectId) {
        this.c = databaseUrl;
        this.g = projectId;
    }
}
