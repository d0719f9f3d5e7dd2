/*
 * Stand-in for the Firebase Realtime Database client (not served): a database's settings, here
 * the run loop its work runs on.
 */
package core;

import util.TaskLoop;

public final class RepoContext {
    public final TaskLoop runLoop;

    public RepoContext(TaskLoop runLoop) {
        this.runLoop = runLoop;
    }
}
