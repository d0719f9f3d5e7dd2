// Stand-in for Google Mobile Ads SDK (not served): named setting with a default value.
package ads;

public final class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
