/*
 * Verifier that accepts exactly the integers 0 through 4; FILTER is a shared instance.
 */
package app.ads;

public final class ValidTypeFilter implements ValueVerifier {
    public static final ValueVerifier FILTER = new ValidTypeFilter();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
