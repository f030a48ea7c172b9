package com.quasavex.device;

import android.os.Build;

/**
 * Class contains global static methods to detect device models
 * that need specific handling.
 *
 */
public class DeviceModels {
    /**
     * Check if device is Samsung devices: S7, S7 Edge or AT&T S7 Active
     *
     * @return True if the current device is recognized as a Samsung S7 family device.
     *
     */
    public static boolean isSamsungG930Family()
    {
        // Each test is a substring match on Build.MODEL, so a prefixed or suffixed model string
        // containing the code also matches.
        return Build.MODEL.contains("SM-G930") // S7
                || Build.MODEL.contains("SM-G891A")  // AT&T S7 Active
                || Build.MODEL.contains("SM-G935"); // S7 Edge
    }

    /**
     * Check if device is one of the listed Samsung flagship devices.
     *
     * @return True if the current device is recognized as a Samsung flagship device.
     *
     */
    public static boolean isSamsungFlagship()
    {
        // Substring matches let one code cover every regional variant; for example, "SM-G950F" and
        // "SM-G950U" both contain "SM-G950".
        return Build.MODEL.contains("SM-G960")
                || Build.MODEL.contains("SM-G965")
                || Build.MODEL.contains("SM-N950") // Note 8
                || Build.MODEL.contains("SM-G950") // S8
                || Build.MODEL.contains("SM-G955") // S8+
                || Build.MODEL.contains("SM-N930") // Note 7
                || Build.MODEL.contains("SM-G930") // S7
                || Build.MODEL.contains("SM-G935") // S7 Edge
                || Build.MODEL.contains("SM-G891A") // AT&T S7 Active
                || Build.MODEL.contains("SM-G920") //S6
                || Build.MODEL.contains("SM-G925"); //S6 Edge
    }

    /**
     * Check if device is LG V50.
     *
     * @return True if current device is LG V50.
     *
     */
    public static boolean isLgV495()
    {
        // True for any model string containing this code, including suffixed variants.
        return Build.MODEL.contains("LG-V495"); // LG v50
    }

    /**
     * Check Google Nexus devices
     * Nexus 5, Nexus 5x, Nexus 6P
     *
     * @return True if the current device is recognized as a Nexus 5x, 5, or 6P device
     *
     */
    public static boolean isNexus5Family()
    {

        // Substring match: "Nexus 5" is also contained in "Nexus 5X", so such a model matches the
        // first term.
        return Build.MODEL.contains("Nexus 5") // Nexus 5
                || Build.MODEL.contains("Nexus 5X") // Nexus 5x
                || Build.MODEL.contains("Nexus 6P"); // Nexus 6P
    }

    /**
     * Check Samsung AT&T S5
     * @return True if the current device is recognized as a Samsung S5 AT&T device
     *
     */
    public static boolean isSamsungG900A()
    {
        return Build.MODEL.contains("SM-G900A"); //S5
    }

    /**
     * Check Nexus 5 known issue.
     * Nexus 5, Android 5.0 (SDK 21) or Android 5.1 (SDK 22).
     *
     * @return True if the current device is recognized as problem Nexus 5 device
     *
     */
    public static boolean isNexus5WithKnownIssue()
    {
        // Unlike the checks above, this one uses exact equality. The two listed model strings
        // return false first. Otherwise only a model exactly equal to "Nexus 5" on SDK 21 or 22
        // returns true.
        if(Build.MODEL.equals("SAMSUNG-SM-G920A"))
            return false;
        else if(Build.MODEL.equals("SAMSUNG-SM-G900A"))
            return false;
        else if(Build.MODEL.equals("Nexus 5") && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP)
            return true;
        else return Build.MODEL.equals("Nexus 5") && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Check if the camera capture session must abort its captures before it is stopped.
     * The Samsung flagships listed above need this.
     *
     * @return True if the current device needs abortCaptures() before stopping the preview.
     */
    public static boolean needsAbortCaptures()
    {
        return isSamsungFlagship();
    }
}
