/*
 * Static helpers used by the widgets: two load bundled fonts from the app's assets, creating a new
 * Typeface on each call, and one rounds a dimension down to whole dp.
 */
package com.landalia.mobile.designlibrary.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

public class DesignUtils {

    public static Typeface getRomanTypeface(Context context){
        return Typeface.createFromAsset(context.getAssets(),
                "fonts/LandaliaRoman.ttf");
    }

    public static Typeface getBoldTypeface(Context context){
        return Typeface.createFromAsset(context.getAssets(),
                "fonts/LandaliaBold.ttf");
    }

    /**
     * dimen is a dimension resource id; 101 px at density 2.0 gives 50.5, cut to 50 dp, then back
     * to 100 px.
     */
    public static int snapDimension(Context context, int dimen){
        int doubleDimen;
        int returnDimen;
        doubleDimen = (int)(context.getResources().getDimension(dimen) / context.getResources().getDisplayMetrics().density);
        returnDimen = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, doubleDimen, context.getResources().getDisplayMetrics());
        return returnDimen;
    }
}
