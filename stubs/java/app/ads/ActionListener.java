// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// action listener.
package app.ads;

public interface ActionListener {
    void onAction();
}
