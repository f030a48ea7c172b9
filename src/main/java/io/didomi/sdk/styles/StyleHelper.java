/*
 * Derives Android colors and rounded, bordered GradientDrawable backgrounds for buttons from a
 * theme's button styles. Highlight-button values fall back to the theme's main and contrast
 * colors. Regular-button values fall back to black or a transparent fill. Color strings go through
 * Color.parseColor and radius and width through Integer.parseInt, so malformed config values
 * throw.
 */
package io.didomi.sdk.styles;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import io.didomi.sdk.config.Config;

public class StyleHelper {

    /**
     * Returns the background color of a primary button
     */
    public static int getPrimaryTextColor(Config.Theme theme) {

        Config.Theme.ThemeButtons.ButtonStyle highlightButtons = theme.getButtons().getHighlightButtons();

        // Yields the highlight button's background color, falling back to the theme color;
        // buildPrimaryDrawable uses it as the fill.
        String color = (highlightButtons.getBackgroundColor() != null) ? highlightButtons.getBackgroundColor() : theme.getColor();

        return Color.parseColor(color);
    }

    /**
     * Returns the color of the text on a primary button
     */
    public static int getSecondaryTextColor(Config.Theme theme) {

        Config.Theme.ThemeButtons.ButtonStyle highlightButtons = theme.getButtons().getHighlightButtons();

        // Highlight button text color, falling back to the theme's contrast color.
        String color = (highlightButtons.getTextColor() != null) ? highlightButtons.getTextColor() : theme.getContrastColor();

        return Color.parseColor(color);
    }

    /**
     * Returns the color of the text on a secondary button
     */
    public static int getFillColor(Config.Theme theme) {

        Config.Theme.ThemeButtons.ButtonStyle regularButtons = theme.getButtons().getRegularButtons();

        // Regular button text color, or black when unset.
        String color = (regularButtons.getTextColor() != null) ? regularButtons.getTextColor() : "#000000";

        return Color.parseColor(color);
    }

    /**
     * Builds a drawable used on a primary button
     */
    public static GradientDrawable buildPrimaryDrawable(Config.Theme theme) {

        Config.Theme.ThemeButtons.ButtonStyle displayOptions = theme.getButtons().getHighlightButtons();

        // Fill and shape both come from the highlight style, so a configured highlight background
        // overrides the theme color.
        int backgroundColor = getPrimaryTextColor(theme);

        return createShape(displayOptions, backgroundColor);
    }

    /**
     * Builds a drawable used on a buton with the given fill color
     */
    public static GradientDrawable buildDrawable(Config.Theme theme, int fillColor) {

        // The caller supplies the fill; corner radius and border still come from the highlight
        // style.
        return createShape(theme.getButtons().getHighlightButtons(), fillColor);
    }

    /**
     * Builds a drawable used on a secondary button
     */
    public static GradientDrawable buildSecondaryDrawable(Config.Theme theme) {
        // The fill comes from the regular background and the shape from the regular style.
        int fillColor = resolveFallbackColor(theme);
        return createShape(theme.getButtons().getRegularButtons(), fillColor);
    }

    /**
    * Create a gradient drawable
     */
    public static GradientDrawable createShape(Config.Theme.ThemeButtons.ButtonStyle displayOptions, int fillColor) {
        GradientDrawable shape = new GradientDrawable();

        String colorBorderRadius = displayOptions.getBorderRadius();
        String colorBorder = displayOptions.getBorderColor();
        String colorBorderWidth = displayOptions.getBorderWidth();

        // Radius and width are parsed as whole numbers and used as pixels. For example, "8" gives
        // an 8-pixel corner, and a missing radius gives square corners.
        int borderRadius = (colorBorderRadius != null) ? Integer.parseInt(colorBorderRadius) : 0;
        if (colorBorderRadius != null) {
            shape.setCornerRadius(borderRadius);
        } else {
            shape.setCornerRadius(0);
        }
        // A border needs both width and color; if either is missing, the stroke is set to zero
        // width.
        if (colorBorderWidth != null && colorBorder != null) {
            shape.setStroke(Integer.parseInt(colorBorderWidth), Color.parseColor(colorBorder));
        } else {
            shape.setStroke(0, 0);
        }
        shape.setColor(fillColor);
        return shape;
    }

    private static int resolveFallbackColor(Config.Theme theme) {
        Config.Theme.ThemeButtons.ButtonStyle displayOptions = theme.getButtons().getRegularButtons();
        String bgColor = displayOptions.getBackgroundColor();
        // Color.alpha(1) extracts the alpha byte of the int 1, which is 0, so an unset regular
        // background gives a fully transparent fill.
        return (bgColor != null) ? Color.parseColor(bgColor) : Color.alpha(1);
    }

    /**
     * Determines if there's a color code configured
     */
    public static boolean hasConfiguredColor(Config.Theme theme) {
        // Check this before parseConfiguredColor, which would throw on a null link color.
        return (theme.getLinkColor() != null);
    }

    /**
     * Parses the color code
     */
    public static int parseConfiguredColor(Config.Theme theme) {
        return Color.parseColor(theme.getLinkColor());
    }
}
