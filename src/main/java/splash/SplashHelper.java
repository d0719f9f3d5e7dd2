package splash;

/**
 * Held by SplashActivity (its splashHelper field) and never called: the splash's work is done by
 * SplashActivity and SplashValueListener.
 */
public class SplashHelper {
}
