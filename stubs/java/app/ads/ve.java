// Stand-in for the Google Mobile Ads SDK's ad request builder (shrunk name ve); d lists test devices.
package app.ads;

import java.util.ArrayList;
import java.util.List;

public final class ve {
    public final List<String> d = new ArrayList<>();
}
