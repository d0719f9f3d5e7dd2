// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// extension field of a message.
package app.ads;

public interface ExtensionField {
    boolean isRepeated();
}
