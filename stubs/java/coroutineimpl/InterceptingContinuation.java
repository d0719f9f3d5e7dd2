// Stand-in for a runtime library's continuation that can be intercepted (not served); with no
// interceptor installed it stands for itself.
package coroutineimpl;

import coroutine.ContinuationHandle;

public abstract class InterceptingContinuation implements ContinuationHandle<Object> {
    private ContinuationHandle<Object> intercepted;

    public ContinuationHandle<Object> intercepted() {
        if (intercepted == null) {
            intercepted = this;
        }
        return intercepted;
    }
}
