// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// named setting with a default value.
package app.ads;

public final class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
