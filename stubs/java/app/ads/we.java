// Stand-in for the Google Mobile Ads SDK's built ad request (shrunk name we).
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class we {
    public final List<String> testDevices;

    public we(ve builder) {
        this.testDevices = Collections.unmodifiableList(new ArrayList<>(builder.d));
    }
}
