// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// an item of an ItemArray.
package app.ads;

public class Item {
}
