// Stand-in for Google Mobile Ads SDK (not served): app settings served to the SDK.
package ads;

public final class AdSettings {
    public boolean appOpenEnabled;
}
