// Stand-in for a colour helper of a support library: hands on to androidx ColorUtils.
package colors;

import androidx.core.graphics.ColorUtils;

public final class ColorMath {
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** Composites the foreground colour over the background colour. */
    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
