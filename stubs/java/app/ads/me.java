// Stand-in for the Google Mobile Ads SDK's client API (shrunk name me); see ne.
package app.ads;

public final class me {
}
