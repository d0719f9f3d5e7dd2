// Stand-in for a theme attribute helper of the material library: hands on to MaterialAttributes.
package theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

public final class ThemeAttributes {
    /** The attribute's value in the context's theme, or null if the theme does not set it. */
    public static TypedValue resolve(Context context, int attrRes) {
        return MaterialAttributes.resolve(context, attrRes);
    }

    /** The attribute's data; throws naming the component when the theme does not set it. */
    public static int resolveOrThrow(Context context, int attrRes, String component) {
        return MaterialAttributes.resolveOrThrow(context, attrRes, component);
    }
}
