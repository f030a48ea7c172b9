// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: colour helpers.
package io.didomi.sdk.styles;

import android.graphics.Color;

public class ColorUtils {

    /** Black or white, whichever reads better on the colour. */
    public static String contrastColor(String color) {
        if (color == null) {
            return "#000000";
        }
        int c = Color.parseColor(color);
        double luminance = (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255;
        return luminance > 0.5 ? "#000000" : "#FFFFFF";
    }
}
