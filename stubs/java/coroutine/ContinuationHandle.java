// Stand-in for a runtime library's continuation (not served).
package coroutine;

public interface ContinuationHandle<T> {
}
