// Stand-in for Google Play services' task completion source (not served): completes its task.
package tasks;

public final class TaskSource<T> {
    public final PendingTask<T> task = new PendingTask<>();

    public void setResult(T result) {
        // A repeat call is ignored; Play services throws.
        task.future.complete(result);
    }

    public void setException(Exception e) {
        task.future.completeExceptionally(e);
    }
}
