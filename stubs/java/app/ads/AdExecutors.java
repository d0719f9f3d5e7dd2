// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// shared executors; the default one runs tasks on the calling thread.
package app.ads;

public final class AdExecutors {
    public static final ListeningExecutor defaultExecutor = Runnable::run;
}
