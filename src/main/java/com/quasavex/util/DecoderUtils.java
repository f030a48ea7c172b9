package com.quasavex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Environment;
import android.view.Surface;
import android.view.WindowManager;

import com.quasavex.control.DecoderResolution;
import com.quasavex.control.MediaController;
import com.quasavex.decoder.BarcodeDecoder.PerformanceType;
import com.quasavex.license.LicenseStatus;
import com.quasavex.log.DecoderLog;
import com.quasavex.symbology.BarcodeResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Static helpers of the decoder: licence status mapping, byte and string conversion, symbology and
 * performance masks, preview sizes and rotation, and saving captured images.
 */
public final class DecoderUtils {

    private static final String TAG = "CDL.DecoderUtils";
    /** Marker in front of the licence text in a licence barcode. */
    private static final String LICENSE_MARKER = "CDSDKLIC\"";
    private static final String LICENSE_FILE_NAME = "cdsdk_license.lic";

    /** Counts saved captures so that file names within one second stay unique. */
    public static int captureCount = 0;

    private DecoderUtils() {
    }

    /**
     * Maps an engine licence status to a {@link LicenseStatus}. 0 (licensed), 2 (running
     * unlicensed, which the decoder treats as valid) and 65 (licence file accepted) are valid;
     * every other status, among them the engine's refusal, is an invalid licence.
     */
    public static LicenseStatus toLicenseStatus(int status) {
        switch (status) {
            case 0:
            case 2:
            case 65:
                return LicenseStatus.LicenseStatus_LicenseValid;
            case -1:
                return LicenseStatus.LicenseStatus_LicenseNotFound;
            default:
                return LicenseStatus.LicenseStatus_LicenseInvalid;
        }
    }

    /**
     * Takes the licence text out of a licence barcode: what follows the marker up to the next
     * quote (or to the end).
     */
    public static String extractLicense(Context context, String barcode) {
        int start = barcode.indexOf(LICENSE_MARKER);
        if (start < 0) {
            return "";
        }
        start += LICENSE_MARKER.length();
        int end = barcode.indexOf('"', start);
        String license = end < 0 ? barcode.substring(start) : barcode.substring(start, end);
        DecoderLog.d(TAG, "extractLicense(): " + license.length() + " characters");
        return license.trim();
    }

    /**
     * A key string is "key value": the value is stored in the decoder's preferences under the key.
     */
    public static void processKeyString(Context context, String keyString) {
        String text = keyString.trim();
        int space = text.indexOf(' ');
        if (space <= 0) {
            return;
        }
        String key = text.substring(0, space);
        String value = text.substring(space + 1).trim();
        DecoderLog.d(TAG, "processKeyString(): " + key);
        Preferences.putString(context, key, value);
    }

    public static String getLicenseFilePath() {
        return new File(Environment.getExternalStorageDirectory(), LICENSE_FILE_NAME).getPath();
    }

    public static boolean hasLicenseFile() {
        return new File(getLicenseFilePath()).exists();
    }

    /**
     * After a successful activation the licence file on storage has been applied and is removed,
     * so it is not applied again.
     */
    public static void onLicenseActivated() {
        File file = new File(getLicenseFilePath());
        if (file.exists() && !file.delete()) {
            DecoderLog.d(TAG, "onLicenseActivated(): licence file could not be removed");
        }
    }

    public static BarcodeResult barcodeResultFromCodeId(int codeId) {
        return new BarcodeResult(codeId, true);
    }

    public static BarcodeResult barcodeResultFromType(int type) {
        return new BarcodeResult(type, false);
    }

    public static String formatBarcodeResult(BarcodeResult barcodeResult) {
        return barcodeResult == null ? "" : barcodeResult.toString();
    }

    /**
     * Decodes the result bytes with the configured charset; an unknown charset falls back to UTF-8.
     */
    public static String decodeString(byte[] bytes, String charset) {
        if (bytes == null) {
            return "";
        }
        Charset cs;
        try {
            cs = Charset.forName(charset);
        } catch (RuntimeException e) {
            cs = Charset.forName("UTF-8");
        }
        return new String(bytes, cs);
    }

    /**
     * Text from a zero-terminated byte array: the bytes before the first zero.
     */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int length = 0;
        while (length < bytes.length && bytes[length] != 0) {
            length++;
        }
        return new String(bytes, 0, length, Charset.forName("UTF-8"));
    }

    public static byte[] toBytes(char[] chars) {
        return new String(chars).getBytes(Charset.forName("UTF-8"));
    }

    /**
     * A direct buffer holding the string's bytes and a closing zero, ready to be read from position
     * 0.
     */
    public static ByteBuffer toByteBuffer(String text) {
        byte[] bytes = text.getBytes(Charset.forName("UTF-8"));
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length + 1);
        buffer.put(bytes);
        buffer.put((byte) 0);
        buffer.flip();
        return buffer;
    }

    /**
     * Builds an int from four bytes, b3 the most significant.
     */
    public static int toInt(byte b3, byte b2, byte b1, byte b0) {
        return ((b3 & 0xff) << 24) | ((b2 & 0xff) << 16) | ((b1 & 0xff) << 8) | (b0 & 0xff);
    }

    /**
     * One result per bit set in the engine's mask of enabled laser (1D) symbologies; bit n is
     * symbology type n + 1. When the decoder keeps a settings file, the mask stored there is used.
     */
    public static Collection<BarcodeResult> loadLaserSymbologies(Context context, int mask, boolean preferences) {
        if (preferences) {
            mask = Preferences.getInt(context, "CDSDK_SYM_LaserMask", mask);
        }
        return symbologiesFromMask(mask, 1);
    }

    /**
     * As {@link #loadLaserSymbologies}, for the mask of imager (2D and postal) symbologies, whose
     * types follow the 32 laser types.
     */
    public static Collection<BarcodeResult> loadImagerSymbologies(Context context, int mask, boolean preferences) {
        if (preferences) {
            mask = Preferences.getInt(context, "CDSDK_SYM_ImagerMask", mask);
        }
        return symbologiesFromMask(mask, 33);
    }

    private static List<BarcodeResult> symbologiesFromMask(int mask, int firstType) {
        List<BarcodeResult> results = new ArrayList<>();
        for (int bit = 0; bit < 32; bit++) {
            if ((mask & (1 << bit)) != 0) {
                results.add(barcodeResultFromType(firstType + bit));
            }
        }
        return results;
    }

    /**
     * Bit n of the mask enables the performance type after Undefined at position n; an empty mask
     * gives Undefined.
     */
    public static Collection<PerformanceType> performanceTypesFromMask(int mask) {
        List<PerformanceType> types = new ArrayList<>();
        PerformanceType[] all = PerformanceType.values();
        for (int i = 1; i < all.length; i++) {
            if ((mask & (1 << (i - 1))) != 0) {
                types.add(all[i]);
            }
        }
        if (types.isEmpty()) {
            types.add(PerformanceType.CD_PerformanceType_Undefined);
        }
        return types;
    }

    public static Size2 resolutionToSize(DecoderResolution resolution) {
        if (resolution == null) {
            return new Size2(1280, 720);
        }
        switch (resolution) {
            case Resolution_1920x1080:
                return new Size2(1920, 1080);
            case Resolution_3840x2160:
                return new Size2(3840, 2160);
            case Resolution_1280x720:
            default:
                return new Size2(1280, 720);
        }
    }

    /**
     * The rectangle in the camera's orientation: with the image turned by 90 or 270 degrees, x and
     * y swap, and so do the width and height held in right and bottom.
     */
    public static Rect rotateRect(Rect rect, MediaController controller) {
        if (rect == null || controller == null) {
            return rect;
        }
        int angle = controller.getPosition();
        if (angle == 90 || angle == 270) {
            return new Rect(rect.top, rect.left, rect.bottom, rect.right);
        }
        return rect;
    }

    /**
     * The size as the screen sees it: width and height swap when the camera image is turned by 90
     * or 270 degrees. A null size stays null.
     */
    public static Size2 rotateSize(Size2 size, MediaController controller) {
        if (size == null || controller == null) {
            return size;
        }
        int angle = controller.getPosition();
        if (angle == 90 || angle == 270) {
            return new Size2(size.height, size.width);
        }
        return size;
    }

    /**
     * The supported preview size equal to the requested one, or null when the camera has none.
     */
    public static Size2 getBestPreviewSize(Camera camera, int width, int height) {
        List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (size.width == width && size.height == height) {
                return new Size2(size.width, size.height);
            }
        }
        return null;
    }

    /**
     * The display's rotation in degrees (0, 90, 180 or 270).
     */
    public static int getDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Saves the bitmap as PNG under the app's pictures folder, named after the capture.
     */
    public static void saveBitmap(Context context, String name, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            DecoderLog.d(TAG, "saveBitmap(): cannot create " + dir);
            return;
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            DecoderLog.d(TAG, "saveBitmap(): " + e);
        }
    }
}
