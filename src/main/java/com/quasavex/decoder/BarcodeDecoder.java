/*
 * Drives barcode scanning on Android as a singleton. It sets up a native decoding engine through
 * numbered attributes on one fixed handle, feeds it grayscale frames from the legacy Camera API,
 * from camera2 or, in no-camera mode, from callers, and reports results to a PlaybackListener. The
 * constructor picks a license path and a camera controller; both controllers implement
 * MediaController, whose methods open and release the camera, start and stop the preview, and
 * switch decoding on or off. Preview callbacks copy a frame only while frameRequested is 1, clear
 * it and post decodeFrame to a decode thread, which sets it back to 1, so at most one preview
 * frame is queued. Camera work runs on a background HandlerThread, listener and layout calls on
 * the main looper, and image saving on its own thread.
 */
package com.quasavex.decoder;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.quasavex.NativeLib;
import com.quasavex.control.CameraFacing;
import com.quasavex.control.DecoderResolution;
import com.quasavex.control.FocusMode;
import com.quasavex.control.MediaController;
import com.quasavex.device.DeviceModels;
import com.quasavex.license.LicenseStatus;
import com.quasavex.license.ResultListener;
import com.quasavex.log.DecoderLog;
import com.quasavex.symbology.BarcodeResult;
import com.quasavex.util.DecoderUtils;
import com.quasavex.util.Preferences;
import com.quasavex.util.Size2;
import com.quasavex.util.SoundPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * <p>Class for camera barcode scanning.</p>
 * <p>
 * The BarcodeDecoder is implemented as a singleton via the getInstance method.
 * </p>
 * The following enums allowed to configure decoder are:
 * {@link DecoderSecurityLevel} decoder Security Levels
 * {@link DataParsingMode} data parsing modes
 * {@link DpmMode} dot peen modes
 * {@link PerformanceType} performance types
 */
public class BarcodeDecoder {

    /**
     * Log tags: one general tag and one per camera controller, so output from each camera path can
     * be filtered on its own.
     */
    private static final String CD_LOG = "CDL";
    private static final String CD_LOG_CAMERA_1 = "CDL.Camera1";
    private static final String CD_LOG_CAMERA_2 = "CDL.Camera2";

    /**
     * Data parsing modes of the decoder output.
     */
    public enum DataParsingMode {

        /**
         * Parsing disabled.
         */
        CD_DataParsing_Disabled,

        /**
         * Driver license parsing.
         */
        CD_DataParsing_DLParsing,

        /**
         * String match and replace.
         */
        CD_DataParsing_StrMatchReplace,

        /**
         * GS1 parsing.
         */
        CD_DataParsing_GS1Parsing,

        /**
         * ISO parsing.
         */
        CD_DataParsing_ISOParsing,

        /**
         * UDI parsing.
         */
        CD_DataParsing_UDIParsing,

        /**
         * Driver license parsing with JSON output.
         */
        CD_DataParsing_JSONDLParsing
    }

    /**
     * DPM modes.
     * <li>{@link #CD_DPM_Disabled} </li>
     * <li>{@link #CD_DPM_DarkOnLight} </li>
     * <li>{@link #CD_DPM_LightOnDark} </li>
     * <li>{@link #CD_DPM_LaserChemEtch} </li>
     */
    public enum DpmMode {

        /**
         * DPM is disabled.
         */
        CD_DPM_Disabled,

        /**
         * Reads dark on light background DPM marks.
         */
        CD_DPM_DarkOnLight,

        /**
         * Reads light on dark background DPM marks.
         */
        CD_DPM_LightOnDark,

        /**
         * Reads laser/chem etched DPM marks.
         */
        CD_DPM_LaserChemEtch
    }

    /**
     * Decoder security levels.
     */
    public enum DecoderSecurityLevel {
        CD_DecoderSecurityLevel0,
        CD_DecoderSecurityLevel1,
        CD_DecoderSecurityLevel2,
        CD_DecoderSecurityLevel3,
        CD_DecoderSecurityLevel11,
        CD_DecoderSecurityLevel12,
        CD_DecoderSecurityLevel21
    }


    /**
     * Performance types reported by the decoder configuration.
     */
    public enum PerformanceType {
        /**
         * No performance types are enabled.
         */
        CD_PerformanceType_Undefined,

        CD_PerformanceType_LOW_CONTRAST,

        CD_PerformanceType_MULTICODE,

        CD_PerformanceType_DPM,

        CD_PerformanceType_PARSE_DL,

        CD_PerformanceType_PARSE_GS1,

        CD_PerformanceType_PARSE_UDI
    }

    /**
     * License schemes that the constructor, isLicensed, activateLicense, updateLicenseFile and
     * decodeFrame branch on; licenseType below fixes which one is in effect.
     */
    private enum LicenseType {
        CD_License_Gemalto,
        CD_License_EDK,
        CD_License_Expiration,
        CD_License_Gemalto_UnEnv
    }

    /**
     * Fixed for the whole process. With this value the constructor resets the handle and applies
     * defaults, and activateLicense takes the synchronous key path through loadEdkCrd.
     */
    private static final LicenseType licenseType = LicenseType.CD_License_EDK;

    /**
     * EDK license string registered through {@link BarcodeDecoder#setEdkLicense(String)}.
     */
    private static String edkLicense;

    /**
     * Key given to activateLicense on the key path. Like edkLicense it is static, and loadEdkCrd
     * reads both; when either is null a fixed placeholder string is sent instead.
     */
    private static String activationKey;

    /**
     * Created lazily by getNativeLib and shared by every static wrapper below.
     */
    private static NativeLib nativeLib;

    /**
     * Set once by getInstance. checkNotClosed throws while it is null, and decodeFrame ignores
     * calls until it exists.
     */
    private static BarcodeDecoder sharedInstance = null;

    /**
     * Counts decodeFrame calls whose engine status fell in the success range 1..899; it is only
     * ever incremented.
     */
    private static int successfulDecodes = 0;

    /**
     * License state for the key and expiration paths; isLicensed returns it unless the license
     * type reads LICENSED from preferences.
     */
    private static boolean licenseValid = false;

    /**
     * Charset handed to DecoderUtils.decodeString when engine result bytes are turned into text.
     */
    private String charset = "UTF-8";
    /**
     * Multiplier for scan density and the index given to initMulti and decodeMulti; 0 falls back
     * to the base density. At 1280x720 with 1 decodeFrame sets density 50; at 1920x1080 with 2 it
     * sets 200.
     */
    private int decodeDivisor = 1;
    private boolean vibrateOnScan;
    private WindowManager windowManager;
    private DisplayMetrics displayMetrics;
    private boolean inverseScanEnabled = false;
    private Rect regionOfInterest = null;
    private boolean fixedExposureEnabled = false;
    private boolean feedbackEnabled = true;
    /**
     * Requested camera resolution. It drives the preview size choice in both controllers and
     * getCurrentVideoSize, and 1920x1080 or 3840x2160 doubles the scan density.
     */
    private DecoderResolution decoderResolution = DecoderResolution.Resolution_1280x720;

    /**
     * True after play() and false after setMuted(). Together with previewStarted it lets
     * restartPreviewIfReady resume a preview that was requested before its surface or device was
     * ready.
     */
    private boolean cameraRunning = false;
    private boolean previewStarted = false;
    /**
     * Multiplied by 100 when written to attribute 313, so 10 becomes 1000. Values below 2 also
     * turn off rendering and saving of captured images.
     */
    private int decodeTimeout = 10;
    /**
     * Open when no camera release is pending. Release paths close it and open it again once the
     * device is closed; the open paths wait on it up to five seconds so a new camera is not opened
     * over an old one.
     */
    private ConditionVariable cameraClosed = new ConditionVariable(true);
    /**
     * Closed while the native decode call runs and opened right after, so it marks whether the
     * engine is busy.
     */
    private ConditionVariable decodeIdle = new ConditionVariable(true);


    /**
     * Passed as the synchronous flag by stopCameraPreview, closeCamera and surface destruction;
     * false means preview stop and release are posted to the background thread.
     */
    private boolean synchronousStop = false;

    /**
     * Handshake between preview callbacks and the decode thread. 1 means the next frame may be
     * copied and posted; 0 means a frame is in flight or decoding is stopped. The callback sets it
     * to 0 when it posts, and decodeFrame sets it back to 1 when done.
     */
    private int frameRequested = 1;
    /**
     * When true, both controllers force auto focus mode and trigger it again every
     * autoFocusDelayMs.
     */
    private boolean autoFocusOnTrigger = false;
    /**
     * When true, every posted frame increments afRetryCount, and from 20 onward each frame forces
     * a focus trigger; a successful decode resets the count.
     */
    private boolean periodicAutoFocus = false;
    private int autoFocusDelayMs = 500;
    /**
     * Chooses the index passed to decodeMulti: decodeDivisor when true, 0 when false.
     */
    private boolean multiDecodeEnabled = true;
    /**
     * Used by camera2 only. It is set when an AF trigger is sent and cleared by handleAfState on a
     * settled or inactive state, so autoFocusRunnable does not start a second trigger during a
     * scan.
     */
    private boolean focusTriggered = false;

    /**
     * Fixed-focus distance in inches. The camera2 onConfigured converts it to diopters and uses
     * the smaller of that and the lens minimum focus distance.
     */
    private float fixedFocusDistance = 10;

    private String defaultText = "";

    /**
     * Sensor exposure time in nanoseconds for the camera2 fixed-exposure path; it is loaded from
     * preferences and clamped to the sensor range.
     */
    private Long fixedExposureNs = 0L;
    /**
     * Exposure compensation in device steps; it is loaded from preferences when the preview starts
     * and clamped to the device range.
     */
    private int exposureCompensation = 0;

    private boolean zoomEnabled = false;
    /**
     * Camera1 uses its integer part as a zoom index; camera2 divides the active array by it to
     * build a crop region.
     */
    private float zoomFactor = 0;
    private boolean whiteBalanceEnabled = false;
    private String whiteBalanceMode = "auto";

    /**
     * Switches isDuplicateResult on. Turning it off empties recentResults at the next single-code
     * result.
     */
    private boolean duplicateFilterEnabled = false;
    /**
     * Keys of text plus symbology already reported while filtering is on; the set only grows until
     * filtering is turned off.
     */
    private HashSet<String> recentResults = new HashSet<>(2000);
    private int afRetryCount = 0;
    /**
     * Last status returned by the license attribute writes; 2 makes isDecoderAvailable report true
     * without probing.
     */
    private int statusCode = 0;

    /**
     * Direct 100-byte buffer, exactly one 10x10 frame, used by probeDecode.
     */
    private ByteBuffer probeBuffer = ByteBuffer.allocateDirect(100);

    /**
     * Gate for frame processing. Preview callbacks drop frames while it is false, and decodeFrame
     * refuses camera frames and discards results that finish after it turned false.
     */
    private boolean decodingEnabled = false;
    /**
     * When true, handleDecodeResults collects distinct texts across frames until multiCodeCount
     * are held, then reports them together.
     */
    private boolean multiCodeMode = false;
    /**
     * Symbologies of the collected texts, added only when multiTexts accepts a new text, so both
     * grow in step.
     */
    private List<BarcodeResult> multiResults = new ArrayList<>();
    /**
     * Distinct decoded texts in first-seen order; add() returning false is what rejects a repeat.
     */
    private LinkedHashSet<String> multiTexts = new LinkedHashSet<>();
    /**
     * Target count for multi-code mode; reporting happens only when both collections reach exactly
     * this size.
     */
    private int multiCodeCount = 0;

    //Decoded box coordinates
    private List<int[]> barcodeBoxes = new ArrayList<>();

    /**
     * Written to attribute 311 before every decode.
     */
    private int contrastLevel = 0;

    /**
     * Set when a license barcode is read; activateLicense restarts decoding and clears it.
     */
    private boolean pendingLicenseUpdate = false;

    //Data Parsing Options
    private ByteBuffer strMatchReplaceBuffer;
    /**
     * Like strMatchReplaceBuffer above, each parsing mode has its own 500-byte direct buffer,
     * allocated in the constructor and refilled by setDataParsingMode.
     */
    private ByteBuffer dlParsingBuffer;
    private ByteBuffer gs1ParsingBuffer;
    private ByteBuffer isoParsingBuffer;
    private ByteBuffer udiParsingBuffer;
    private ByteBuffer jsonDlParsingBuffer;

    /**
     * Plays the success sound in playFeedback; created once in the constructor.
     */
    private SoundPlayer feedbackHelper;

    /**
     * Holds the formatting string that setDataFormatting hands to attribute 804.
     */
    private ByteBuffer dataFormattingBuffer;
    /**
     * Main-looper handler for listener callbacks and layout requests.
     */
    private Handler mainHandler;
    /**
     * Background-thread handler. Camera opening, preview stop and release, camera2 device
     * callbacks and image delivery run here.
     */
    private Handler backgroundHandler;
    /**
     * Handler on the SaveBitmap thread, used only by captureCurrentImage.
     */
    private Handler saveHandler;
    /**
     * Handler on the decode thread. startDecodeThread creates it on the first pause(), and stop()
     * empties its queue.
     */
    private Handler decodeHandler;
    private Context context;
    private HandlerThread backgroundThread;
    private HandlerThread decodeThread;
    private HandlerThread saveThread;
    /**
     * Surface holder of the Camera1 preview view; play() attaches the camera to it once
     * surfaceReady is true.
     */
    private SurfaceHolder previewHolder;
    private boolean surfaceReady;
    /**
     * Mirror of the Camera1 controller's open camera, set on open and cleared on release.
     */
    private Camera legacyCamera = null;
    /**
     * Size chosen for decoding frames: the Camera1 preview size or the camera2 ImageReader size.
     */
    private Size2 previewSize;
    private boolean torchOn;
    private CameraFacing cameraFacing;
    private FocusMode focusMode;
    private boolean imageCaptureEnabled;
    /**
     * Last rendered frame, labelled after a successful decode; captureCurrentImage saves it.
     */
    private Bitmap decodedBitmap;
    /**
     * Duration of the previous camera decode in milliseconds, printed onto captured images.
     */
    private long lastDecodeTimeMs;
    /**
     * Camera2 stream map, set when the device is opened and cleared on release.
     */
    private StreamConfigurationMap streamConfigMap = null;
    private PlaybackListener decodeCallback;
    /**
     * Reused ARGB pixel array for renderBitmapWithLabels; it is reallocated only when the frame
     * area changes.
     */
    private int[] argbPixels;
    private ResultListener resultListener;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * Preview dimensions picked by the active controller; when no device size matches, the
     * demanded size is stored instead.
     */
    private int previewHeight = 0;
    private int previewWidth = 0;
    /**
     * Region of interest in frame pixels. decodeFrame writes it to attributes 306 to 309 only when
     * roiEnabled, and roiLocked goes to attribute 350.
     */
    private int roiTop = 0;
    private int roiLeft = 0;
    private int roiHeight = 0;
    private int roiWidth = 0;
    private boolean roiEnabled = false;
    private boolean roiLocked = false;
    private MediaController cameraController;
    /**
     * Driver name: "camera1", "camera2" or "nocamera". Automatic selection overwrites it with the
     * driver it chose.
     */
    private String cameraName = "";
    //Status of the latest decode
    private int lastDecodeStatus;

    //Symbologies reported by the decoder configuration
    private HashSet<BarcodeResult> decodedResults;

    /**
     * Performance types that loadDecoderConfig decodes from the mask at attribute 34.
     */
    private HashSet<PerformanceType> performanceTypes;


    /**
     * Wraps native engine {@link NativeLib}
     */
    private static int createCrdHandle() {
        // Creates the engine handle. resetCrdHandle expects a return of 1, the handle every setter
        // and getter in this class passes.
        return getNativeLib().CRD_Create();
    }

    /**
     * Wraps native engine {@link NativeLib}
     */
    private static int destroyCrdHandle() {
        // Destroys handle 1, the handle that every attribute call uses.
        return getNativeLib().CRD_Destroy(1);
    }

    /**
     * Creates the single NativeLib instance on first use; every native call goes through it.
     */
    private static NativeLib getNativeLib() {

        if (nativeLib == null) {
            nativeLib = new NativeLib();
        }

        return nativeLib;
    }

    private void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    /**
     * Lets you set what type of data parsing to use.
     *
     * @param mode   Specifies the Data Parsing of the decoded barcode data. Use {@link DataParsingMode
     *               DataParsingMode} values.
     * @param format The format string passed to the decoder for the selected mode.
     */
    public void setDataParsingMode(DataParsingMode mode, String format) {

        // Each case stores its mode number and format in Preferences so loadDataParsing can
        // restore them. It then copies the format bytes into that mode's direct buffer and writes
        // the mode number to attribute 811 and the buffer to the mode's own attribute. The numbers
        // match toDataParsingMode: 1 DL, 2 JSON DL, 4 string replace, 5 GS1, 6 UDI, 7 ISO.
        switch (mode) {
            case CD_DataParsing_DLParsing:
                // DL and JSON DL share the CDSDK_PERF_DataParsing_DLParsing_String key and
                // attribute 803; only the mode number differs.
                Preferences.putInt(context, "cdsdk_format_output_option_validation", 1);
                Preferences.putString(context, "CDSDK_PERF_DataParsing_DLParsing_String", format);
                // clear(), put() and flip() leave position 0 and the limit at the byte count, so
                // the engine sees exactly the format. If DecoderUtils.toBytes returns more than
                // 500 bytes, put throws BufferOverflowException.
                dlParsingBuffer.clear();
                dlParsingBuffer.put(DecoderUtils.toBytes(format.toCharArray()));
                dlParsingBuffer.flip();
                setCrdInt(811, 1);
                setCrdBuffer(803, dlParsingBuffer);
                break;
            case CD_DataParsing_JSONDLParsing:
                Preferences.putInt(context, "cdsdk_format_output_option_validation", 2);
                Preferences.putString(context, "CDSDK_PERF_DataParsing_DLParsing_String", format);
                jsonDlParsingBuffer.clear();
                jsonDlParsingBuffer.put(DecoderUtils.toBytes(format.toCharArray()));
                jsonDlParsingBuffer.flip();
                setCrdInt(811, 2);
                setCrdBuffer(803, jsonDlParsingBuffer);
                break;
            case CD_DataParsing_StrMatchReplace:
                Preferences.putInt(context, "cdsdk_format_output_option_validation", 4);
                Preferences.putString(context, "CDSDK_PERF_StrMatchReplace_String", format);
                strMatchReplaceBuffer.clear();
                strMatchReplaceBuffer.put(DecoderUtils.toBytes(format.toCharArray()));
                strMatchReplaceBuffer.flip();
                setCrdInt(811, 4);
                setCrdBuffer(805, strMatchReplaceBuffer);
                break;
            case CD_DataParsing_GS1Parsing:
                Preferences.putInt(context, "cdsdk_format_output_option_validation", 5);
                Preferences.putString(context, "CDSDK_PERF_GS1Parsing_String", format);
                gs1ParsingBuffer.clear();
                gs1ParsingBuffer.put(DecoderUtils.toBytes(format.toCharArray()));
                gs1ParsingBuffer.flip();
                setCrdInt(811, 5);
                setCrdBuffer(806, gs1ParsingBuffer);
                break;
            case CD_DataParsing_UDIParsing:
                Preferences.putInt(context, "cdsdk_format_output_option_validation", 6);
                Preferences.putString(context, "CDSDK_PERF_UDIParsing_String", format);
                udiParsingBuffer.clear();
                udiParsingBuffer.put(DecoderUtils.toBytes(format.toCharArray()));
                udiParsingBuffer.flip();
                setCrdInt(811, 6);
                setCrdBuffer(807, udiParsingBuffer);
                break;
            case CD_DataParsing_ISOParsing:
                Preferences.putInt(context, "cdsdk_format_output_option_validation", 7);
                Preferences.putString(context, "CDSDK_PERF_ISOParsing_String", format);
                isoParsingBuffer.clear();
                isoParsingBuffer.put(DecoderUtils.toBytes(format.toCharArray()));
                isoParsingBuffer.flip();
                setCrdInt(811, 7);
                setCrdBuffer(808, isoParsingBuffer);
                break;
            // CD_DataParsing_Disabled lands here: it saves 0 and turns parsing off without
            // touching any buffer or stored format string.
            default:
                Preferences.putInt(context, "cdsdk_format_output_option_validation", 0);
                setCrdInt(811, 0);
                break;

        }


    }

    /**
     * Sets crd buffer
     *
     * @param attribute The code representing the setting property {@link NativeLib}.
     * @param value     The value of the property that must be set.
     * @return the native status code
     */
    public static int setCrdBuffer(int attribute, ByteBuffer value) {
        // All three setters target handle 1 and return the engine status; the license paths keep
        // that status through setStatusCode.
        return getNativeLib().CRD_Set(1, attribute, value);
    }

    /**
     * Sets crd int
     *
     * @param attribute The code representing the setting property {@link NativeLib}.
     * @param value     The value of the property that must be set.
     * @return the native status code
     */
    public static int setCrdInt(int attribute, int value) {
        return getNativeLib().CRD_Set(1, attribute, value);
    }

    /**
     * Sets crd boolean
     *
     * @param attribute The code representing the setting property {@link NativeLib}.
     * @param value     The value of the property that must be set.
     * @return the native status code
     */
    public static int setCrdBoolean(int attribute, boolean value) {
        // Booleans go to the engine as 1 or 0.
        return getNativeLib().CRD_Set(1, attribute, value ? 1 : 0);
    }

    /**
     * Plain frame render with no text labels; only the region-of-interest outline is drawn.
     */
    private Bitmap renderBitmap(ByteBuffer byteBuffer, int width, int height, long decodeTime) {

        return renderBitmapWithLabels(byteBuffer, width, height, decodeTime, null, null);
    }

    /**
     * Renders bitmap images with or without barcode details supplied as arguments
     * @param byteBuffer grayscale image data
     * @param width width of image
     * @param height height of image
     * @param decodeTime time it took to decode the image
     * @param barcode barcode data string
     * @param symbologyName name of symbology/barcode type
     * @return a bitmap
     */
    private Bitmap renderBitmapWithLabels(ByteBuffer byteBuffer, int width, int height, long decodeTime,
                                          String barcode, String symbologyName) {
        DecoderLog.d(CD_LOG, "CAB - width=" + width + " height=" + height);
        long startTime = System.currentTimeMillis();

        // Rewinds so rendering starts at the first pixel, whatever position an earlier reader
        // left. The buffer must hold at least width*height bytes, or get() underflows.
        byteBuffer.rewind();

        // Convert gray bytes to ARGB
        if (argbPixels == null || argbPixels.length != width * height) {
            argbPixels = new int[width * height];
        }

        // Each gray byte is masked to 0..255 and copied into red, green and blue with full alpha;
        // for example 0x80 becomes 0xFF808080.
        for (int i = 0; i < width * height; i++) {
            int b = byteBuffer.get() & 0xff;
            int color = 0xff000000 | (b << 16) | (b << 8) | b;
            argbPixels[i] = color;
        }

        // Paint the bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(argbPixels, 0, width, 0, 0, width, height);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The rectangle is read back from engine attributes 306 to 309, so it shows the region
        // last written to the engine, not the regionOfInterest field.
        Rect roi = getRegionOfInterest();
        if (roi != null && roi.height() != 0 && roi.width() != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            // Stroke width is 1% of the height, 7.2 px for a 720-row frame. The rectangle is inset
            // by half of it so the line stays inside the region.
            float strokeWidth = (float) (height * 0.01);
            paint.setStrokeWidth(strokeWidth);
            DecoderLog.d(CD_LOG, "CAB - ROI " + roi);


            canvas.drawRect(roi.left + strokeWidth / 2, roi.top + strokeWidth / 2,
                    roi.right - strokeWidth / 2, roi.bottom - strokeWidth / 2, paint);

        }

        if(barcode!=null && symbologyName!=null){
            //Add text indicating barcode
            Canvas decodeCanvas = new Canvas(bitmap);
            Paint decodePaint = new Paint();
            decodePaint.setColor(Color.BLUE);
            decodePaint.setAlpha(128);
            decodePaint.setStyle(Paint.Style.FILL);
            int W = width / 2;

            String lastDecoded = "Barcode: "+barcode;
            String symbologyType = "Symbology: "+ symbologyName;
            String lastDecodeTime = "DecodeTime: " + decodeTime+"ms";

            // Text size starts at a tenth of the height, 72 for 720 rows, and shrinks by 1 until
            // the wider of the barcode and symbology lines fits the width; size ends one below the
            // last measured value.
            int size = (int) (height * .1);
            float maxWidth = 0;
            do {
                decodePaint.setTextSize(size);
                maxWidth = Math.max(decodePaint.measureText(lastDecoded), decodePaint.measureText(symbologyType));
                size--;
            } while (maxWidth > width);
            decodePaint.setColor(Color.WHITE);
            // The three lines sit in the bottom band, 1.2*size apart, with the first baseline
            // 2.8*size above the bottom. Each starts half the widest measured line left of the
            // center.
            decodeCanvas.drawText(lastDecoded, W - maxWidth / 2, height - (size * 4) + (size * 1.2f), decodePaint);
            decodeCanvas.drawText(symbologyType, W - maxWidth / 2, height - (size * 4) + (size * 2.4f), decodePaint);
            decodeCanvas.drawText(lastDecodeTime, W - maxWidth / 2, height - (size * 4) + (size * 3.6f), decodePaint);

            DecoderLog.v(CD_LOG, "Bitmap paint time " + (System.currentTimeMillis() - startTime) + " ms");
        }
        else {
            Paint mWhitePaint = new Paint();
            mWhitePaint.setColor(-1);
            DecoderLog.v(CD_LOG, "Bitmap paint time " + (System.currentTimeMillis() - startTime) + " ms");

        }
        return bitmap;
    }


    /**
     * Order matters here. The background thread starts before any controller can post to it, the
     * direct buffers exist before loadDecoderConfig can call setDataParsingMode, and the engine
     * handle is ready before a controller is built.
     */
    private BarcodeDecoder(Context appContext, String camera) {
        if (appContext == null) {
            Log.e(CD_LOG, "Context must not be null:", new Throwable());
        }

        setCameraName(camera);
        mainHandler = new Handler(Looper.getMainLooper());
        context = appContext;
        startBackgroundThread();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();
        probeBuffer.rewind();

        // Each buffer holds 500 bytes; formats passed to setDataParsingMode and setDataFormatting
        // must fit in it.
        strMatchReplaceBuffer = ByteBuffer.allocateDirect(500);
        dlParsingBuffer = ByteBuffer.allocateDirect(500);
        gs1ParsingBuffer = ByteBuffer.allocateDirect(500);
        isoParsingBuffer = ByteBuffer.allocateDirect(500);
        udiParsingBuffer = ByteBuffer.allocateDirect(500);
        jsonDlParsingBuffer = ByteBuffer.allocateDirect(500);
        dataFormattingBuffer = ByteBuffer.allocateDirect(500);
        barcodeBoxes.clear();
        vibrateOnScan = false;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        // Display metrics are captured once here and are not refreshed on rotation.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Only the license types that read LICENSED from preferences initialise native licensing
        // here.
        if (licenseType == LicenseType.CD_License_Gemalto || licenseType == LicenseType.CD_License_Gemalto_UnEnv) {
            getNativeLib().initLicensing();
        }
        if (feedbackHelper == null) {
            feedbackHelper = new SoundPlayer(context);
        }

        // Exactly one branch prepares the engine. With the current licenseType the EDK branch
        // runs, giving a fresh handle with defaults; configuration is loaded later, when
        // activateLicense succeeds.
        if (isLicensed() && licenseType == LicenseType.CD_License_Gemalto) {
            loadGemaltoCrd();
        } else if (licenseType == LicenseType.CD_License_Expiration) {
            loadExpirationCrd();
        } else if (licenseType == LicenseType.CD_License_EDK) {
            resetCrdHandle();
            configureDefaults();
        } else if (licenseType == LicenseType.CD_License_Gemalto_UnEnv) {
            resetCrdHandle();
            configureDefaults();
            if (isLicensed()) {
                loadGemaltoUnEnvCrd();
            }
        }


        //Camera dependant values
        if (!isNoCamera()) {
            // Only camera drivers reach this block; no-camera mode leaves cameraController, the
            // camera defaults and the save thread unset.
            torchOn = false;
            cameraFacing = CameraFacing.BackFacing;
            focusMode = FocusMode.Focus_Auto;
            imageCaptureEnabled = false;
            decodedBitmap = null;
            lastDecodeTimeMs = 0;

            // An explicit "camera1" or "camera2" is used as given. Any other name auto-selects:
            // camera2 when some camera reports focus-distance support and DeviceModels does not
            // exclude the device, otherwise camera1. The chosen name then replaces the original.
            switch (camera) {
                case "camera2":
                    // Passing true builds the camera2 preview view and opens the device right
                    // away.
                    cameraController = new Camera2Controller(true);
                    break;
                case "camera1":
                    cameraController = new Camera1Controller();
                    break;
                default:
                    if (isCamera2Supported() && !DeviceModels.isSamsungG900A() && !DeviceModels.isSamsungFlagship()
                            && !DeviceModels.isLgV495()) {
                        cameraController = new Camera2Controller(true);
                        setCameraName("camera2");
                    } else {
                        cameraController = new Camera1Controller();
                        setCameraName("camera1");
                    }


            }
            // Separate thread, so saving a bitmap never blocks decoding or the camera thread.
            saveThread = new HandlerThread("SaveBitmap");
            saveThread.start();
            saveHandler = new Handler(saveThread.getLooper());
        }
    }

    /**
     * camera2 needs API 21. Beyond that, a controller built without a preview scans every camera
     * for focus-distance support.
     */
    private boolean isCamera2Supported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        return new Camera2Controller(false).hasFocusDistanceCamera();
    }

    /**
     * Resets the engine, destroys handle 1 and creates it again; a create result other than 1 is
     * only logged.
     */
    private void resetCrdHandle() {
        getNativeLib().resetEngine();
        destroyCrdHandle();
        if (createCrdHandle() != 1) {
            Log.e(CD_LOG, "Error creating CRD handle------------------------------");
        }
    }

    /**
     * Returns singleton instance of {@link BarcodeDecoder}
     *
     * @param context      Context to use
     * @param cameraDriver Should be "camera1", "camera2" or "nocamera"
     * @return Singleton instance of {@link BarcodeDecoder}
     */
    public static BarcodeDecoder getInstance(Context context, String cameraDriver) {
        // Only the first call's context and driver take effect; later calls return the existing
        // instance and ignore their arguments.
        if (sharedInstance == null) {
            sharedInstance = new BarcodeDecoder(context, cameraDriver);
        }
        return sharedInstance;
    }

    /**
     * Formats a barcode result with {@link DecoderUtils#formatBarcodeResult(BarcodeResult)}.
     *
     * @param barcodeResult the result to format
     */
    public static String formatBarcodeResult(BarcodeResult barcodeResult) {
        return DecoderUtils.formatBarcodeResult(barcodeResult);
    }


    /**
     * Plays only when feedback is enabled and the player exists.
     */
    private void playFeedback() {
        if (feedbackEnabled) {
            SoundPlayer player = feedbackHelper;
            if (player != null) {
                player.playSound();
            }
        }
    }


    /**
     * Vibrates for 300 ms when vibrateOnScan is set and the vibrator service is present.
     */
    private void vibrateOnDecode() {
        if (vibrateOnScan) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            if (v != null) {
                v.vibrate(300);
            }
        }
    }

    /**
     * Reports a stopped state to the listener; no-camera frames that end without a result use it.
     */
    private void notifyDecodeStopped() {

        if (decodeCallback != null) {
            decodeCallback.onStateChanged(true);
        }
    }

    /**
     * Gets decoder version.
     *
     * @return Decoder version information
     */
    public String getDecoderVersion() {
        // Attribute 398 gives the version length, and only when it is positive are that many bytes
        // read from attribute 399.
        int size = getCrdInt(398, 0);
        if (size > 0) {
            byte[] sizeBytes = getCrdBytes(399, size);
            return DecoderUtils.bytesToString(sizeBytes);
        }

        return "cd(Unknown)";
    }

    /**
     * Detects saved SDK settings by checking for the shared-preferences XML file on the app's
     * private data path; loadDecoderConfig restores settings only when the file exists.
     */
    private boolean hasSettingsFile(Context context) {
        String path = "/data/data/" + context.getPackageName() +
                "/shared_prefs/CDSDK_Settings.xml";
        File file = new File(path);
        return file.exists();
    }

    /**
     * The key joins the text with the formatted symbology, so the same text in two symbologies
     * counts as two results. With filtering off the set is emptied and no result is a duplicate.
     */
    private boolean isDuplicateResult(String result, BarcodeResult barcodeResult) {
        if (!duplicateFilterEnabled) {
            recentResults.clear();
            return false;
        }
        Log.i("Size: ", "" + recentResults.size());
        String ID = result + formatBarcodeResult(barcodeResult);
        if (recentResults.contains(ID)) {
            return true;
        }
        recentResults.add(ID);
        return false;

    }

    /**
     * <p>Gets the SDK version.</p>
     *
     * @return the SDK version information.
     */
    public String getLibraryVersion() {
        return "2.3.0";
    }

    /**
     * Combines two symbology groups from separate engine bitmasks; the preferences flag lets
     * DecoderUtils use saved settings.
     */
    private HashSet<BarcodeResult> loadSymbologySet(int laserSymbology, int imagerSymbology,
                                                    boolean preferences) {
        HashSet<BarcodeResult> barcodeSet = new HashSet<>();

        barcodeSet.addAll(DecoderUtils.loadLaserSymbologies(context, laserSymbology, preferences));
        barcodeSet.addAll(DecoderUtils.loadImagerSymbologies(context, imagerSymbology, preferences));

        return barcodeSet;
    }

    private HashSet<PerformanceType> getPerformanceTypes(int performanceTypes) {
        return new HashSet<>(DecoderUtils.performanceTypesFromMask(performanceTypes));
    }

    /**
     * Reads up to length bytes of the given attribute from handle 1.
     */
    private static byte[] getCrdBytes(int code, int length) {
        return getNativeLib().CRD_Get2(1, code, length);
    }

    /**
     * Reads an int attribute from handle 1, handing defValue to the engine.
     */
    private static int getCrdInt(int code, int defValue) {
        return getNativeLib().CRD_Get(1, code, defValue);
    }

    /**
     * Compared case-insensitively, so "NoCamera" also selects no-camera mode.
     */
    private boolean isNoCamera() {
        return getCameraName().equalsIgnoreCase("nocamera");
    }

    /**
     * Returns true when the decoder runs in the unlicensed state (status code 2), or when it is
     * licensed and a probe decode returns 908.
     *
     * @return true if decoder is available.Otherwise, false.
     */
    public boolean isDecoderAvailable() {

        // if we encounter mode 2 from getStatusCode, then we are running unlicensed
        if (getStatusCode() == 2) {
            return true;
        }
        // Otherwise availability needs a license and a probe decode whose status is 908; the probe
        // runs a real decode on the calling thread.
        boolean flag = isLicensed();
        if (flag) {
            if (probeDecode() == 908) {
                return true;
            }
        }
        return false;
    }

    /**
     * These static wrappers call getNativeLib() first so the NativeLib instance exists before its
     * static multi-result methods run; each result is addressed by its instance index.
     */
    private static int getMultiInt(int code, int instance) {
        getNativeLib();
        return NativeLib.CRD_GetMulti(code, instance);
    }

    private static byte[] getMulti2Bytes(int code, int size, int instance) {
        getNativeLib();
        return NativeLib.CRD_GetMulti2(code, size, instance);
    }

    /**
     * Prepares multi decoding on handle 1 with the given index; decodeFrame passes decodeDivisor.
     */
    private static int initMulti(int index) {
        getNativeLib();
        return NativeLib.CRD_InitMulti(1, index);
    }

    private static int decodeMulti(int index) {
        getNativeLib();
        return NativeLib.CRD_DecodeMulti(1, index);
    }

    private void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    private int getStatusCode() {
        return this.statusCode;
    }

    /**
     * <p>Checks if the decoder has been activated.</p>
     *
     * @return true if decoder license is valid.Otherwise, false.
     */
    public boolean isLicensed() {
        // The file-based types read the LICENSED flag written by activateLicense and
        // updateLicenseFile; the other types use licenseValid.
        if (licenseType == LicenseType.CD_License_Gemalto || licenseType == LicenseType.CD_License_Gemalto_UnEnv) {
            boolean licensed = prefs.getBoolean("LICENSED", false);
            return licensed;
        }
        return licenseValid;
    }

    /**
     * Builds a Rect from engine attributes 306 (x), 307 (y), 308 (width) and 309 (height); for
     * example x 100 and width 400 give left 100 and right 500.
     */
    private Rect getRegionOfInterest() {
        int height = getCrdInt(309, 0);
        int width = getCrdInt(308, 0);
        int x = getCrdInt(306, 0);
        int y = getCrdInt(307, 0);
        Rect rect = new Rect(0, 0, 0, 0);
        rect.left = x;
        rect.right = x + width;
        rect.top = y;
        rect.bottom = y + height;
        return rect;
    }

    /**
     * Writes the startup values that every license path applies right after a handle reset.
     */
    private void configureDefaults() {
        setCrdInt(99, 1782480773);

        setCrdInt(8, 0);
    }

    /**
     * Reads attribute 9 and writes the same value back. The write's status decides validity, with
     * 0 and 2 accepted, and only then is configuration loaded.
     */
    private void loadExpirationCrd() {
        Log.d(CD_LOG, "In loadExpirationCRD..........................");
        resetCrdHandle();
        configureDefaults();
        setStatusCode(setCrdInt(9, getCrdInt(9, 0) ^ 0));
        if (getStatusCode() != 0 && getStatusCode() != 2) {
            licenseValid = false;
        } else {
            licenseValid = true;
            setCrdInt(31, 0);
            loadDecoderConfig();
        }
    }

    /**
     * Writes the registered license string to attribute 36 and the activation key to attribute 37,
     * with fixed placeholder text for either one never set. A status of 0 or 2 loads
     * configuration, and the status is returned to activateLicense.
     */
    private int loadEdkCrd() {
        Log.d(CD_LOG, "In loadEDKCRD..........................");
        getNativeLib().initEdkLicensing();

        String lic = edkLicense;
        setCrdBuffer(36, DecoderUtils.toByteBuffer(lic == null ? "ReplaceExpirationLib" : lic));

        String activateLic = activationKey;
        setStatusCode(setCrdBuffer(37, DecoderUtils.toByteBuffer(activateLic == null ? "NoString" : activateLic)));
        if (getStatusCode() == 0 || getStatusCode() == 2) {
            loadDecoderConfig();
        }

        return getStatusCode();

    }

    /**
     * Writes attribute 38 and loads configuration on the current handle; unlike the next method it
     * does not reset the handle first.
     */
    private void loadGemaltoUnEnvCrd() {
        Log.d(CD_LOG, "In loadGemaltoUnEnvCRD..........................");
        setStatusCode(setCrdInt(38, 0));
        loadDecoderConfig();

    }

    /**
     * Resets the handle and applies defaults before writing attribute 38. The status is stored,
     * but configuration loads whatever it is.
     */
    private void loadGemaltoCrd() {
        Log.d(CD_LOG, "In loadGemaltoCRD..........................");
        resetCrdHandle();
        configureDefaults();
        setStatusCode(setCrdInt(38, 0));
        loadDecoderConfig();
    }

    /**
     * Reads two symbology bitmasks (41 and 42) and the performance mask (34) and rebuilds
     * decodedResults and performanceTypes. Only when a saved settings file exists does it reapply
     * DPM, formatting and parsing from Preferences, and those setters write back to the engine.
     */
    private void loadDecoderConfig() {
        int enabledBarcodes = getCrdInt(41, 0);
        int enabledOtherBarcodes = getCrdInt(42, 0);
        int performanceTypes = getCrdInt(34, 0);
        Log.i(CD_LOG, "Decoder Version: " + getDecoderVersion());
        Log.i(CD_LOG, "Library Version: " + getLibraryVersion());
        decodedResults = null;
        this.performanceTypes = null;
        boolean hasSettingsFile = hasSettingsFile(context);
        decodedResults = loadSymbologySet(enabledBarcodes, enabledOtherBarcodes,
                hasSettingsFile);
        this.performanceTypes = getPerformanceTypes(performanceTypes);

        if (hasSettingsFile) {

            String dpmMode = Preferences.getString2(context, "CDSDK_PERF_DPM", getDpmModeName(DpmMode.CD_DPM_Disabled));
            setDpmMode(parseDpmMode(dpmMode));
            loadDataFormatting();
            loadDataParsing();
        }
    }


    /**
     * Inverse of the numbers setDataParsingMode stores; 3 and any unknown value map to disabled.
     */
    private DataParsingMode toDataParsingMode(int modeStr) {
        switch (modeStr) {
            case 0:
                return DataParsingMode.CD_DataParsing_Disabled;
            case 1:
                return DataParsingMode.CD_DataParsing_DLParsing;
            case 2:
                return DataParsingMode.CD_DataParsing_JSONDLParsing;
            case 4:
                return DataParsingMode.CD_DataParsing_StrMatchReplace;
            case 5:
                return DataParsingMode.CD_DataParsing_GS1Parsing;
            case 6:
                return DataParsingMode.CD_DataParsing_UDIParsing;
            case 7:
                return DataParsingMode.CD_DataParsing_ISOParsing;
        }
        return DataParsingMode.CD_DataParsing_Disabled;
    }


    /**
     * Parses the names getDpmModeName writes; unknown text means disabled.
     */
    private DpmMode parseDpmMode(String mode) {
        switch (mode) {
            case "CD_DPM_Disabled":
                return DpmMode.CD_DPM_Disabled;
            case "CD_DPM_DarkOnLight":
                return DpmMode.CD_DPM_DarkOnLight;
            case "CD_DPM_LaserChemEtch":
                return DpmMode.CD_DPM_LaserChemEtch;
            case "CD_DPM_LightOnDark":
                return DpmMode.CD_DPM_LightOnDark;
        }

        return DpmMode.CD_DPM_Disabled;
    }

    private String getDpmModeName(DpmMode mode) {
        switch (mode) {
            case CD_DPM_DarkOnLight:
                return "CD_DPM_DarkOnLight";
            case CD_DPM_LightOnDark:
                return "CD_DPM_LightOnDark";
            case CD_DPM_LaserChemEtch:
                return "CD_DPM_LaserChemEtch";
        }
        return "CD_DPM_Disabled";
    }

    /**
     * Reapplies saved formatting. Only an enable flag of exactly 1 restores the string; any other
     * value clears formatting.
     */
    private void loadDataFormatting() {
        boolean enabled = Preferences.getInt(context, "CDSDK_PERF_DataFormatting_Enable", 0) == 1;
        if (enabled) {
            String str = Preferences.getString2(context, "CDSDK_PERF_DataFormatting_String", "");
            setDataFormatting(str);
        } else {
            setDataFormatting("");
        }
    }

    /**
     * Restores the mode saved under cdsdk_format_output_option_validation together with the format
     * stored for it; DL and JSON DL read the same key.
     */
    private void loadDataParsing() {

        int mode = Preferences.getInt(context, "cdsdk_format_output_option_validation", 0);

        String format;
        switch (toDataParsingMode(mode)) {
            case CD_DataParsing_Disabled:
                setDataParsingMode(DataParsingMode.CD_DataParsing_Disabled, "");
                break;
            case CD_DataParsing_DLParsing:
                format = Preferences.getString2(context, "CDSDK_PERF_DataParsing_DLParsing_String", "");
                setDataParsingMode(DataParsingMode.CD_DataParsing_DLParsing, format);
                break;
            case CD_DataParsing_JSONDLParsing:
                format = Preferences.getString2(context, "CDSDK_PERF_DataParsing_DLParsing_String", "");
                setDataParsingMode(DataParsingMode.CD_DataParsing_JSONDLParsing, format);
                break;
            case CD_DataParsing_StrMatchReplace:
                format = Preferences.getString2(context, "CDSDK_PERF_StrMatchReplace_String", "");
                setDataParsingMode(DataParsingMode.CD_DataParsing_StrMatchReplace, format);
                break;
            case CD_DataParsing_GS1Parsing:
                format = Preferences.getString2(context, "CDSDK_PERF_GS1Parsing_String", "");
                setDataParsingMode(DataParsingMode.CD_DataParsing_GS1Parsing, format);
                break;
            case CD_DataParsing_UDIParsing:
                format = Preferences.getString2(context, "CDSDK_PERF_UDIParsing_String", "");
                setDataParsingMode(DataParsingMode.CD_DataParsing_UDIParsing, format);
                break;
            case CD_DataParsing_ISOParsing:
                format = Preferences.getString2(context, "CDSDK_PERF_ISOParsing_String", "");
                setDataParsingMode(DataParsingMode.CD_DataParsing_ISOParsing, format);
                break;
        }

    }

    /**
     * Sets scan density.
     *
     * @param density scan density passed to the decoder
     */
    public void setScanDensity(int density) {
        // Writes attribute 310; decodeFrame overwrites it before every decode.
        setCrdInt(310, density);
    }

    /**
     * Configures Dpm Mode which is used to read DPM Barcodes.
     *
     * @param mode The type of DPM barcodes that the SDK should decode.
     */
    public void setDpmMode(DpmMode mode) {
        // The name is saved first so loadDecoderConfig can restore it. A real mode writes 1 to its
        // own attribute (359, 360 or 361) and leaves the other two as they were; only the disabled
        // mode writes 0 to all three.
        Preferences.putString(context, "CDSDK_PERF_DPM", getDpmModeName(mode));
        int crdDpmOffset;
        switch (mode) {
            case CD_DPM_DarkOnLight:
                crdDpmOffset = 359;
                break;
            case CD_DPM_LightOnDark:
                crdDpmOffset = 360;
                break;
            case CD_DPM_LaserChemEtch:
                crdDpmOffset = 361;
                break;
            default:
                clearDpmModes();
                return;
        }

        setCrdInt(crdDpmOffset, 1);
    }

    private void clearDpmModes() {
        setCrdInt(359, 0);
        setCrdInt(360, 0);
        setCrdInt(361, 0);
    }


    /**
     * PlaybackListener supplies
     * <ul><li> decoded barcode string and
     *  {@link BarcodeResult}
     * <li> current progress count of decoded barcodes
     * <li> decoder stop state changes
     * <li> the indices set and decoded data set when a single/multiple barcode is successfully decoded
     * </ul>
     */
    public void setDecodeCallback(PlaybackListener callback) {
        DecoderLog.d(CD_LOG, "setCallback(" + callback + ")");
        // Throws IllegalStateException when no shared instance exists.
        checkNotClosed();

        decodeCallback = callback;
    }


    /**
     * Sets {@link ResultListener} for
     * <ul><li> Barcode activation and update license results
     */
    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }


    /**
     * Stores width and height as offsets from left and top; for example (10, 20, 300, 200) gives
     * right 310 and bottom 220.
     */
    private void setDefaultRegionOfInterest(int left, int top, int width, int height) {
        DecoderLog.d(CD_LOG, String.format(Locale.getDefault(), "setDefaultRegionOfInterest(%d, %d, %d, %d)", left, top, width, height));

        if (regionOfInterest == null)
            regionOfInterest = new Rect(0, 0, 0, 0);
        regionOfInterest.left = left;
        regionOfInterest.right = left + width;
        regionOfInterest.top = top;
        regionOfInterest.bottom = top + height;
    }

    /**
     * Drops the task with an error log when the background thread was never started.
     */
    private void postToBackground(Runnable r) {
        if (backgroundHandler != null) {
            backgroundHandler.post(r);
        } else {
            Log.e(CD_LOG, "mBackgroundHandler is null!");
        }
    }

    private void postToBackgroundDelayed(Runnable r, int delayMs) {
        if (backgroundHandler != null) {

            backgroundHandler.postDelayed(r, delayMs);
        } else {
            Log.e(CD_LOG, "mBackgroundHandler is null!");
        }
    }

    private void postToMainThread(Runnable r) {
        if (mainHandler != null) {
            mainHandler.post(r);
        } else {
            Log.e(CD_LOG, "mMainHandler is null!");
        }
    }

    /**
     * A second call only logs. The constructor calls it before any controller exists.
     */
    private synchronized void startBackgroundThread() {
        DecoderLog.d(CD_LOG, "startBackgroundThread()");
        if (backgroundThread != null) {
            Log.e(CD_LOG, "Background thread already started!");
            return;
        }

        backgroundThread = new HandlerThread("CameraBackground", Process.THREAD_PRIORITY_BACKGROUND);
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * pause() starts it lazily, so the decode thread exists only once decoding is requested; a
     * second call only logs.
     */
    private synchronized void startDecodeThread() {
        DecoderLog.d(CD_LOG, "startDoDecodeBackgroundThread()");
        if (decodeThread != null) {
            Log.e(CD_LOG, "The DeDecode thread already started!");
            return;
        }
        decodeThread = new HandlerThread("DecodeBackground", Process.THREAD_PRIORITY_BACKGROUND);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    /**
     * <p>Sets {@link FocusMode} for decoder.</p>
     *
     * @param mode focus mode
     * @return true if focus mode was set successfully, otherwise false
     */
    public boolean setFocusMode(FocusMode mode) {
        // Delegates to the controller's setSize, which applies a focus mode.
        DecoderLog.d(CD_LOG, "setFocus(" + mode + ")");
        checkNotClosed();
        return cameraController.setSize(mode);
    }

    /**
     * @return Returns video size of current preview mode
     */
    public Size2 getCurrentVideoSize() {
        // Derived from decoderResolution alone, not from the size the camera actually chose.
        DecoderLog.d(CD_LOG, "currentSizeOfDecoderVideo()");
        checkNotClosed();
        return DecoderUtils.resolutionToSize(decoderResolution);
    }


    /**
     * <p>Sets vibrate of the device on successful barcode decode.</p>
     *
     * @param isVibrateOnScan true turns vibrate on decode
     */
    public void setVibrateOnScan(boolean isVibrateOnScan) {
        DecoderLog.d(CD_LOG, "enableVibrateOnScan(" + isVibrateOnScan + ")");
        checkNotClosed();

        this.vibrateOnScan = isVibrateOnScan;
    }

    /**
     * Settings for data formatting
     *
     * @param format the data formatting string.
     *               Note: Setting null format erases previous values.
     */
    public void setDataFormatting(String format) {
        // Blank or one-character strings count as off: " x " trims to length 1 and turns
        // formatting off, while "ab" turns it on. Off clears the saved string and writes 0 to
        // attribute 810; on saves the string, writes 1 to 810 and sends the bytes to 804.
        if (format == null || format.trim().equals("") || format.trim().length() <= 1) {
            Preferences.putInt(context, "CDSDK_PERF_DataFormatting_Enable", 0);
            Preferences.putString(context, "CDSDK_PERF_DataFormatting_String", "");
            setCrdInt(810, 0);
        } else {
            Preferences.putInt(context, "CDSDK_PERF_DataFormatting_Enable", 1);
            Preferences.putString(context, "CDSDK_PERF_DataFormatting_String", format);
            setCrdInt(810, 1);
            dataFormattingBuffer.clear();
            dataFormattingBuffer.put(DecoderUtils.toBytes(format.toCharArray()));
            dataFormattingBuffer.flip();
            setCrdBuffer(804, dataFormattingBuffer);
        }
    }

    /**
     * Activates barcode scanner.
     * Using {@link ResultListener} callback result may return success or failure
     *
     * @param activationStr is license activation string key
     */
    public void activateLicense(final String activationStr) {
        // Null or blank keys are reported invalid at once. resultListener must be set beforehand,
        // because it is called without a null check.
        if (activationStr == null || activationStr.trim().isEmpty()) {
            resultListener.onLicenseResult(LicenseStatus.LicenseStatus_LicenseInvalid);
            return;
        }

        // The file-based types need storage permission on API 23 and above. They then do all their
        // work on the background thread and report back on the main thread.
        if (licenseType == LicenseType.CD_License_Gemalto || licenseType == LicenseType.CD_License_Gemalto_UnEnv) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    resultListener.onLicenseResult(LicenseStatus.LicenseStatus_LicenseInvalid);
                    String message = "Requires External Storage permission to be granted to " +
                            "activate the license.";
                    Log.e(CD_LOG, message);
                    return;
                }
            }
            postToBackground(new Runnable() {

                @Override
                public void run() {


                    final String result;
                    // An unlicensed install with a license file on disk switches to the file path,
                    // and that call reports its own result.
                    if (!isLicensed() && DecoderUtils.hasLicenseFile()) {
                        String licFilePath = DecoderUtils.getLicenseFilePath();
                        updateLicenseFile(licFilePath);
                        return;
                    }

                    // Already licensed but the probe fails: this is treated as a successful
                    // activation ("00") without calling the native activate.
                    if (isLicensed() && !isDecoderAvailable()) {
                        result = "00";
                    } else {
                        result = getNativeLib().activate(activationStr, Environment.getExternalStorageDirectory().getPath());
                    }

                    int status;
                    // "0" or "00" means success: configuration is reloaded, LICENSED is saved as
                    // true and status 0 is reported. Any other result saves false and reports 99.
                    if (result.equals("0") || result.equals("00")) {
                        DecoderUtils.onLicenseActivated();
                        if (licenseType == LicenseType.CD_License_Gemalto){
                            loadGemaltoCrd();
                        } else {
                            loadGemaltoUnEnvCrd();
                        }
                        prefsEditor.putBoolean("LICENSED", true);
                        status = 0;
                    } else {
                        prefsEditor.putBoolean("LICENSED", false);
                        status = 99;
                    }
                    Log.d(CD_LOG, "result==============" + result);
                    prefsEditor.putInt("Result", status);

                    // commit() writes synchronously on this background thread, before the listener
                    // hears the result.
                    prefsEditor.commit();

                    final int finalResult = status;
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            resultListener.onLicenseResult(DecoderUtils.toLicenseStatus(finalResult));
                        }
                    });


                }
            });
        } else if (licenseType == LicenseType.CD_License_EDK) {
            // The key path runs synchronously on the calling thread: it stores the key, rebuilds
            // configuration through loadEdkCrd, and treats 0 or 2 as valid.
            activationKey = activationStr;
            int crdResult = loadEdkCrd();
            licenseValid = (crdResult == 0 || crdResult == 2);
            resultListener.onLicenseResult(DecoderUtils.toLicenseStatus(crdResult));

        }

        // Set when a license barcode was scanned. handleDecodeResults stopped decoding before
        // activating, so decoding resumes here.
        if (pendingLicenseUpdate) {
            startDecoding();
            pendingLicenseUpdate = false;
        }


    }

    /**
     * Loads a license file for the file based license types.
     *
     * @param licFilePath path of the license file
     */
    public void updateLicenseFile(final String licFilePath) {
        // Only the file-based types act; for other types the call does nothing and no result is
        // reported.
        if (licenseType == LicenseType.CD_License_Gemalto || licenseType == LicenseType.CD_License_Gemalto_UnEnv) {
            postToBackground(new Runnable() {
                @Override
                public void run() {
                    // The one-element array lets the native call hand back a value; -1 remains if
                    // it writes none.
                    final int[] returnValue = {-1};
                    getNativeLib().update(licFilePath, returnValue);
                    Log.d(CD_LOG, "load license file result================" + returnValue[0]);
                    // 0 and 65 count as success and reload configuration; any other value marks
                    // the install unlicensed. The raw value is reported through toLicenseStatus.
                    if (returnValue[0] != 0 && returnValue[0] != 65) {
                        prefsEditor.putBoolean("LICENSED", false);
                    } else {
                        if (licenseType == LicenseType.CD_License_Gemalto){
                            loadGemaltoCrd();
                        } else {
                            loadGemaltoUnEnvCrd();
                        }
                        prefsEditor.putBoolean("LICENSED", true);
                    }
                    prefsEditor.commit();

                    final int finalResult = returnValue[0];
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            resultListener.onLicenseResult(DecoderUtils.toLicenseStatus(finalResult));
                        }
                    });


                }
            });
        }
    }

    /**
     * <p>Registers the EDK license string.</p>
     *
     * @param startCode is license string
     * @return true if the license was stored, otherwise false
     */
    public boolean setEdkLicense(String startCode) {
        // Stored only for the EDK type and only when not blank; it takes effect at the next
        // activateLicense.
        if (startCode == null || startCode.trim().isEmpty()) {
            return false;
        } else if (licenseType == LicenseType.CD_License_EDK) {
            edkLicense = startCode;
            return true;
        }
        return false;
    }


    /**
     * Checks for Torch support
     *
     * @return true if Torch is supported.Otherwise, false.
     */
    public boolean hasTorch() {
        DecoderLog.d(CD_LOG, "hasTorch()");
        checkNotClosed();

        // Camera1 answers true when the open camera lists torch flash mode; camera2 answers true
        // for the flash system feature or FLASH_INFO_AVAILABLE.
        return cameraController.isVisible();
    }

    /**
     * Sets Torch state
     *
     * @param on true to turn on torch.false to turn off torch.
     */
    public void setTorch(boolean on) {
        DecoderLog.d(CD_LOG, "setTorch(" + on + ")");
        checkNotClosed();

        // Remembered even while the preview is off; both controllers reapply torchOn when the
        // preview starts.
        torchOn = on;

        if (previewStarted) {
            cameraController.setVisible(on);
        }
    }

    private void checkNotClosed() {
        if (sharedInstance == null) {
            Log.e(CD_LOG, "Shared object has already been closed!");
            throw new IllegalStateException("Shared object has already been closed!");
        }
    }

    /**
     * Starts the camera preview.
     */
    public void startCameraPreview() {
        DecoderLog.d(CD_LOG, "startCameraPreview()");
        checkNotClosed();
        // play() opens the camera if needed and starts the preview once the surface is ready;
        // otherwise a surface callback restarts it later.
        cameraController.play();
    }

    /**
     * Stops Camera Preview.
     */
    public void stopCameraPreview() {
        DecoderLog.d(CD_LOG, "stopCameraPreview()");
        checkNotClosed();
        // setMuted stops the preview; with synchronousStop false the stop runs on the background
        // thread.
        cameraController.setMuted(synchronousStop);
    }

    /**
     * Stops decoding and the preview and releases the camera.
     */
    public void closeCamera() {
        DecoderLog.d(CD_LOG, "closeCamera()");
        checkNotClosed();
        // Decoding stops before the preview so no frame is posted to a stopping camera; setLooping
        // then releases the camera.
        stopDecoding();
        stopCameraPreview();
        cameraController.setLooping(synchronousStop);
    }

    /**
     * @return Returns the view that contains the camera preview
     */
    public View getCameraPreview() {
        DecoderLog.d(CD_LOG, "getCameraPreview()");
        checkNotClosed();
        return cameraController.getView();
    }


    /**
     * Surface and device callbacks call this; it resumes only a preview that play() requested but
     * could not start.
     */
    private void restartPreviewIfReady() {
        if (cameraRunning && !previewStarted) {
            startCameraPreview();
        }
    }

    // Decodes a 10x10 probe frame and returns the resulting decoder status
    private int probeDecode() {
        // Temporarily forces decodingEnabled so decodeFrame does not refuse the frame, then
        // restores it; lastDecodeStatus carries the engine status back. In camera mode the call
        // also leaves frameRequested at 1.
        boolean decodingEnabled = this.decodingEnabled;
        this.decodingEnabled = true;
        decodeFrame(probeBuffer, 10, 10, 1);
        this.decodingEnabled = decodingEnabled;
        return this.lastDecodeStatus;
    }

    /**
     * Starts Preview and set decoding variable to {@code true}
     */
    public synchronized void startDecoding() {
        // Starts the preview first. pause() then enables decoding, requests a frame and starts the
        // decode thread on first use.
        DecoderLog.d(CD_LOG, "startDecoding()");
        checkNotClosed();
        startCameraPreview();
        cameraController.pause();
    }


    /**
     * Stops decoding of camera frames.
     */
    public synchronized void stopDecoding() {
        DecoderLog.d(CD_LOG, "stopDecoding()");
        checkNotClosed();
        // stop() turns decoding off, clears frameRequested and drops queued decode tasks. A decode
        // already running finishes, but its result is discarded.
        cameraController.stop();
    }

    /**
     * Saves the last decoded image in the background.
     */
    public void captureCurrentImage() {
        DecoderLog.v(CD_LOG, "captureCurrentImageInBuffer()");
        checkNotClosed();
        // Needs capture enabled and decodeTimeout of at least 2, the same conditions under which
        // decodeFrame renders decodedBitmap.
        if (imageCaptureEnabled && decodeTimeout >= 2) {
            final Bitmap bitmap = decodedBitmap;
            if (bitmap != null) {
                // The file name joins a timestamp with DecoderUtils.captureCount, which grows with
                // each capture, so names stay distinct within one second.
                CharSequence timestamp = DateFormat.format("yyyy-MM-dd HH-mm-ss", new Date());
                final String name = String.format(Locale.getDefault(), "%s-%d-Decoded Image", timestamp, DecoderUtils.captureCount++);
                saveHandler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                DecoderUtils.saveBitmap(context, name, bitmap);
                            }
                        });
            }
        } else {
            Log.e(CD_LOG, "enableScannedImageCapture(true) must be called before captureCurrentImageInBuffer().");
        }
    }


    /**
     * Decodes the given frame.
     *
     * @param data   the image data to use for decoding
     * @param width  the width of the image
     * @param height the height of the image
     * @param format the row stride of the image data
     */
    public void decodeFrame(ByteBuffer data, int width, int height, int format) {
        // Calls before the singleton exists or with null data are ignored. Camera frames are also
        // refused while decoding is off, but no-camera callers always get through.
        if (sharedInstance == null || data == null) {
            return;
        }
        if (!decodingEnabled && !isNoCamera()) {
            return;
        }

        long decodeStartTimeMs = System.currentTimeMillis();
        // In no-camera mode a frame is refused, with a stop notification, only when the license
        // type reads LICENSED from preferences and the install is not licensed; the key and
        // expiration types always continue.
        if (isNoCamera()) {
            if (!isLicensed() || (licenseType != LicenseType.CD_License_Gemalto && licenseType != LicenseType.CD_License_Gemalto_UnEnv)) {
                if (licenseType != LicenseType.CD_License_EDK && licenseType != LicenseType.CD_License_Expiration) {
                    notifyDecodeStopped();
                    return;
                }
            }
        }


        // The frame and its dimensions go to attributes 0 to 3. The fourth value is the row
        // stride: the width for Camera1, and plane 0's row stride for camera2.
        data.rewind();
        setCrdBuffer(0, data);
        setCrdInt(1, width);
        setCrdInt(2, height);
        setCrdInt(3, format);
        int decodeReturn = -100;
        setCrdBoolean(372, inverseScanEnabled);

        setCrdInt(311, contrastLevel);
        // The region is written only when enabled; otherwise the engine keeps the values it last
        // had.
        if (roiEnabled) {
            setCrdInt(306, roiLeft);
            setCrdInt(307, roiTop);
            setCrdInt(308, roiWidth);
            setCrdInt(309, roiHeight);

            setCrdBoolean(350, roiLocked);
        }
        if (!isNoCamera()) {

            // Packs half the width into the high 16 bits and half the height into the low 16:
            // 1280x720 gives 640<<16 | 360 = 41943400.
            int scanDensity = (width / 2) << 16 | (height / 2);
            setCrdInt(314, scanDensity);
            setCrdInt(313, decodeTimeout * 100);
            DecoderLog.v(CD_LOG, "Starting decode");
            //Individual Source Scan Density Setting
            if (decoderResolution == DecoderResolution.Resolution_1920x1080 || decoderResolution ==
                    DecoderResolution.Resolution_3840x2160) {
                // Density is 50 per divisor step, doubled for 1920x1080 and 3840x2160. A zero
                // divisor or multi-code mode keeps the base value of 50 or 100.
                if (decodeDivisor == 0 || multiCodeMode) {
                    setScanDensity(50 * 2);
                } else {
                    setScanDensity(50 * 2 * decodeDivisor);
                }
            } else {
                if (decodeDivisor == 0 || multiCodeMode) {
                    setScanDensity(50);
                } else {
                    setScanDensity(50 * decodeDivisor);
                }
            }

            // Rendered before decoding, so a captured image shows the frame as sent to the engine
            // together with the previous decode time.
            if (imageCaptureEnabled && decodeTimeout >= 2) {
                decodedBitmap = renderBitmap(data, width, height, lastDecodeTimeMs);
            }
            // decodeIdle is closed only around the native decode, so other code can wait for the
            // engine to become idle.
            decodeIdle.close();
            if (!multiDecodeEnabled) {
                initMulti(decodeDivisor);
                decodeReturn = decodeMulti(0);
            } else {
                initMulti(decodeDivisor);
                decodeReturn = decodeMulti(decodeDivisor);
            }
            decodeIdle.open();

            DecoderLog.d(CD_LOG, "CRD_DecodeMulti returns - " + decodeReturn);
        }

        // No-camera frames use base density 100 scaled by the divisor and always decode with the
        // divisor as index.
        if (isNoCamera()) {
            //Individual Source Scan Density Setting
            if (decodeDivisor == 0) {
                setScanDensity(100);
            } else {
                setScanDensity(100 * decodeDivisor);
            }
            decodeIdle.close();
            initMulti(decodeDivisor);
            decodeReturn = decodeMulti(decodeDivisor);
            decodeIdle.open();
        }

        // Drops the result if stopDecoding ran during the native call; frameRequested stays at 0,
        // so no new frame is requested either.
        if (!decodingEnabled && !isNoCamera()) {
            return;
        }

        lastDecodeStatus = decodeReturn;
        long decodeTime = System.currentTimeMillis() - decodeStartTimeMs;
        DecoderLog.v(CD_LOG, "Decode time " + decodeTime + " ms");
        DecoderLog.v(CD_LOG, "Decode successful status code " + decodeReturn);
        if (!isNoCamera()) {
            lastDecodeTimeMs = decodeTime;
        }

        // Statuses 1..899 are successes and also give the number of results to read; 3 means
        // results 0, 1 and 2.
        final boolean isDecodeSuccessful = decodeReturn > 0 && decodeReturn < 900;

        if (isDecodeSuccessful) {

            DecoderLog.v(CD_LOG, "Decode successful");
            successfulDecodes += 1;
            // handleDecodeResults returns true for any positive count, filtered duplicates
            // included, so the success path always returns here after re-arming the frame request
            // and resetting afRetryCount.
            if (handleDecodeResults(data, width, height, decodeReturn)) {
                if (!isNoCamera()) {
                    frameRequested = 1;
                    afRetryCount = 0;
                }
                return;
            }

        } else if (decodeReturn == 999) {
            // Status 999 and statuses 900 to 906 are logged by name. Only no-camera callers get a
            // stop notification; camera mode just re-arms frameRequested below.
            DecoderLog.v(CD_LOG, "DECODE_QUIT");
            if (isNoCamera()) {
                notifyDecodeStopped();
            }
        } else if (decodeReturn == 900) {
            Log.e(CD_LOG, "ERR_INVALID_HANDLE");
            if (isNoCamera()) {
                notifyDecodeStopped();
            }
        } else if (decodeReturn == 901) {
            Log.e(CD_LOG, "ERR_INSUFFICIENT_MEMORY");
            if (isNoCamera()) {
                notifyDecodeStopped();
            }
        } else if (decodeReturn == 902) {
            Log.e(CD_LOG, "ERR_INVALID_PROPERTY");
            if (isNoCamera()) {
                notifyDecodeStopped();
            }
        } else if (decodeReturn == 903) {
            Log.e(CD_LOG, "ERR_INVALID_VALUE");
            if (isNoCamera()) {
                notifyDecodeStopped();
            }
        } else if (decodeReturn == 904) {
            Log.e(CD_LOG, "ERR_RESERVED_1");
            if (isNoCamera()) {
                notifyDecodeStopped();
            }
        } else if (decodeReturn == 905) {
            Log.e(CD_LOG, "ERR_NO_SYMBOLOGY_ENABLED");
            if (isNoCamera()) {
                notifyDecodeStopped();
            }
        } else if (decodeReturn == 906) {
            Log.e(CD_LOG, "ERR_MULTICODE_UNSUPPORTED");
            if (isNoCamera()) {
                notifyDecodeStopped();
            }
        } else {
            boolean noCamera = isNoCamera();
            if (decodeReturn == 0) {
                // The 10x10 probe frame does not stop decoding
                if (noCamera && width != 10 && height != 10) {
                    notifyDecodeStopped();
                }
                DecoderLog.v(CD_LOG, "SEARCH_COMPLETED");
            } else if (noCamera) {
                notifyDecodeStopped();
            }
        }

        // Re-arms the handshake so the next preview frame is copied and posted.
        if (!isNoCamera()) {
            frameRequested = 1;
        }
    }

    /**
     * Reads length results from the engine by instance index and turns each into text and
     * symbology; in camera mode it also reads eight box values. License and key barcodes go to the
     * license code, multi-code mode collects distinct texts, and other camera results record their
     * box. Afterwards either a complete multi-code set is reported, or, unless the last text is a
     * duplicate, feedback plays and the listener gets the results.
     */
    private boolean handleDecodeResults(ByteBuffer data, int width, int height, int length) {
        BarcodeResult symbology = DecoderUtils.barcodeResultFromCodeId(0);
        String[] multiDecodedStrings = new String[length];
        BarcodeResult[] symbologyStrings = new BarcodeResult[length];
        // With image capture on, decoding stops at the first read so the labelled frame stays as
        // decodedBitmap.
        if (imageCaptureEnabled) {
            stopDecoding();
        }
        if (barcodeBoxes.size() > 0) {
            barcodeBoxes.clear();
        }
        String barcodeString = "";
        int[] indexes = null;
        boolean useCodeId = false;
        // Each pass allocates a fresh indexes array, so after the loop indexes and barcodeString
        // belong to the last result.
        for (int i = 0; i < length; i++) {
            indexes = new int[8];
            // Attribute 403 gives the result length and 404 its bytes, both read for instance i.
            int resultLength = getMultiInt(403, i);
            DecoderLog.v(CD_LOG, "Barcode result length " + resultLength);
            barcodeString = DecoderUtils.decodeString(getMulti2Bytes(404, resultLength, i), charset);
            multiDecodedStrings[i] = barcodeString;

            if (!isNoCamera()) {
                // Attribute 400 holds eight 32-bit values; each group of four bytes goes to
                // DecoderUtils.toInt with its last byte first.
                byte[] indexBytes = getMulti2Bytes(400, 8 * 4, i);
                int offset = 0;
                for (int j = 0; j < 8; j++) {
                    indexes[j] = DecoderUtils.toInt(indexBytes[offset + 3], indexBytes[offset + 2],
                            indexBytes[offset + 1], indexBytes[offset]);
                    offset += 4;
                }
            }

            // Attribute 402 gives a symbology type; when it is 0, the code id from attribute 412
            // is used instead.
            int symbologyId = getMultiInt(402, i);
            useCodeId = false;
            if (symbologyId == 0) {
                symbologyId = getMultiInt(412, i);
                useCodeId = true;
            }
            if (!useCodeId) {
                symbology = DecoderUtils.barcodeResultFromType(symbologyId);
            } else {
                symbology = DecoderUtils.barcodeResultFromCodeId(symbologyId);
                if (isNoCamera()) {
                    useCodeId = false;
                }
            }

            // Re-renders the frame with the text, the symbology name and the previous decode time,
            // for a later capture.
            if (!isNoCamera() && imageCaptureEnabled && decodeTimeout >= 2) {
                decodedBitmap = renderBitmapWithLabels(data, width, height, lastDecodeTimeMs, barcodeString, formatBarcodeResult(symbology));
            }
            DecoderLog.d(CD_LOG, "Calling receivedDecodedData(" + barcodeString + ", " + symbology + ")");
            symbologyStrings[i] = symbology;

            // Read error code 101 marks key strings and license barcodes
            if (getMultiInt(420, i) == 101) {
                if (barcodeString.contains(" ")) {
                    DecoderUtils.processKeyString(context, barcodeString);
                } else if (barcodeString.contains("CDSDKLIC\"")) {
                    stopDecoding();
                    pendingLicenseUpdate = true;
                    String licenseString = DecoderUtils.extractLicense(context, barcodeString);
                    activateLicense(licenseString);
                }
            } else if (multiCodeMode) {
                // A result is added only in camera mode, only while below the target and only when
                // its text is new; each accepted result reports the running count to onProgress.
                if (!isNoCamera() && (multiResults.size() < multiCodeCount) && (multiTexts.size() < multiCodeCount)
                        && multiTexts.add(barcodeString)) {
                    multiResults.add(symbology);
                    if (decodeCallback != null) {
                        decodeCallback.onProgress(multiResults.size());
                    }
                }
            } else if (!isNoCamera()) {
                barcodeBoxes.add(indexes);
            }
        }

        // Perform actions
        if (multiCodeMode) {
            // Reports only when exactly multiCodeCount distinct texts are held; the collections
            // are cleared only if a listener received them.
            if (!isNoCamera() && (multiResults.size() == multiCodeCount)
                    && (multiTexts.size() == multiCodeCount)) {
                playFeedback();
                vibrateOnDecode();
                if (decodeCallback != null) {
                    decodeCallback.onSettingsChanged(multiTexts.toArray(new String[0]), multiResults.toArray(new BarcodeResult[0]));
                    multiTexts.clear();
                    multiResults.clear();
                }
            }
        } else {
            // Duplicate checking uses only the last result's text and symbology and skips feedback
            // and callbacks; the caller still treats it as a success.
            if (!isNoCamera()) {
                if (isDuplicateResult(barcodeString, symbology)) {
                    return true;
                }
            }
            playFeedback();
            vibrateOnDecode();
            if (decodeCallback != null) {
                // A single result goes to onSettingChanged, plus its eight box values in camera
                // mode; several results go together to onSettingsChanged.
                if (length == 1) {
                    decodeCallback.onSettingChanged(barcodeString, symbology);
                    if (!isNoCamera()) {
                        decodeCallback.onIndicesChanged(indexes);
                    }
                } else {
                    decodeCallback.onSettingsChanged(multiDecodedStrings, symbologyStrings);
                }
                // captureCurrentImage saves only when capture is enabled; otherwise it logs an
                // error.
                if (!isNoCamera()) {
                    captureCurrentImage();
                }
            }
        }
        return length > 0;
    }


    /**
     * Legacy camera path. It opens the camera on the background thread, shows frames through a
     * SurfaceView, and copies the luminance bytes of each requested NV21 frame for the decode
     * thread. cameraLock serialises parameter changes, frame copying, opening and release.
     */
    private class Camera1Controller implements Camera.PreviewCallback, MediaController {

        /**
         * Guards camera and its parameters across the main, background and preview-callback
         * threads.
         */
        private final Object cameraLock = new Object();
        private Camera camera;
        private Camera1Preview cameraPreview;
        private int cameraId;
        private List<String> supportedFlashModes;
        private List<String> supportedFocusModes = null;
        private boolean autoFocusRunning = false;
        private byte[] previewBytes;
        /**
         * Direct buffer of width*height bytes that decodeFrame reads; it is reused while the
         * preview size stays the same.
         */
        private ByteBuffer previewBuffer;


        /**
         * SurfaceView whose surface lifecycle drives the preview: creation may start a pending
         * preview, destruction stops it, and onMeasure enlarges the view to keep the camera aspect
         * ratio.
         */
        public class Camera1Preview extends SurfaceView implements SurfaceHolder.Callback {
            private Camera1Preview(Context context) {
                super(context);

                DecoderLog.d("CDL.CameraPreview", "CameraPreview(Context)");

                // Stores the holder in the outer field so play() can attach the camera to it.
                previewHolder = getHolder();
                previewHolder.addCallback(this);
                previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                DecoderLog.d("CDL.CameraPreview", "surfaceCreated()");
                // Marks the surface ready before restarting, because play() starts the preview
                // only when surfaceReady is true.
                surfaceReady = true;
                restartPreviewIfReady();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                DecoderLog.d("CDL.CameraPreview", "surfaceChanged(" + width + ", " + height + ")");

                int rotation = getPosition();

                // Orientation is applied again on every surface change; a missing camera is only
                // logged.
                try {
                    camera.setDisplayOrientation(rotation);
                } catch (Exception e) {
                    Log.e("CDL.CameraPreview", "setDisplayOrientation() is called on a null Camera1 object");
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                DecoderLog.d("CDL.CameraPreview", "surfaceDestroyed");
                // The preview must stop once the surface is gone; synchronousStop decides whether
                // that happens inline or is posted.
                surfaceReady = false;
                setMuted(synchronousStop);
            }

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                DecoderLog.d("CDL.CameraPreview", "onMeasure()");
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // Scales the view so the camera image covers the measured area at its own aspect,
                // then shifts it by half the overflow to center it. Example: measured 1080x2000
                // and image 1280x720 at rotation 90 give scaledHeight 1440000 against scaledWidth
                // 1382400, so the view becomes 1125x2000 and moves -22.5 px in x.
                final int measuredWidth = getMeasuredWidth();
                final int measuredHeight = getMeasuredHeight();
                DecoderLog.d("CDL.CameraPreview", "onMeasure(): super-measured size: " + measuredWidth + " x " + measuredHeight);
                Size2 cameraImageSize = cameraController.getSize();
                if (cameraImageSize != null) {
                    int imageWidth = cameraImageSize.width;
                    int imageHeight = cameraImageSize.height;
                    final int rotation = getPosition();
                    // For rotations other than 90 and 270, width and height are swapped before the
                    // comparison.
                    if (rotation != 90 && rotation != 270) {
                        int tempWidth = imageWidth;
                        imageWidth = imageHeight;
                        imageHeight = tempWidth;
                    }
                    DecoderLog.d("CDL.CameraPreview", "onMeasure(): camera image size: " + imageHeight + " x " + imageWidth);
                    int scaledWidth = measuredWidth * imageWidth;
                    int scaledHeight = measuredHeight * imageHeight;
                    final int width;
                    final int height;
                    if (scaledWidth < scaledHeight) {
                        width = scaledHeight / imageWidth;
                        height = measuredHeight;
                    } else {
                        height = scaledWidth / imageHeight;
                        width = measuredWidth;
                    }
                    setMeasuredDimension(width, height);
                    DecoderLog.d("CDL.CameraPreview", "onMeasure: window final size: " + width + " x " + height);
                    float xOffset = (measuredWidth - width) / 2.0f;
                    float yOffset = (measuredHeight - height) / 2.0f;
                    DecoderLog.d("CDL.CameraPreview", String.format(Locale.getDefault(), "onMeasure: offset %f %f", xOffset, yOffset));

                    setTranslationX(xOffset);
                    setTranslationY(yOffset);
                }
            }
        }

        /**
         * Applies the mode under cameraLock and immediately tries an auto-focus pass; any
         * exception, such as an unsupported mode, returns false.
         */
        private boolean setFocusMode(String focusMode) {
            try {
                synchronized (cameraLock) {
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFocusMode(focusMode);
                    camera.setParameters(parameters);
                    startAutoFocus();
                    return true;
                }
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in setFocusMode(" + focusMode + "): " + e);
                return false;
            }
        }

        /**
         * Sets stabilization only where the camera supports it; the parameters are written back in
         * either case.
         */
        private void setVideoStabilization(boolean enable) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.isVideoStabilizationSupported()) {
                    parameters.setVideoStabilization(enable);
                }
                camera.setParameters(parameters);
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in setEIS(" + enable + "): " + e);
            }
        }

        /**
         * Vendor parameter keys. "ois" is set only when "ois-supported" reads "true"; a missing
         * key throws inside the try and is only logged.
         */
        private void setOis(boolean enable) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.get("ois-supported").equals("true")) {
                    if (enable) {
                        parameters.set("ois", "still");
                    } else {
                        parameters.set("ois", 0);
                    }
                }
                camera.setParameters(parameters);
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in setOIS(" + enable + "): " + e);
            }
        }

        /**
         * ZSL is set only when the camera lists "zsl-values".
         */
        private void setZsl(boolean enable) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.get("zsl-values") != null) {
                    parameters.set("zsl", enable ? "on" : "off");
                }
                camera.setParameters(parameters);
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in setZSL(" + enable + "): " + e);
            }
        }

        /**
         * Applies vendor parameters for the models DeviceModels flags: phase AF on, spot metering
         * when metering or exposure values are listed, and denoise off. Then it sets stabilization
         * and OIS per model and turns ZSL on.
         */
        private void setGalaxyParameters() {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.get("phase-af-values") != null && !parameters.get("phase-af").equals("on")) {
                    parameters.set("phase-af", "on");
                }
                if ((parameters.get("metering-values") != null && !parameters.get("metering-values").isEmpty()
                        || parameters.get("auto-exposure-values") != null
                        && !parameters.get("auto-exposure-values").isEmpty())
                        && !parameters.get("metering").equals("spot")) {
                    parameters.set("metering", "spot");
                }
                if (parameters.get("denoise-values") != null && !parameters.get("denoise-values").isEmpty()
                        && !parameters.get("denoise").equals("denoise-off")) {
                    parameters.set("denoise", "denoise-off");
                }
                boolean newEnabled = DeviceModels.isSamsungG930Family();
                if (newEnabled) {
                    setVideoStabilization(false);
                    setOis(false);
                } else {
                    setVideoStabilization(false);
                    setOis(true);
                }
                setZsl(true);
                camera.setParameters(parameters);
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in setGalaxyParameters(): " + e);
            }
        }

        /**
         * Camera1 areas use the -1000..1000 coordinate space, so (-250,-250,250,250) covers the
         * central quarter of each dimension; it is applied only when the camera supports focus
         * areas.
         */
        private void setCenterFocus() {
            ArrayList<Camera.Area> focusAreas = new ArrayList<>();
            Rect centerArea = new Rect(-250, -250, 250, 250);
            focusAreas.add(new Camera.Area(centerArea, 1));

            try {
                Camera.Parameters cameraParameters = camera.getParameters();
                if (cameraParameters.getMaxNumFocusAreas() > 0) {
                    cameraParameters.setFocusAreas(focusAreas);
                }
                camera.setParameters(cameraParameters);
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in setCenterFocus(): " + e);
            }
        }

        /**
         * Same central region as setCenterFocus, used for metering when the camera supports
         * metering areas.
         */
        private void setCenterMetering() {
            ArrayList<Camera.Area> focusAreas = new ArrayList<>();
            Rect centerArea = new Rect(-250, -250, 250, 250);
            focusAreas.add(new Camera.Area(centerArea, 1));

            try {
                Camera.Parameters cameraParameters = camera.getParameters();
                if (cameraParameters.getMaxNumMeteringAreas() > 0) {
                    cameraParameters.setMeteringAreas(focusAreas);
                }
                camera.setParameters(cameraParameters);
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in setCenterMetering(): " + e);
            }
        }

        private Runnable autoFocusRunnable = new Runnable() {
            @Override
            public void run() {
                DecoderLog.d(CD_LOG_CAMERA_1, "doAutoFocus.run()");
                startAutoFocus();
            }
        };

        /**
         * After each focus pass, schedules the next one autoFocusDelayMs later when
         * autoFocusOnTrigger is set, giving a repeating cycle, 500 ms by default.
         */
        Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                autoFocusRunning = false;
                DecoderLog.d(CD_LOG_CAMERA_1, "onAutoFocus(success " + success + ")");
                if (autoFocusOnTrigger) {
                    postToBackgroundDelayed(autoFocusRunnable, autoFocusDelayMs);
                }
            }
        };

        /**
         * Returns null when the parameters cannot be read, and startAutoFocus treats that as not
         * auto.
         */
        private String getCurrentFocusMode() {
            try {
                Camera.Parameters cameraParameters = camera.getParameters();
                return cameraParameters.getFocusMode();
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * autoFocus starts only when the camera is open, in FOCUS_MODE_AUTO and previewing;
         * autoFocusRunning lets setMuted cancel a pass in progress.
         */
        private void startAutoFocus() {
            DecoderLog.d(CD_LOG_CAMERA_1, "startAutoFocus() mCamera=" + camera + " mFocusMode=" + String.valueOf(focusMode) + " mPreviewStarted=" + previewStarted);
            if (camera != null && Camera.Parameters.FOCUS_MODE_AUTO.equals(getCurrentFocusMode()) && previewStarted) {
                try {
                    DecoderLog.d(CD_LOG_CAMERA_1, "mCamera.autoFocus(autoFocusCallback)");
                    camera.autoFocus(autoFocusCallback);
                    autoFocusRunning = true;
                } catch (Exception e) {
                    Log.e(CD_LOG_CAMERA_1, "mCamera.autoFocus(autoFocusCallback): " + e);
                }
            } else {
                DecoderLog.d(CD_LOG_CAMERA_1, "Skipping mCamera.autoFocus(autoFocusCallback)");
            }
        }

        /**
         * Reallocates only when the frame area changes; the length of previewBytes tracks the
         * current area.
         */
        private void allocatePreviewBuffers(int width, int height) {
            int planeLength = width * height;
            long start = System.currentTimeMillis();
            if (previewBytes == null || previewBytes.length != planeLength) {
                previewBytes = new byte[planeLength];
                previewBuffer = ByteBuffer.allocateDirect(planeLength);
            }
            final long elapsed = System.currentTimeMillis() - start;
            DecoderLog.v(CD_LOG_CAMERA_1, "Allocation time " + elapsed + " ms");
        }

        /**
         * Runs under cameraLock from onPreviewFrame. Only when frameRequested is 1 are the first
         * width*height bytes, the NV21 luminance plane, copied and a decode posted, so frames that
         * arrive while a decode is pending are skipped.
         */
        void processPreviewBytes(byte bytes[]) {
            DecoderLog.v(CD_LOG_CAMERA_1, "onPreviewFrame2()");
            if (!decodingEnabled) {
                DecoderLog.v(CD_LOG_CAMERA_1, "onPreviewFrame2 dropping frame while decoding is disabled");
                return;
            }


            long start = System.currentTimeMillis();
            // The size is read from the live parameters for each frame, so a resolution change
            // reaches allocatePreviewBuffers.
            Camera.Size size = camera.getParameters().getPreviewSize();
            final int width = size.width;
            final int height = size.height;
            allocatePreviewBuffers(width, height);

            if (frameRequested == 1) {
                previewBuffer.rewind();
                previewBuffer.put(bytes, 0, width * height);
                previewBuffer.rewind();
            }

            long elapsed = System.currentTimeMillis() - start;
            DecoderLog.v(CD_LOG_CAMERA_1, "NV21 to grayscale conversion time " + elapsed + " ms");

            // Checked again after the copy, because stopDecoding may have run on another thread in
            // the meantime.
            if (!decodingEnabled) {
                DecoderLog.v(CD_LOG_CAMERA_1, "onPreviewFrame2 dropping frame while decoding is disabled");
                return;
            }

            if (frameRequested == 1) {
                frameRequested = 0;


                // Focus retries: once 20 frames have passed without a successful read, every
                // posted frame forces auto mode and starts a pass, until a read resets
                // afRetryCount.
                if (periodicAutoFocus) {
                    if (afRetryCount >= 20) {
                        setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        autoFocusRunnable.run();
                    }
                    afRetryCount++;
                } else if (autoFocusOnTrigger) {
                    setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    autoFocusRunnable.run();
                }

                // The width is passed as both width and row stride, since the luminance bytes are
                // packed.
                decodeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        decodeFrame(previewBuffer, width, height, width);
                    }
                });
            }
        }

        @Override
        public void onPreviewFrame(byte[] bytes, Camera camera) {
            DecoderLog.v(CD_LOG_CAMERA_1, "onPreviewFrame()");

            // Frames from any camera other than the current one are ignored, such as callbacks
            // still pending from a released camera.
            if (camera != this.camera) {
                Log.e(CD_LOG_CAMERA_1, "Got preview frame for wrong camera!");
                return;
            }

            if (!decodingEnabled) {
                DecoderLog.v(CD_LOG_CAMERA_1, "onPreviewFrame(): Dropping frame while decoding is disabled");
                return;
            }

            try {
                synchronized (cameraLock) {
                    processPreviewBytes(bytes);
                }

            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in onPreviewFrame:", e);
            }
        }

        /**
         * setSize applies a focus mode. It opens the camera if needed, uses plain auto focus when
         * autoFocusOnTrigger is set, and for Focus_Auto tries continuous picture, then continuous
         * video. Focus_Fix and unsupported modes return false and leave focusMode unchanged.
         */
        @Override
        public boolean setSize(FocusMode focus) {
            DecoderLog.d(CD_LOG_CAMERA_1, "setFocus(" + focus + ")");
            if (!cameraController.isLooping()) {
                return false;
            }

            try {
                if (autoFocusOnTrigger) {
                    DecoderLog.d(CD_LOG_CAMERA_1, "setFocusMode(FOCUS_MODE_AUTO)");
                    setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    focusMode = focus;
                    return true;
                }
                switch (focus) {
                    case Focus_Auto:
                        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            DecoderLog.d(CD_LOG_CAMERA_1, "setFocusMode(FOCUS_MODE_CONTINUOUS_PICTURE)");
                            if (setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                                focusMode = focus;
                                return true;
                            }
                        }
                        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                            DecoderLog.d(CD_LOG_CAMERA_1, "setFocusMode(FOCUS_MODE_CONTINUOUS_VIDEO)");
                            if (setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                                focusMode = focus;
                                return true;
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "setFocus: " + e);
                return false;
            }
        }

        /**
         * Starts the preview: opens the camera, attaches the surface and orientation and applies
         * zoom. Once the surface exists it starts the preview and reapplies torch, focus, white
         * balance and clamped exposure compensation. Without a surface it only prepares, and
         * surfaceCreated later calls back through restartPreviewIfReady.
         */
        @Override
        public void play() {
            DecoderLog.d(CD_LOG_CAMERA_1, "startCameraPreview()");

            // Recorded before any check, so a later surface callback knows that a preview was
            // requested.
            cameraRunning = true;

            if (previewStarted) {
                DecoderLog.d(CD_LOG_CAMERA_1, "startCameraPreview() preview already started");
                return;
            }

            try {
                if (!isLooping()) {
                    return;
                }

                synchronized (cameraLock) {
                    DecoderLog.d(CD_LOG_CAMERA_1, "mHolder " + previewHolder);
                    DecoderLog.d(CD_LOG_CAMERA_1, "mSurfaceCreated " + surfaceReady);
                    if (previewHolder != null && surfaceReady) {
                        DecoderLog.d(CD_LOG_CAMERA_1, "mCamera.setPreviewDisplay(mHolder)");
                        camera.setPreviewDisplay(previewHolder);
                    }

                    int rotation = getPosition();
                    DecoderLog.d(CD_LOG_CAMERA_1, "mCamera.setDisplayOrientation(" + rotation + ")");
                    camera.setDisplayOrientation(rotation);
                    Log.i("Camera Running", "Camera1");

                    setZoom(zoomEnabled, zoomFactor);

                    if (surfaceReady) {
                        DecoderLog.d(CD_LOG_CAMERA_1, "mCamera.startPreview()");
                        camera.startPreview();
                        previewStarted = true;
                        setVisible(torchOn);
                        setSize(focusMode);
                        setWhiteBalance(whiteBalanceEnabled, whiteBalanceMode);
                        if (!fixedExposureEnabled) {
                            // Clamped into the device range: with a range of -12..12, a stored 20
                            // becomes 12 and -30 becomes -12.
                            exposureCompensation = prefs.getInt("custom_exposure_comp_val", 0);
                            if (exposureCompensation >= getExposureCompensationRange()[1]) {
                                exposureCompensation = getExposureCompensationRange()[1];
                            } else if (exposureCompensation <= getExposureCompensationRange()[0]) {
                                exposureCompensation = getExposureCompensationRange()[0];
                            }
                            setExposureCompensation();
                        }
                    }
                    // The known-issue model already got the callback when the camera opened, and
                    // keeps it across preview stops.
                    if (!DeviceModels.isNexus5WithKnownIssue()) {
                        DecoderLog.d(CD_LOG_CAMERA_1, "mCamera.setPreviewCallback(this)");
                        camera.setPreviewCallback(this);
                    }
                }

            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "startCameraPreview: " + e);
            }
        }

        /**
         * Turns decoding off, blocks frame copies and discards decode tasks still queued.
         */
        @Override
        public void stop() {
            frameRequested = 0;
            decodingEnabled = false;
            if (decodeHandler != null) {
                decodeHandler.removeCallbacksAndMessages(null);
            }
        }


        /**
         * pause enables decoding: it allows the next frame to be copied and starts the decode
         * thread on first use.
         */
        @Override
        public void pause() {
            decodingEnabled = true;
            frameRequested = 1;
            if (decodeHandler == null) {
                startDecodeThread();
            }
        }

        /**
         * Opens the camera if needed; returns null when it cannot, or when reading the parameters
         * fails.
         */
        @Override
        public Size2 getSize() {
            if (!isLooping()) {
                return null;
            }

            try {
                Camera.Parameters params = camera.getParameters();
                Camera.Size size = params.getPreviewSize();

                return new Size2(size.width, size.height);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public View getView() {
            if (cameraPreview == null) {
                cameraPreview = new Camera1Preview(context);
            }
            return cameraPreview;
        }

        /**
         * Returns the angle the camera output must be turned for the display. Back cameras use
         * (sensor - display + 360) % 360, so sensor 90 at display 90 gives 0. Front cameras mirror
         * it with (360 - (sensor + display) % 360) % 360, so 270 at display 0 gives 90.
         */
        @Override
        public int getPosition() {

            // Get screen orientation
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            if (wm == null) {
                return 0;
            }
            int displayRotation;
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    displayRotation = 90;
                    break;
                case Surface.ROTATION_180:
                    displayRotation = 180;
                    break;
                case Surface.ROTATION_270:
                    displayRotation = 270;
                    break;
                case Surface.ROTATION_0:
                default:
                    displayRotation = 0;
                    break;
            }

            // Reads the orientation of the camera last opened, through cameraId.
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);

            DecoderLog.d(CD_LOG_CAMERA_1, "Camera rotation " + cameraInfo.orientation);
            DecoderLog.d(CD_LOG_CAMERA_1, "Display rotation " + displayRotation);

            int rotation;
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {     // For front facing Camera1, you do (360 - result).
                rotation = (cameraInfo.orientation + displayRotation) % 360;
                rotation = (360 - rotation) % 360;
                return rotation;
            } else {  // back-facing
                rotation = (cameraInfo.orientation - displayRotation + 360) % 360;
                return rotation;
            }
        }

        /**
         * Stores the resolution even with no open camera, so openCameraSynchronous applies it
         * later. Otherwise it picks the closest supported preview size and records it as
         * previewWidth, previewHeight and previewSize. The picture size is set in its own try, so
         * a failure there does not undo the preview size.
         */
        public void setDecoderResolution(DecoderResolution decoderResolution) {
            DecoderLog.d(CD_LOG_CAMERA_1, "setDecoderResolution(" + decoderResolution + ")");
            BarcodeDecoder.this.decoderResolution = decoderResolution;

            Camera camera = this.camera;
            if (camera == null) {
                return;
            }
            try {
                Size2 demandedSize = DecoderUtils.resolutionToSize(decoderResolution);

                Size2 bestSize = DecoderUtils.getBestPreviewSize(camera, demandedSize.width, demandedSize.height);

                // No match: the demanded size is recorded, but the camera keeps its current
                // preview size.
                if (bestSize == null) {
                    DecoderLog.d(CD_LOG_CAMERA_1, "Could not retreive best size in setDecoderResolution");
                    previewHeight = demandedSize.height;
                    previewWidth = demandedSize.width;
                    return;
                }
                previewWidth = bestSize.width;
                previewHeight = bestSize.height;

                Camera.Parameters parameters = camera.getParameters();
                DecoderLog.d(CD_LOG_CAMERA_1, "p.setPreviewSize(" + bestSize.width + ", " + bestSize.height + ")");
                parameters.setPreviewSize(bestSize.width, bestSize.height);
                BarcodeDecoder.this.previewSize = bestSize;
                camera.setParameters(parameters);

                try {
                    parameters.setPictureSize(bestSize.width, bestSize.height);
                    camera.setParameters(parameters);
                } catch (Exception e) {
                    Log.e(CD_LOG_CAMERA_1, "Could not set picture size to match preview size: " + e);
                }
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "setDecoderResolution(" + decoderResolution + "):" + e);
            }
        }

        /**
         * Stops the preview, then under cameraLock releases the camera and clears both references.
         * cameraClosed is opened again after the release, or at once when no camera was held.
         */
        void releaseCameraSynchronous() {
            DecoderLog.d(CD_LOG_CAMERA_1, "releaseCameraSynchronous()");
            try {
                stopCameraPreviewSynchronous();

                synchronized (cameraLock) {
                    if (camera == null) {
                        DecoderLog.d(CD_LOG_CAMERA_1, "releaseCamera(): camera already closed");
                        cameraClosed.open();
                        return;
                    }

                    // Only allow new surfaces to be created after we've closed the
                    // old camera object.
                    cameraClosed.close();

                    // On the known-issue model the callback stays registered through preview stops
                    // and is removed only here.
                    if (DeviceModels.isNexus5WithKnownIssue()) {
                        DecoderLog.d(CD_LOG_CAMERA_1, "mCamera.setPreviewCallback(null)");
                        camera.setPreviewCallback(null);
                    }

                    DecoderLog.d(CD_LOG_CAMERA_1, "mCamera.release()");
                    camera.release();
                    camera = null;
                    legacyCamera = null;
                    cameraClosed.open();
                }
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in releaseCameraSynchronous(): " + e);
            }
        }

        /**
         * setLooping releases the camera. A 1 ms wait on cameraClosed shows whether a release is
         * already pending, and if so it returns. Otherwise it closes the condition so openers
         * wait, then releases inline when the argument is true or on the background thread when it
         * is false.
         */
        @Override
        public void setLooping(boolean releaseCamera) {
            DecoderLog.d(CD_LOG_CAMERA_1, "releaseCamera(synchronous " + releaseCamera + ")");
            if (camera == null) {
                DecoderLog.d(CD_LOG_CAMERA_1, "releaseCamera(): camera already closed");
                cameraClosed.open();
                return;
            }

            if (!cameraClosed.block(1)) {
                DecoderLog.d(CD_LOG_CAMERA_1, "releaseCamera(): releaseCamera() already pending");
                return;
            }

            // Only allow new surfaces to be created after we've closed the
            // old camera object.
            cameraClosed.close();
            if (releaseCamera) {
                releaseCameraSynchronous();
            } else {
                postToBackground(new Runnable() {
                    @Override
                    public void run() {
                        releaseCameraSynchronous();
                    }
                });
            }
        }

        /**
         * Decides whether stopping the preview also releases the camera: false only for three
         * model and version cases matched through Build.MODEL, true for every other device.
         */
        private boolean isLegacyDevice() {
            if (Build.MODEL.equals("Nexus 5") && Build.VERSION.SDK_INT >= Build.VERSION_CODES
                    .LOLLIPOP_MR1) {
                return true;
            } else if (Build.MODEL.equals("Nexus 5") && Build.VERSION.SDK_INT <= Build.VERSION_CODES
                    .LOLLIPOP) {
                return false;
            } else if (Build.MODEL.equals("SAMSUNG-SM-G900A")) {
                return false;
            } else if (Build.MODEL.equals("SAMSUNG-SM-G920A")) {
                return false;
            } else if (Build.MODEL.equals("HP Pro Slate 8")) {
                return true;
            }

            return true;
        }

        /**
         * Detaches the preview callback before stopPreview so no frame arrives for a stopped
         * preview, except on the known-issue model, which keeps its callback until release.
         */
        private void stopCameraPreviewSynchronous() {
            DecoderLog.d(CD_LOG_CAMERA_1, "stopCameraPreviewSynchronous()");
            try {
                synchronized (cameraLock) {
                    if (camera == null) {
                        Log.e(CD_LOG_CAMERA_1, "stopCameraPreviewSynchronous(): mCamera is null!");
                        return;
                    }

                    if (!DeviceModels.isNexus5WithKnownIssue()) {
                        DecoderLog.d(CD_LOG_CAMERA_1, "mCamera.setPreviewCallback(null)");
                        camera.setPreviewCallback(null);
                    }

                    DecoderLog.d(CD_LOG_CAMERA_1, "mCamera.stopPreview()");
                    camera.stopPreview();
                    autoFocusRunning = false;
                }
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in stopCameraPreviewSynchronous():", e);
            }
        }

        /**
         * setMuted stops the preview. It clears cameraRunning even when nothing runs, turns the
         * torch off and cancels a running focus pass, then stops the preview inline or on the
         * background thread. Where isLegacyDevice is true it also releases the camera.
         */
        @Override
        public void setMuted(boolean releaseCamera) {
            DecoderLog.d(CD_LOG_CAMERA_1, "stopCameraPreview(synchronous " + releaseCamera + ")");
            cameraRunning = false;
            if (camera == null || !previewStarted) {
                DecoderLog.d(CD_LOG_CAMERA_1, "stopCameraPreview(): Preview is already stopped");
                return;
            }

            setVisible(false);

            previewStarted = false;
            if (autoFocusRunning) {
                camera.cancelAutoFocus();
                DecoderLog.d(CD_LOG_CAMERA_1, "cancelled auto focus");
            }

            try {
                if (releaseCamera) {
                    stopCameraPreviewSynchronous();
                } else {
                    postToBackground(new Runnable() {
                        @Override

                        public void run() {
                            stopCameraPreviewSynchronous();
                        }
                    });
                }
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in stopCameraPreview(): " + e);
            }

            if (isLegacyDevice()) {
                setLooping(releaseCamera);
            }
        }

        /**
         * isLooping opens the camera and reports whether it is open. It waits up to 5 s for a
         * pending release, then opens on the background thread and waits up to 5 s more. When
         * called on that thread itself it opens directly, since posting and waiting there would
         * block the very thread that has to do the opening.
         */
        @Override
        public synchronized boolean isLooping() {
            DecoderLog.d(CD_LOG_CAMERA_1, "openCamera()");

            // Wait for a possibly pending release
            if (!cameraClosed.block(5000)) {
                Log.e(CD_LOG_CAMERA_1, "openCamera(): Timeout waiting for camera to close!");
            }

            if (camera != null) {
                return true;// Already open
            }

            if (Thread.currentThread() == backgroundThread) {
                Log.w(CD_LOG_CAMERA_1, "openCamera() called on background thread!");
                return openCameraSynchronous();
            }

            final CountDownLatch latch = new CountDownLatch(1);
            final boolean[] success = new boolean[1];

            postToBackground(new Runnable() {
                @Override
                public void run() {
                    success[0] = openCameraSynchronous();
                    latch.countDown();
                }
            });

            DecoderLog.d(CD_LOG_CAMERA_1, "Waiting for camera to open...");
            try {
                // Success is judged by success[0] and camera, so an open still running after 5 s
                // counts as a failure.
                latch.await(5000, TimeUnit.MILLISECONDS);
                if (!success[0] || camera == null) {
                    return false;
                } else {
                    return true;
                }
            } catch (InterruptedException e) {
                Log.e(CD_LOG_CAMERA_1, "Timeout waiting for camera to open");
                return false;
            }
        }

        /**
         * Under cameraLock, walks the camera indices and opens those whose facing matches
         * cameraFacing. It then reads flash and focus modes, applies the resolution, requests a
         * relayout on the main thread and sets center focus, metering and stabilization.
         * Permission is checked on API 23 and above, exceptions are logged per camera, and the
         * result is whether a camera is held.
         */
        private boolean openCameraSynchronous() {
            DecoderLog.d(CD_LOG_CAMERA_1, "openCameraSynchronous()");

            synchronized (cameraLock) {
                int cameraCount = Camera.getNumberOfCameras();
                for (int cameraIndex = 0; cameraIndex < cameraCount; cameraIndex++) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(cameraIndex, info);

                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK && cameraFacing != CameraFacing.BackFacing) {
                        continue;
                    }
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && cameraFacing != CameraFacing.FrontFacing) {
                        continue;
                    }

                    DecoderLog.d(CD_LOG_CAMERA_1, "mCamera = Camera.open(" + cameraIndex + ")");

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                throw new SecurityException("Requires CAMERA permission to be granted.");
                            }
                        }
                        camera = Camera.open(cameraIndex);
                        if (camera == null) {
                            Log.e(CD_LOG_CAMERA_1, "Could not open camera!");
                            return false;
                        }
                        cameraId = cameraIndex;
                        legacyCamera = camera;
                        Camera.Parameters parameters = camera.getParameters();
                        supportedFlashModes = parameters.getSupportedFlashModes();
                        supportedFocusModes = parameters.getSupportedFocusModes();
                        if (DeviceModels.isNexus5WithKnownIssue()) {
                            DecoderLog.d(CD_LOG_CAMERA_1, "mCamera.setPreviewCallback(this)");
                            camera.setPreviewCallback(this);
                        }
                        setDecoderResolution(decoderResolution);

                        // Layout must run on the main thread; the preview view measures itself
                        // from the newly chosen size.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                DecoderLog.d(CD_LOG_CAMERA_1, "getCameraPreview().requestLayout();");
                                getView().requestLayout();

                            }
                        });

                        setCenterFocus();
                        setCenterMetering();
                        if (DeviceModels.isSamsungFlagship()) {
                            setGalaxyParameters();
                        } else {
                            setVideoStabilization(true);
                        }
                    } catch (Exception e) {
                        Log.e(CD_LOG_CAMERA_1, "Camera.open(): " + e);
                    }
                }

                return camera != null;
            }
        }

        /**
         * Applies the exposure compensation value when the camera supports a non-empty
         * compensation range and a positive compensation step.
         */
        public void setExposureCompensation() {

            // Compensation is applied only when the camera reports a non-zero range and a positive
            // step; otherwise exposure is left alone.
            try {
                Camera.Parameters params = camera.getParameters();
                int maxExp = params.getMaxExposureCompensation();
                int minExp = params.getMinExposureCompensation();
                float expStep = params.getExposureCompensationStep();

                if (((maxExp != 0) || (minExp != 0)) && expStep > 0) {
                    params.setExposureCompensation(exposureCompensation);
                    camera.setParameters(params);

                }
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in setExposureCompensation(): " + e);
            }
        }

        @Override
        public boolean isVisible() {
            DecoderLog.d(CD_LOG_CAMERA_1, "hasTorch()");
            // Opens the camera only when flash modes are unknown; modes that are still unknown
            // mean no torch.
            if (supportedFlashModes == null && (!isLooping() || supportedFlashModes == null)) {
                return false;
            }
            try {
                for (String flashMode : supportedFlashModes) {
                    if (flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                        return true;
                    }
                }
            } catch (RuntimeException e) {
                DecoderLog.d(CD_LOG_CAMERA_1, "Error in retreiving supported flash modes");
            }

            return false;
        }

        @Override
        public void setVisible(boolean on) {
            DecoderLog.d(CD_LOG_CAMERA_1, "setTorch(" + on + ")");
            // With no camera the request is dropped here, but torchOn keeps it for the next
            // play().
            if (camera == null) {
                return;
            }
            String flashMode;
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (on) {
                    DecoderLog.v(CD_LOG_CAMERA_1, "parameters.setFlashMode(FLASH_MODE_TORCH)");
                    flashMode = Camera.Parameters.FLASH_MODE_TORCH;
                } else {
                    DecoderLog.v(CD_LOG_CAMERA_1, "parameters.setFlashMode(FLASH_MODE_OFF)");
                    flashMode = Camera.Parameters.FLASH_MODE_OFF;
                }

                parameters.setFlashMode(flashMode);
                camera.setParameters(parameters);
            } catch (RuntimeException e) {
                Log.e(CD_LOG_CAMERA_1, "Could not set flash mode to " + on + ":" + e);
            }
        }

        /**
         * Disabling only clears the flag and leaves the camera's current zoom. Enabling stores the
         * factor and applies its integer part as the zoom index when the factor lies within
         * 0..getMaxZoom; 2.7 with a maximum of 30 sets index 2.
         */
        public void setZoom(boolean isZoom, float zoomDegree) {
            if (!isZoom) {
                zoomEnabled = false;
                return;
            }
            try {
                zoomEnabled = true;
                Camera.Parameters parameters = camera.getParameters();
                int zoomLevel = (int) zoomDegree;

                zoomFactor = zoomDegree;

                if (zoomDegree <= parameters.getMaxZoom() && zoomDegree >= 0.0f) {
                    parameters.setZoom(zoomLevel);
                    camera.setParameters(parameters);
                }
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in setting Camera Zoom: " + e);
            }
        }

        /**
         * Applies the mode string directly as the Camera1 white balance and records it for the
         * next preview start; disabling only clears the flag.
         */
        public void setWhiteBalance(boolean isWhiteBalanceEnabled, String whiteBalanceMode) {

            try {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters != null) {
                    if (isWhiteBalanceEnabled) {
                        parameters.setWhiteBalance(whiteBalanceMode);
                        camera.setParameters(parameters);
                        BarcodeDecoder.this.whiteBalanceEnabled = true;
                        BarcodeDecoder.this.whiteBalanceMode = whiteBalanceMode;
                    } else {
                        BarcodeDecoder.this.whiteBalanceEnabled = false;
                    }
                }
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Could not set White Balance mode to " + whiteBalanceMode + ":" + e);
            }
        }

        /**
         * Returns the [min, max] compensation steps, or null when the parameters cannot be read.
         */
        public int[] getExposureCompensationRange() {
            try {
                Camera.Parameters parameters = camera.getParameters();
                int max = parameters.getMaxExposureCompensation();
                return new int[]{parameters.getMinExposureCompensation(), max};
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_1, "Error in getExposureCompensationRange(): " + e);
                return null;
            }
        }

    }

    /**
     * camera2 path. A TextureView shows the preview while a one-image YUV ImageReader supplies
     * frames. The device opens asynchronously on the background thread, play() then builds one
     * repeating request that targets both surfaces, and onPreviewFrame2 copies plane 0 into a
     * direct buffer for the decode thread. imageLock serialises frame handling with closing of the
     * ImageReader.
     */
    private class Camera2Controller implements MediaController {

        private TextureView cameraPreview;
        private CameraDevice cameraDevice;
        private CaptureRequest.Builder requestBuilder;
        private CameraCaptureSession captureSession;
        private ImageReader imageReader;
        private CameraManager cameraManager;
        private Size2 surfaceSize;
        private StreamConfigurationMap configMap;
        private Size2 previewSize;
        private CameraCharacteristics characteristics;
        private byte[] frameBytes;
        private ByteBuffer frameBuffer;

        /**
         * Counted down by onOpened or onError, and replaced before each open so isLooping waits
         * for that attempt only.
         */
        private CountDownLatch openLatch = new CountDownLatch(1);
        /**
         * Held while a frame is read and while the ImageReader is closed, so a frame is never read
         * from a closed reader.
         */
        private final Object imageLock = new Object();

        /**
         * Sizes itself to cover its area at the camera aspect ratio, centered, and derives the
         * default region of interest from the part that stays visible.
         */
        public class Camera2Preview extends TextureView {
            private Camera2Preview(Context context) {
                super(context);

                DecoderLog.d("CDL.CameraPreview", "CameraPreview(Context)");
            }

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                DecoderLog.d("CDL.CameraPreview", "onMeasure()");
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                final int measuredWidth = getMeasuredWidth();
                final int measuredHeight = getMeasuredHeight();
                DecoderLog.d("CDL.CameraPreview", "onMeasure(): super-measured size: " + measuredWidth + " x " + measuredHeight);

                // Null until a preview size is chosen; in that case the default measurement
                // stands.
                Size2 cameraImageSize = DecoderUtils.rotateSize(previewSize, cameraController);
                if (cameraImageSize != null) {
                    int imageWidth = cameraImageSize.width;
                    int imageHeight = cameraImageSize.height;

                    DecoderLog.d("CDL.CameraPreview", "onMeasure(): camera image size: " + imageWidth + " x " + imageHeight);

                    // Cross-multiplied aspect test. Measured 1080x2000 with a rotated size of
                    // 720x1280 gives 1382400 against 1440000, so the view becomes 1125x2000 and
                    // shifts -22.5 px in x.
                    int scaledWidth = measuredWidth * imageHeight;
                    int scaledHeight = measuredHeight * imageWidth;
                    int width;
                    int height;
                    if (scaledWidth < scaledHeight) {
                        width = scaledHeight / imageHeight;
                        height = measuredHeight;
                    } else {
                        height = scaledWidth / imageWidth;
                        width = measuredWidth;
                    }
                    setMeasuredDimension(width, height);
                    DecoderLog.d("CDL.CameraPreview", "onMeasure: window final size: " + width + " x " + height);

                    float xOffset = (measuredWidth - width) / 2.0f;
                    float yOffset = (measuredHeight - height) / 2.0f;
                    DecoderLog.d("CDL.CameraPreview", String.format(Locale.getDefault(), "onMeasure: offset %f %f", xOffset, yOffset));

                    setTranslationX(xOffset);
                    setTranslationY(yOffset);

                    // Maps the visible window back to image pixels. Continuing the example, ratio
                    // 1280/2000 = 0.64 gives x 14, y 0, w 691 and h 1280. These go into a Rect as
                    // left, top, right and bottom, and after rotation the right and bottom values
                    // are passed on as width and height.
                    double ratio = imageHeight * 1.0 / height;
                    int x = (int) (-xOffset * ratio);
                    int y = (int) (-yOffset * ratio);
                    int w = (int) (measuredWidth * ratio);
                    int h = (int) (measuredHeight * ratio);
                    Rect rect = DecoderUtils.rotateRect(new Rect(x, y, w, h), cameraController);
                    setDefaultRegionOfInterest(rect.left, rect.top, rect.right, rect.bottom);
                }
            }
        }

        /**
         * false builds a controller with no preview and no open, which is how isCamera2Supported
         * runs its capability scan.
         */
        public Camera2Controller(boolean initializePreview) {
            if (initializePreview) {
                setupPreviewSurface();
            }
        }

        /**
         * True only for one model name compared against Build.MODEL; for that model setMuted also
         * releases the camera.
         */
        private boolean isNexus7Device() {
            if (Build.MODEL.equals("Nexus 7")) {
                return true;
            } else if (Build.MODEL.equals("Nexus 5")) {

            }
            return false;
        }

        /**
         * Value in diopters; 0 when the key is missing, and 0 also marks a fixed-focus lens.
         */
        private float getMinimumFocusDistance(CameraCharacteristics cc) {
            try {
                return cc.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE).floatValue();
            } catch (Exception e) {
                Log.w(CD_LOG_CAMERA_2, "LENS_INFO_MINIMUM_FOCUS_DISTANCE not supported");
                return 0.0f;
            }
        }

        /**
         * Applies the builder again as the repeating request. On an access failure the session is
         * closed and the preview marked stopped, so play() can rebuild it.
         */
        private void updateRepeatingRequest() {
            try {
                CaptureRequest request = requestBuilder.build();
                captureSession.setRepeatingRequest(request, null, backgroundHandler);
            } catch (CameraAccessException e) {
                Log.e(CD_LOG_CAMERA_2, "Error in modifyCaptureSession:", e);
                captureSession.close();
                captureSession = null;
                previewStarted = false;
            }
        }

        /**
         * Diopters are 1/metres: 3.937 diopters gives 1/3.937 = 0.254 m, which is 10 inches.
         */
        private double diopterToInches(float diopters) {
            return (1 / diopters) / 0.0254;
        }

        /**
         * Inverse of diopterToInches: 10 inches is 0.254 m, about 3.937 diopters.
         */
        private float inchesToDiopters(double inches) {
            return (float) (1 / (inches * 0.0254));
        }

        /**
         * Picks the size with the smallest sum of width and height differences, and ties keep the
         * earlier entry. For 1280x720, 1280x960 scores 240 and 1024x768 scores 304, so 1280x960
         * wins.
         */
        private Size2 findClosestPreviewSize(Size[] sizes, int width, int height) {
            DecoderLog.d(CD_LOG_CAMERA_2, "getClosestPreviewSize(" + width + ", " + height + ")");

            if ((sizes == null) || (sizes.length == 0)) {
                return null;
            }

            Size demandedSize = null;
            double minDiff = Double.MAX_VALUE;
            for (Size size : sizes) {
                double diff = Math.abs(size.getHeight() - height) +
                        Math.abs(size.getWidth() - width);
                if (diff < minDiff) {
                    demandedSize = size;
                    minDiff = diff;
                }
            }

            if (demandedSize != null) {
                DecoderLog.v(CD_LOG_CAMERA_2, "getClosestPreviewSize returns size " + demandedSize.getWidth() + " x " + demandedSize.getHeight());
                return new Size2(demandedSize.getWidth(), demandedSize.getHeight());
            }

            return null;
        }

        /**
         * Keeps the fallback's pixel count at the requested aspect, height over width, and looks
         * for the closest size to that target. Aspects above 1 are inverted.
         */
        private Size2 findClosestPreviewSizeByAspect(Size[] sizes,
                                                     Size2 fallback, double aspect) {
            DecoderLog.d(CD_LOG_CAMERA_2, "getClosestPreviewSize(" + fallback + ", " + aspect + ")");

            if ((sizes == null) || (sizes.length == 0)) {
                return null;
            }

            if (fallback == null) {
                return null;
            }

            if (aspect > 1.0) {
                Log.e(CD_LOG_CAMERA_2, "getClosestPreviewSize: aspect ratio > 1!");
                aspect = 1 / aspect;
            }

            // Keep the pixel count of the fallback size with the requested aspect ratio
            int height = (int) Math.sqrt(fallback.width * fallback.height * aspect);
            // Example: fallback 1280x720 at aspect 0.5 gives height sqrt(460800), truncated to
            // 678, and width 678/0.5 = 1356.
            return findClosestPreviewSize(sizes, (int) (height / aspect), height);
        }

        /**
         * Creates the view, hooks its surface lifecycle to preview sizing, start and stop, and
         * opens the device right away.
         */
        private void setupPreviewSurface() {
            getView();

            cameraPreview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

                @Override
                public void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, final int width, final int height) {
                    Log.e(CD_LOG_CAMERA_2, "onSurfaceTextureAvailable " + width + " x " + height);
                    // The surface size feeds the aspect-based preview size choice; the transform
                    // and any pending preview follow.
                    surfaceSize = new Size2(width, height);
                    tryConfigPreviewSize();
                    configureTransform(width, height);
                    restartPreviewIfReady();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(final SurfaceTexture surfaceTexture) {
                    Log.e(CD_LOG_CAMERA_2, "onSurfaceTextureDestroyed");
                    // Both sizes are forgotten so the next surface chooses them again.
                    surfaceSize = null;
                    previewSize = null;
                    setMuted(synchronousStop);
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(final SurfaceTexture surfaceTexture) {
                }

                @Override
                public void onSurfaceTextureSizeChanged(final SurfaceTexture surfaceTexture, final int width, final int height) {
                    Log.e(CD_LOG_CAMERA_2, "onSurfaceTextureSizeChanged " + width + " x " + height);
                    configureTransform(width, height);
                }
            });

            isLooping();
        }

        /**
         * Only at 90° and 270° display rotation does it map the view onto the swapped preview
         * buffer, scale it to cover and rotate by 90*(rotation-2): -90 for ROTATION_90 and 90 for
         * ROTATION_270. Other rotations get the identity matrix. A 1920x1080 view with a 1280x720
         * preview gives scale max(1080/720, 1920/1280) = 1.5.
         */
        private void configureTransform(int w, int h) {
            DecoderLog.d(CD_LOG_CAMERA_2, "configureTransform(" + w + ", " + h + ")");
            if (cameraPreview == null || previewSize == null) {
                return;
            }
            int rotation = DecoderUtils.getDisplayRotation(context);
            Matrix matrix = new Matrix();
            RectF viewRect = new RectF(0, 0, w, h);
            RectF bufferRect = new RectF(0, 0, previewSize.height, previewSize.width);
            float centerX = viewRect.centerX();
            float centerY = viewRect.centerY();

            if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
                float scale = Math.max(
                        (float) h / previewSize.height,
                        (float) w / previewSize.width);
                matrix.postScale(scale, scale, centerX, centerY);
                matrix.postRotate(90 * (rotation - 2), centerX, centerY);
            }
            cameraPreview.setTransform(matrix);
        }

        /**
         * Last AF state handled, so repeats can be skipped.
         */
        int lastAfState = -1;

        /**
         * Repeated states are ignored except INACTIVE. Settled states and INACTIVE clear
         * focusTriggered so the next trigger can go out, and INACTIVE in AF_MODE_AUTO starts a new
         * trigger.
         */
        private void handleAfState(CaptureResult result) {
            if (result.get(CaptureResult.CONTROL_AF_STATE) == null) {
                return;
            }

            int afState = result.get(CaptureResult.CONTROL_AF_STATE);
            if (afState == lastAfState && afState != CaptureResult.CONTROL_AF_STATE_INACTIVE) {
                return;
            }
            lastAfState = afState;
            String message;
            if (afState == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN) {
                message = "afState " + afState + " active scan";
            } else if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED) {
                focusTriggered = false;
                message = "afState " + afState + " focused locked";
            } else if (afState == CaptureResult.CONTROL_AF_STATE_INACTIVE) {
                focusTriggered = false;
                int mode = requestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
                if (mode == CaptureRequest.CONTROL_AF_MODE_AUTO) {
                    autoFocusRunnable.run();
                }
                message = "afState " + afState + " inactive";
            } else if (afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                focusTriggered = false;
                message = "afState " + afState + " not focused locked";
            } else if (afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED) {
                focusTriggered = false;
                message = "afState " + afState + " passive focused";
            } else if (afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN) {
                message = "afState " + afState + " passive scan";
            } else if (afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED) {
                message = "afState " + afState + " passive unfocused";
            } else {
                message = "afState " + afState + " ?";
            }

            Log.d(CD_LOG_CAMERA_2, message);
        }

        /**
         * Attached to the repeating request only in trigger mode, and to the one-shot capture
         * after the session is configured, so AF states reach handleAfState.
         */
        CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(CameraCaptureSession session,
                                           CaptureRequest request, TotalCaptureResult result) {
                DecoderLog.d(CD_LOG_CAMERA_2, "onCaptureCompleted");
                super.onCaptureCompleted(session, request, result);
                handleAfState(result);
            }

            @Override
            public void onCaptureFailed(CameraCaptureSession session,
                                        CaptureRequest request, CaptureFailure failure) {
                DecoderLog.d(CD_LOG_CAMERA_2, "onCaptureFailed");
                super.onCaptureFailed(session, request, failure);

            }

            @Override
            public void onCaptureProgressed(CameraCaptureSession session,
                                            CaptureRequest request, CaptureResult partialResult) {
                DecoderLog.d(CD_LOG_CAMERA_2, "onCaptureProgressed");
                super.onCaptureProgressed(session, request, partialResult);
                handleAfState(partialResult);
            }

            @Override
            public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
                DecoderLog.d(CD_LOG_CAMERA_2, "onCaptureSequenceAborted");
                super.onCaptureSequenceAborted(session, sequenceId);
            }

            @Override
            public void onCaptureSequenceCompleted(CameraCaptureSession session,
                                                   int sequenceId, long frameNumber) {
                DecoderLog.d(CD_LOG_CAMERA_2, "onCaptureSequenceCompleted");
                super.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
            }

            @Override
            public void onCaptureStarted(CameraCaptureSession session,
                                         CaptureRequest request, long timestamp, long frameNumber) {
                DecoderLog.d(CD_LOG_CAMERA_2, "onCaptureStarted");
                super.onCaptureStarted(session, request, timestamp, frameNumber);
            }
        };

        /**
         * Sends AF_TRIGGER_START in one capture and IDLE in the next, so the trigger fires once
         * and later requests do not repeat it. focusTriggered blocks a new start until
         * handleAfState sees focus settle. In trigger mode it schedules itself again
         * autoFocusDelayMs later.
         */
        private Runnable autoFocusRunnable = new Runnable() {
            @Override
            public void run() {
                DecoderLog.d(CD_LOG_CAMERA_2, "doAutoFocus.run()");
                if (requestBuilder != null && previewStarted) {
                    try {
                        CaptureRequest.Builder builder = requestBuilder;
                        if (!focusTriggered) {
                            focusTriggered = true;
                            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                            DecoderLog.d(CD_LOG_CAMERA_2, "CONTROL_AF_TRIGGER = CONTROL_AF_TRIGGER_START");
                            captureSession.capture(builder.build(), null, backgroundHandler);
                            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                            captureSession.capture(builder.build(), null, backgroundHandler);
                        }
                        if (autoFocusOnTrigger) {
                            scheduleAutoFocus();
                        }
                    } catch (Exception e) {
                        Log.e(CD_LOG_CAMERA_2, "mCameraDevice.autoFocus(autoFocusCallback): " + e);
                    }
                }
            }
        };

        private void scheduleAutoFocus() {
            backgroundHandler.postDelayed(autoFocusRunnable, autoFocusDelayMs);
        }

        /**
         * Picks a preview size only when the stream map and the surface size are known and none
         * was picked yet. The surface size, rotated by rotateSize, gives the aspect, and the
         * SurfaceTexture size closest to the demanded resolution's pixel count at that aspect is
         * chosen. When none is found the demanded size is recorded instead.
         */
        private void tryConfigPreviewSize() {
            if (configMap == null) {
                Log.e(CD_LOG_CAMERA_2, "tryConfigPreviewSize(): mCameraConfigs is null!");
                return;
            }

            if ((surfaceSize == null) || (previewSize != null)) {
                return;
            }
            Size2 demandedSize = getCurrentVideoSize();
            Size2 size = DecoderUtils.rotateSize(surfaceSize, cameraController);
            double aspect = (1.0 * size.height) / size.width;
            previewSize = findClosestPreviewSizeByAspect(configMap.getOutputSizes(SurfaceTexture.class), demandedSize, aspect);
            if (previewSize != null) {
                previewHeight = previewSize.height;
                previewWidth = previewSize.width;
            } else {
                previewHeight = demandedSize.height;
                previewWidth = demandedSize.width;
            }

            // Layout is requested on the main thread so onMeasure reads the new previewSize.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    cameraPreview.requestLayout();
                }
            });
        }

        /**
         * Device callbacks arrive on the background handler. Opening stores the device, releases
         * the waiter in isLooping and starts a pending preview; disconnect and error close the
         * device and clear it.
         */
        private CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                DecoderLog.d(CD_LOG_CAMERA_2, "onOpened(" + camera + ")");
                cameraDevice = camera;
                openLatch.countDown();

                restartPreviewIfReady();
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
                DecoderLog.d(CD_LOG_CAMERA_2, "onDisconnected(" + camera + ")");
                camera.close();
                cameraDevice = null;
            }

            @Override
            public void onError(CameraDevice camera, int error) {
                DecoderLog.d(CD_LOG_CAMERA_2, "onError(" + camera + ", error " + error + ")");
                // The latch is released on error too, so isLooping stops waiting and returns
                // false.
                openLatch.countDown();
                cameraDevice = null;

                String desc =
                        (error == CameraDevice.StateCallback.ERROR_CAMERA_IN_USE ? "ERROR_CAMERA_IN_USE" :
                                (error == CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE ? "ERROR_MAX_CAMERAS_IN_USE" :
                                        (error == CameraDevice.StateCallback.ERROR_CAMERA_DISABLED ? "ERROR_CAMERA_DISABLED" :
                                                (error == CameraDevice.StateCallback.ERROR_CAMERA_DEVICE ? "ERROR_CAMERA_DEVICE" :
                                                        (error == CameraDevice.StateCallback.ERROR_CAMERA_SERVICE ? "ERROR_CAMERA_SERVICE" :
                                                                "ERROR_UNKNOWN")))));
                DecoderLog.d(CD_LOG_CAMERA_2, "onError(" + desc + ")");

                camera.close();
            }

            @Override
            public void onClosed(CameraDevice camera) {
                DecoderLog.d(CD_LOG_CAMERA_2, "onClosed(" + camera + ")");
            }
        };

        /**
         * isLooping opens the device and reports whether it is open. It waits for a pending
         * release, picks the first camera whose LENS_FACING matches cameraFacing, starts an
         * asynchronous open on the background handler, tries to pick a preview size, and waits up
         * to 5 s for onOpened or onError. Calling it on the background thread throws, because the
         * callback that ends the wait is delivered there.
         */
        @Override
        public boolean isLooping() {
            DecoderLog.d(CD_LOG_CAMERA_2, "openCamera()");
            if (!cameraClosed.block(5000)) {
                Log.e(CD_LOG_CAMERA_2, "openCamera(): Timeout waiting for camera to close!");
            }
            if (cameraDevice != null) {
                return true;// Already open
            }
            if (Thread.currentThread() == backgroundThread) {
                throw new RuntimeException("openCamera() called on background thread!");
            }

            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager == null) {
                return false;
            }

            try {
                String deviceId = null;
                String[] ids = cameraManager.getCameraIdList();
                for (String id : ids) {
                    characteristics = cameraManager.getCameraCharacteristics(id);
                    Integer cameraLensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if (cameraLensFacing != null) {
                        if ((cameraFacing == CameraFacing.FrontFacing && cameraLensFacing != CameraCharacteristics.LENS_FACING_FRONT) || (cameraFacing == CameraFacing.BackFacing && cameraLensFacing != CameraCharacteristics.LENS_FACING_BACK)) {
                            continue;
                        }

                        int level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                        if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) {
                            DecoderLog.d(CD_LOG_CAMERA_2, "INFO_SUPPORTED_HARDWARE_LEVEL is FULL");
                        } else if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                            DecoderLog.d(CD_LOG_CAMERA_2, "INFO_SUPPORTED_HARDWARE_LEVEL is LEGACY");
                        } else if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED) {
                            DecoderLog.d(CD_LOG_CAMERA_2, "INFO_SUPPORTED_HARDWARE_LEVEL is LIMITED");
                        }
                        deviceId = id;
                        break;
                    }
                }

                if (deviceId != null) {
                    openLatch = new CountDownLatch(1);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            throw new SecurityException("Requires CAMERA permission to be granted.");
                        }
                        cameraManager.openCamera(deviceId, deviceCallback, backgroundHandler);
                    } else {
                        cameraManager.openCamera(deviceId, deviceCallback, backgroundHandler);
                    }
                    // The stream map comes from the last characteristics read, which belong to the
                    // chosen camera because the loop breaks on it.
                    configMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    streamConfigMap = configMap;

                    tryConfigPreviewSize();
                } else {
                    return false;
                }

                DecoderLog.d(CD_LOG_CAMERA_2, "Waiting for camera to open...");
                openLatch.await(5000, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_2, "Error in openCamera: " + e);
                return false;
            }

            return cameraDevice != null;
        }

        private boolean supportsFocusDistance() {
            return isFocusDistanceSupported(characteristics);
        }

        /**
         * setSize records a focus mode when the camera supports it; the mode takes effect at the
         * next session configuration.
         */
        @Override
        public boolean setSize(FocusMode focus) {
            if (isFocusModeSupported(focus)) {
                focusMode = focus;
                return true;
            }
            return false;
        }

        /**
         * Starts the preview once every precondition holds: device open, view created, preview
         * size known, surface texture ready and no preview running. A failed precondition returns,
         * and the surface or device callback tries again through restartPreviewIfReady.
         * previewStarted is set before the asynchronous session setup so a second call returns
         * early, and is reset when setup fails.
         */
        @Override
        public synchronized void play() {
            DecoderLog.d(CD_LOG_CAMERA_2, "startCameraPreview()");
            cameraRunning = true;

            // A failed open is tried once more before giving up.
            if (!isLooping()) {
                Log.e(CD_LOG_CAMERA_2, "startCameraPreview(): could not open camera!");
                if (!isLooping()) {
                    return;
                }
            }

            if (cameraPreview == null) {
                Log.e(CD_LOG_CAMERA_2, "startCameraPreview(): mCameraPreview is null!");
                return;
            }

            if (previewSize == null) {
                DecoderLog.d(CD_LOG_CAMERA_2, "startCameraPreview(): camera preview size not yet known");
                tryConfigPreviewSize();
                return;
            }

            if (cameraPreview.getSurfaceTexture() == null) {
                DecoderLog.d(CD_LOG_CAMERA_2, "startCameraPreview(): surface texture not yet created");
                return;
            }

            if (previewStarted) {
                DecoderLog.d(CD_LOG_CAMERA_2, "startCameraPreview(): preview already started!");
                return;
            }
            previewStarted = true;

            try {
                requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                SurfaceTexture texture = cameraPreview.getSurfaceTexture();
                DecoderLog.d(CD_LOG_CAMERA_2, "texture.setDefaultBufferSize(" + previewSize.width + ", " + previewSize.height + ");");
                texture.setDefaultBufferSize(previewSize.width, previewSize.height);

                Surface surface = new Surface(texture);
                requestBuilder.addTarget(surface);

                // The YUV reader size is chosen at the preview's aspect and pixel count, so
                // decoded frames match the visible framing.
                double aspect = (1.0 * previewSize.height) / previewSize.width;
                Size2 imageSize = findClosestPreviewSizeByAspect(configMap.getOutputSizes(ImageFormat.YUV_420_888), previewSize, aspect);
                if (imageSize == null) {
                    return;
                }

                BarcodeDecoder.this.previewSize = imageSize;

                // With maxImages 1, each image must be closed before the next can be acquired;
                // onPreviewFrame2 closes it right after copying.
                imageReader = ImageReader.newInstance(imageSize.width, imageSize.height, ImageFormat.YUV_420_888, 1);

                imageReader.setOnImageAvailableListener(imageListener, backgroundHandler);
                requestBuilder.addTarget(imageReader.getSurface());

                DecoderLog.d(CD_LOG_CAMERA_2, "surfacePreviewSize(" + previewSize.width + ", " + previewSize.height + ");");
                DecoderLog.d(CD_LOG_CAMERA_2, "imageReaderSize(" + imageSize.width + ", " + imageSize.height + ");");

                DecoderLog.d(CD_LOG_CAMERA_2, "startCameraPreview(): Creating capture session");
                cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                        new CameraCaptureSession.StateCallback() {
                            @Override
                            public void onActive(CameraCaptureSession session) {
                                DecoderLog.d(CD_LOG_CAMERA_2, "onActive(" + session + ")");
                                super.onActive(session);
                            }

                            // Runs on the background handler. It gives up when the device was
                            // closed or the preview stopped in the meantime. Otherwise it applies
                            // focus and metering regions, stabilization, torch, zoom, white
                            // balance and exposure, chooses the AF mode, starts the repeating
                            // request and sends one capture with captureCallback.
                            @Override
                            public void onConfigured(CameraCaptureSession session) {
                                DecoderLog.d(CD_LOG_CAMERA_2, "onConfigured(CameraCaptureSession)");
                                if (cameraDevice == null) {
                                    DecoderLog.d(CD_LOG_CAMERA_2, "onConfigured(): exiting because mCameraDevice is null");
                                } else if (!previewStarted) {
                                    DecoderLog.d(CD_LOG_CAMERA_2, "onConfigured(): exiting because preview is stopped");
                                } else {
                                    captureSession = session;

                                    try {
                                        float minimumLens = queryMinFocusDistance();
                                        DecoderLog.d(CD_LOG_CAMERA_2, "LENS_INFO_MINIMUM_FOCUS_DISTANCE " + minimumLens);
                                        logFocusDistanceCalibration();
                                        logAvailableAfModes();

                                        setCenterFocus();
                                        setCenterMetering();
                                        setBestVideoStabilization(true);

                                        FocusMode mode = focusMode;

                                        if (torchOn) {
                                            requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                                        } else {
                                            requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                                        }

                                        setZoom(zoomEnabled, zoomFactor);

                                        setWhiteBalance(whiteBalanceEnabled, whiteBalanceMode);

                                        Log.i("Camera Running", "Camera2");

                                        if (fixedExposureEnabled) {
                                            // Default when no preference is stored: (min + max) /
                                            // 3 of the sensor range, so 100000 and 1000000000 ns
                                            // give 333366666 ns. The value is then clamped to the
                                            // range.
                                            long averagedTime = (getFixedExposureTimeRange()[0] + getFixedExposureTimeRange()[1]) / 3;
                                            fixedExposureNs = prefs.getLong("custom_exposure_val", averagedTime);
                                            if (fixedExposureNs <= getFixedExposureTimeRange()[0]) {
                                                fixedExposureNs = getFixedExposureTimeRange()[0];
                                            } else if (fixedExposureNs >= getFixedExposureTimeRange()[1]) {
                                                fixedExposureNs = getFixedExposureTimeRange()[1];
                                            }
                                            setFixedExposureTime();
                                        } else {
                                            exposureCompensation = prefs.getInt("custom_exposure_comp_val", 0);
                                            if (exposureCompensation <= getExposureCompensationRange()[0]) {
                                                exposureCompensation = getExposureCompensationRange()[0];
                                            } else if (exposureCompensation >= getExposureCompensationRange()[1]) {
                                                exposureCompensation = getExposureCompensationRange()[1];
                                            }
                                            setExposureCompensation();
                                        }

                                        // Trigger mode uses AF_MODE_AUTO with captureCallback on
                                        // the repeating request so AF states keep arriving, and
                                        // returns before the fixed or continuous focus setup.
                                        if (autoFocusOnTrigger) {
                                            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                                            autoFocusRunnable.run();
                                            CaptureRequest request = requestBuilder.build();
                                            captureSession.setRepeatingRequest(request, captureCallback, backgroundHandler);
                                            request = requestBuilder.build();
                                            captureSession.capture(request, captureCallback, backgroundHandler);
                                            return;
                                        }

                                        // Fixed focus needs focus-distance support, otherwise it
                                        // falls back to auto. The smaller diopter value is used:
                                        // 10 inches is 3.937 diopters and stays as is when the
                                        // lens minimum is 10 diopters.
                                        if (mode == FocusMode.Focus_Fix) {
                                            if (supportsFocusDistance()) {
                                                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);

                                                DecoderLog.d(CD_LOG_CAMERA_2, "CONTROL_AF_MODE = CONTROL_AF_MODE_OFF");

                                                float distance = Math.min(inchesToDiopters(fixedFocusDistance), minimumLens);
                                                double inches = diopterToInches(distance);

                                                requestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, distance);
                                                DecoderLog.d(CD_LOG_CAMERA_2, "LENS_FOCUS_DISTANCE = " + distance + " diopters (" + inches + " inches)");
                                            } else {
                                                mode = FocusMode.Focus_Auto;
                                            }
                                        }

                                        // Continuous picture is preferred, then continuous video;
                                        // without either, the template's AF mode is kept.
                                        if (mode == FocusMode.Focus_Auto) {
                                            if (isAfModeSupported(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                                                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                                DecoderLog.d(CD_LOG_CAMERA_2, "CONTROL_AF_MODE = CONTROL_AF_MODE_CONTINUOUS_PICTURE");
                                            } else if (isAfModeSupported(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO)) {
                                                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                                                DecoderLog.d(CD_LOG_CAMERA_2, "CONTROL_AF_MODE = CONTROL_AF_MODE_CONTINUOUS_VIDEO");
                                            }
                                        }

                                        CaptureRequest request = requestBuilder.build();
                                        captureSession.setRepeatingRequest(request, null, backgroundHandler);
                                        request = requestBuilder.build();
                                        captureSession.capture(request, captureCallback, backgroundHandler);

                                    } catch (CameraAccessException e) {
                                        Log.e(CD_LOG_CAMERA_2, "Error in startCameraPreview:", e);
                                        captureSession.close();
                                        captureSession = null;
                                        previewStarted = false;
                                    }
                                }
                            }

                            @Override
                            public void onClosed(CameraCaptureSession session) {
                                DecoderLog.d(CD_LOG_CAMERA_2, "onClosed(" + session + ")");
                                super.onClosed(session);
                            }

                            @Override
                            public void onConfigureFailed(CameraCaptureSession session) {
                                Log.e(CD_LOG_CAMERA_2, "onConfigureFailed(" + session + ")");
                                previewStarted = false;
                            }

                            @Override
                            public void onReady(CameraCaptureSession session) {
                                DecoderLog.d(CD_LOG_CAMERA_2, "onReady(" + session + ")");
                                super.onReady(session);
                            }
                        }, backgroundHandler);
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_2, "Error in startCameraPreview:", e);
                previewStarted = false;
            }
        }

        /**
         * Closes the device if one is held, and always opens cameraClosed so waiting openers
         * continue.
         */
        private synchronized void releaseCameraSynchronous() {
            DecoderLog.d(CD_LOG_CAMERA_2, "releaseCameraSynchronous()");
            if (cameraDevice != null) {
                DecoderLog.d(CD_LOG_CAMERA_2, "releaseCameraSynchronous(): mCameraDevice.close() starting");
                cameraDevice.close();
                DecoderLog.d(CD_LOG_CAMERA_2, "releaseCameraSynchronous(): mCameraDevice.close() finished");
                cameraDevice = null;
                streamConfigMap = null;
            }
            DecoderLog.d(CD_LOG_CAMERA_2, "releaseCameraSynchronous: mCameraIsStopping.open()");
            cameraClosed.open();
        }

        /**
         * setLooping releases the device after stopping the preview. synchronousStop decides
         * whether the release runs inline or on the background thread, and a 1 ms wait on
         * cameraClosed detects a release already pending.
         */
        @Override
        public synchronized void setLooping(boolean releaseCamera) {
            DecoderLog.d(CD_LOG_CAMERA_2, "releaseCamera(synchronous " + releaseCamera + ")");

            setMuted(synchronousStop);

            DecoderLog.d(CD_LOG_CAMERA_2, "releaseCamera(): mCameraIsStopping.block(1)");
            if (!cameraClosed.block(1)) {
                Log.i(CD_LOG_CAMERA_2, "releaseCamera(): releaseCamera() already pending");
                return;
            }

            // Only allow new surfaces to be created after we've closed the
            // old camera object.
            cameraClosed.close();

            if (synchronousStop) {
                releaseCameraSynchronous();
            } else {
                DecoderLog.d(CD_LOG_CAMERA_2, "releaseCamera(): runInBackground releaseCameraSynchronous()");
                postToBackground(new Runnable() {
                    @Override
                    public void run() {
                        releaseCameraSynchronous();
                    }
                });
            }
        }

        /**
         * Stops repeating requests, aborting in-flight captures on devices DeviceModels lists, and
         * closes the session. It then closes the reader under imageLock so no frame is read from
         * it while it closes.
         */
        private void stopCameraPreviewSynchronous() {
            DecoderLog.d(CD_LOG_CAMERA_2, "stopCameraPreviewSynchronous()");
            previewStarted = false;

            if (captureSession != null) {
                try {
                    if (DeviceModels.needsAbortCaptures()) {
                        DecoderLog.d(CD_LOG_CAMERA_2, "mCaptureSession.abortCaptures()");
                        captureSession.abortCaptures();
                    }

                    captureSession.stopRepeating();
                } catch (CameraAccessException e) {
                    Log.e(CD_LOG_CAMERA_2, "Error in stopCameraPreviewSynchronous():", e);
                }
                captureSession.close();
                captureSession = null;
            }
            synchronized (imageLock) {
                if (imageReader != null) {
                    imageReader.close();
                    DecoderLog.d(CD_LOG_CAMERA_2, "mImageReader.close() finished");
                    imageReader = null;

                }
            }
        }

        /**
         * setMuted stops the preview. It clears cameraRunning and returns if no preview runs. It
         * then stops decoding first so no frame is posted during teardown, and stops the session
         * inline or on the background thread. Only the posted path may also release the device,
         * for the model matched by the Build.MODEL check above.
         */
        @Override
        public synchronized void setMuted(boolean releaseCamera) {
            DecoderLog.d(CD_LOG_CAMERA_2, "stopCameraPreview(synchronous " + releaseCamera + ")");
            cameraRunning = false;
            if (!previewStarted) {
                DecoderLog.d(CD_LOG_CAMERA_2, "stopCameraPreview: mPreviewStarted is false, returning");
                return;
            }
            previewStarted = false;

            stop();

            if (releaseCamera) {
                stopCameraPreviewSynchronous();
                return;
            }
            DecoderLog.d(CD_LOG_CAMERA_2, "stopCameraPreview: runInBackground stopCameraPreviewSynchronous");
            postToBackground(new Runnable() {
                @Override
                public void run() {
                    stopCameraPreviewSynchronous();
                }
            });

            if (isNexus7Device()) {
                setLooping(releaseCamera);
            }
        }

        /**
         * Focus_Fix needs focus-distance support; Focus_Auto needs continuous picture, continuous
         * video or auto AF; any other mode is unsupported.
         */
        public boolean isFocusModeSupported(FocusMode mode) {
            if (mode == FocusMode.Focus_Fix) {
                return supportsFocusDistance();
            } else if (mode == FocusMode.Focus_Auto) {
                return isAfModeSupported(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE) ||
                        isAfModeSupported(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO) ||
                        isAfModeSupported(CaptureRequest.CONTROL_AF_MODE_AUTO);
            }
            return false;
        }

        /**
         * True if any camera on the device, of any facing, supports focus distance; used when
         * choosing the driver.
         */
        boolean hasFocusDistanceCamera() {
            if (cameraManager == null) {
                cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            }
            try {
                if (cameraManager != null) {
                    String[] ids = cameraManager.getCameraIdList();
                    for (String id : ids) {
                        CameraCharacteristics cc = cameraManager.getCameraCharacteristics(id);
                        if (isFocusDistanceSupported(cc)) {
                            return true;
                        }
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

            return false;
        }

        /**
         * FULL hardware counts as supported and LEGACY as not; other levels need a positive
         * minimum focus distance. Missing keys are logged and treated as unsupported.
         */
        private boolean isFocusDistanceSupported(CameraCharacteristics cc) {
            try {
                int level = cc.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) {
                    return true;
                } else if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    return false;
                }
                return getMinimumFocusDistance(cc) > 0;
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_2, "Error in isFocusDistanceSupported:", e);
                DecoderLog.d(CD_LOG_CAMERA_2, "Focus distance not supported");
                return false;
            }
        }

        void logAvailableAfModes() {
            try {
                int[] availableModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
                for (int availableMode : availableModes) {
                    DecoderLog.d(CD_LOG_CAMERA_2, "AF available mode: " + getAfModeName(availableMode));
                }
            } catch (Exception e) {
                Log.w(CD_LOG_CAMERA_2, "CONTROL_AF_AVAILABLE_MODES not supported");
            }
        }

        /**
         * A missing mode list is logged and counts as not supported.
         */
        private boolean isAfModeSupported(int afMode) {
            try {
                int[] availableModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
                for (int availableMode : availableModes) {
                    if (afMode == availableMode) {
                        DecoderLog.d(CD_LOG_CAMERA_2, "AF mode " + getAfModeName(availableMode) + " is supported");
                        return true;
                    }
                }
            } catch (Exception e) {
                Log.w(CD_LOG_CAMERA_2, "CONTROL_AF_AVAILABLE_MODES not supported");
            }
            DecoderLog.d(CD_LOG_CAMERA_2, "AF mode " + getAfModeName(afMode) + " is not supported");
            return false;
        }

        /**
         * Maps each name to the value of the CaptureRequest CONTROL_AWB_MODE_* constant of the
         * same name; unknown names fall back to 1, auto.
         */
        int getAwbMode(String mode) {
            if (mode.equals("CONTROL_AWB_MODE_OFF")) {
                return 0;
            }
            if (mode.equals("CONTROL_AWB_MODE_AUTO")) {
                return 1;
            }
            if (mode.equals("CONTROL_AWB_MODE_INCANDESCENT")) {
                return 2;
            }
            if (mode.equals("CONTROL_AWB_MODE_FLUORESCENT")) {
                return 3;
            }
            if (mode.equals("CONTROL_AWB_MODE_WARM_FLUORESCENT")) {
                return 4;
            }
            if (mode.equals("CONTROL_AWB_MODE_DAYLIGHT")) {
                return 5;
            }
            if (mode.equals("CONTROL_AWB_MODE_CLOUDY_DAYLIGHT")) {
                return 6;
            }
            if (mode.equals("CONTROL_AWB_MODE_TWILIGHT")) {
                return 7;
            }
            if (mode.equals("CONTROL_AWB_MODE_SHADE")) {
                return 8;
            }
            return 1;
        }

        String getAfModeName(int afMode) {
            switch (afMode) {
                case CaptureRequest.CONTROL_AF_MODE_OFF:
                    return "CONTROL_AF_MODE_OFF";
                case CaptureRequest.CONTROL_AF_MODE_AUTO:
                    return "CONTROL_AF_MODE_AUTO";
                case CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                    return "CONTROL_AF_MODE_CONTINUOUS_PICTURE";
                case CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                    return "CONTROL_AF_MODE_CONTINUOUS_VIDEO";
                case CaptureRequest.CONTROL_AF_MODE_EDOF:
                    return "CONTROL_AF_MODE_EDOF";
                case CaptureRequest.CONTROL_AF_MODE_MACRO:
                    return "CONTROL_AF_MODE_MACRO";
            }
            return "UNKNOWN";
        }

        private float queryMinFocusDistance() {
            return getMinimumFocusDistance(characteristics);
        }

        void logFocusDistanceCalibration() {
            try {
                int calibration = characteristics.get(CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION);
                DecoderLog.d(CD_LOG_CAMERA_2, "LENS_INFO_FOCUS_DISTANCE_CALIBRATION " + calibration);
                if (calibration == CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_UNCALIBRATED) {
                    Log.w(CD_LOG_CAMERA_2, "Lens focus distance is uncalibrated!");
                }
            } catch (Exception e) {
                Log.w(CD_LOG_CAMERA_2, "LENS_INFO_FOCUS_DISTANCE_CALIBRATION not supported");
            }
        }

        /**
         * Sets one AF region of 500x500 sensor pixels at the center point of the active array,
         * with weight 1, when the camera allows AF regions; failures are only logged.
         */
        private void setCenterFocus() {
            try {
                Rect rect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                Point point = new Point(rect.centerX(), rect.centerY());
                Size size = new Size(500, 500);

                int max = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                if (max > 0) {
                    MeteringRectangle[] af_regions = new MeteringRectangle[]{new MeteringRectangle(point, size, 1)};
                    requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, af_regions);
                }
            } catch (Exception e) {
                Log.w(CD_LOG_CAMERA_2, "Error in setCenterFocus: " + e);
            }
        }

        /**
         * Same region used for auto-exposure metering, when the camera allows AE regions.
         */
        private void setCenterMetering() {
            try {
                Rect rect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                if (rect == null) {
                    return;
                }
                Point point = new Point(rect.centerX(), rect.centerY());
                Size size = new Size(500, 500);

                int max = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                if (max > 0) {
                    MeteringRectangle[] ae_regions = new MeteringRectangle[]{new MeteringRectangle(point, size, 1)};
                    requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, ae_regions);
                }
            } catch (Exception e) {
                Log.w(CD_LOG_CAMERA_2, "Error in setCenterMetering(): " + e);
            }
        }

        // Prefers optical stabilization, falls back to video stabilization
        private void setBestVideoStabilization(boolean enable) {
            try {
                if (enable) {
                    int[] values = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
                    // These lists include OFF, so more than one entry means a real mode exists;
                    // each branch switches the other kind of stabilization off.
                    if (values.length > 1) {
                        requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
                        requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON);
                    } else {
                        values = characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
                        if (values.length > 1) {
                            requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);
                            requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON);
                        }
                    }
                } else {
                    requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);
                    requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
                }
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_2, "Error in setBestVideoStabilization(" + enable + "): " + e);
            }
        }

        /**
         * Crops the active array by the factor around its center: 4000x3000 at 2.0 gives a
         * 2000x1500 region from (1000, 750) to (3000, 2250). Disabling only clears the flag and
         * leaves the crop in place.
         */
        public void setZoom(boolean isZoom, float zoomLevel) {
            if (!isZoom) {
                zoomEnabled = false;
                return;
            }
            try {
                zoomEnabled = true;
                zoomFactor = zoomLevel;
                Rect rect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                if (rect == null) {
                    return;
                }
                int cropWidth = (int) (rect.right / zoomLevel);
                int cropHeight = (int) (rect.bottom / zoomLevel);
                int left = (rect.right - cropWidth) / 2;
                int top = (rect.bottom - cropHeight) / 2;
                Rect cropRegion = new Rect(left, top, cropWidth + left, cropHeight + top);
                requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
                captureSession.setRepeatingRequest(requestBuilder.build(), null, backgroundHandler);
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_2, "Error in setting Camera Zoom: " + e);
            }
        }

        /**
         * Applies the mapped AWB mode to the repeating request and, in trigger mode, schedules a
         * focus pass; disabling only clears the flag.
         */
        public void setWhiteBalance(boolean isWhiteBalanceEnabled, String whiteBalanceMode) {
            try {
                if (!isWhiteBalanceEnabled) {
                    BarcodeDecoder.this.whiteBalanceEnabled = false;
                    return;
                }
                BarcodeDecoder.this.whiteBalanceEnabled = true;
                BarcodeDecoder.this.whiteBalanceMode = whiteBalanceMode;
                requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, getAwbMode(whiteBalanceMode));
                captureSession.setRepeatingRequest(requestBuilder.build(), null, backgroundHandler);
                if (autoFocusOnTrigger) {
                    scheduleAutoFocus();
                }
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_2, "Error in setting the White Balance: " + e);
            }
        }

        @Override
        public boolean isVisible() {
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ||
                    characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE).booleanValue();
        }

        /**
         * Stores the state first so the next session applies it; an active session is updated
         * right away.
         */
        @Override
        public void setVisible(boolean on) {
            DecoderLog.d(CD_LOG_CAMERA_2, "setTorch(" + on + ")");
            torchOn = on;

            if (captureSession != null) {
                if (torchOn) {
                    requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                } else {
                    requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                }
                updateRepeatingRequest();
            }
        }

        public boolean hasFixedExposureRange() {
            return getFixedExposureTimeRange() != null && getFixedExposureTimeRange().length == 2;
        }

        /**
         * Turns AE off and sets fixedExposureNs as the exposure time, but only when the sensor
         * reports an exposure range.
         */
        public void setFixedExposureTime() {
            try {
                if (!hasFixedExposureRange()) {
                    return;
                }
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
                requestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, fixedExposureNs);
                CaptureRequest request = requestBuilder.build();
                captureSession.setRepeatingRequest(request, null, backgroundHandler);
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_2, "Error in setFixedExposureTime(): " + e);
            }
        }

        /**
         * Turns AE on with the stored compensation when the range is non-zero and the step
         * positive.
         */
        public void setExposureCompensation() {
            try {

                int minExp = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE).getLower();
                int maxExp = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE).getUpper();
                float expStep = getExposureStep();

                if (((maxExp != 0) || (minExp != 0)) && expStep > 0) {
                    requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                    requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, exposureCompensation);
                    CaptureRequest request = requestBuilder.build();
                    captureSession.setRepeatingRequest(request, null, backgroundHandler);
                }
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_2, "Error in setExposureCompensation(): " + e);
            }
        }

        public long[] getFixedExposureTimeRange() {
            try {
                Range<Long> fixedExposureRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
                if (fixedExposureRange == null) {
                    return null;
                }
                return new long[]{fixedExposureRange.getLower(), fixedExposureRange.getUpper()};
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_2, "Error in getFixedExposureTimeRange(): " + e);
                return null;
            }
        }

        public int[] getExposureCompensationRange() {
            try {
                Range<Integer> compensationRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                if (compensationRange == null) {
                    return null;
                }
                return new int[]{compensationRange.getLower(), compensationRange.getUpper()};
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_2, "Error in getExposureCompensationRange(): " + e);
                return null;
            }
        }

        public float getExposureStep() {
            try {
                return characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP).floatValue();
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_2, "Error in getExposureStep(): " + e);
                return 0.0f;
            }
        }

        /**
         * Delivered on the background handler. imageLock keeps the reader from closing mid-frame,
         * and any Exception or Error is only logged, so the listener keeps running.
         */
        private final ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                DecoderLog.v(CD_LOG_CAMERA_2, "onImageAvailable(ImageReader)");
                try {
                    synchronized (imageLock) {
                        onPreviewFrame2(reader);
                    }
                } catch (Exception | Error e) {
                    Log.e(CD_LOG_CAMERA_2, "Error in onPreviewFrame: ", e);
                }
            }
        };

        /**
         * Acquires the next image and drops it while decoding is off. It copies the whole plane 0
         * buffer, luminance with any row padding, and closes the image so the one-image reader can
         * continue. Only when frameRequested is 1 does the copy go into frameBuffer and a decode
         * get posted with plane 0's row stride.
         */
        void onPreviewFrame2(ImageReader reader) {
            DecoderLog.v(CD_LOG_CAMERA_2, "onPreviewFrame()");
            Image image;
            try {
                image = reader.acquireNextImage();
            } catch (Exception e) {
                Log.e(CD_LOG_CAMERA_2, "Could not acquire image: " + e);
                return;
            }

            if (!decodingEnabled) {
                image.close();
                DecoderLog.v(CD_LOG_CAMERA_2, "onPreviewFrame dropping frame while decoding is disabled");
                return;
            }

            final int width = image.getWidth();
            final int height = image.getHeight();
            DecoderLog.v(CD_LOG_CAMERA_2, "onPreviewFrame(" + width + " x " + height + ")");

            Image.Plane[] planes = image.getPlanes();

            final int stride = planes[0].getRowStride();
            final int size = planes[0].getBuffer().capacity();
            // The plane is copied for every enabled frame, but frameBuffer is overwritten only for
            // a requested frame, so a decode still reading it is not disturbed.
            if (frameBytes == null || frameBytes.length != size) {
                frameBytes = new byte[size];
            }
            planes[0].getBuffer().get(frameBytes, 0, size);
            if (frameBuffer == null || frameBuffer.capacity() != size) {
                frameBuffer = ByteBuffer.allocateDirect(size);
            }
            if (frameRequested == 1) {
                frameBuffer.rewind();
                frameBuffer.put(frameBytes);
                frameBuffer.rewind();
            }
            image.close();
            if (!decodingEnabled) {
                DecoderLog.v(CD_LOG_CAMERA_2, "onPreviewFrame dropping frame while decoding is disabled");
                return;
            }
            if (frameRequested == 1) {
                frameRequested = 0;

                // Same 20-frame rule as Camera1: past the limit each posted frame switches to
                // AF_MODE_AUTO, triggers focus and restarts the repeating request with
                // captureCallback.
                if (periodicAutoFocus) {
                    if (afRetryCount >= 20) {
                        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                        autoFocusRunnable.run();
                        try {
                            CaptureRequest request = requestBuilder.build();
                            captureSession.setRepeatingRequest(request, captureCallback, backgroundHandler);
                            request = requestBuilder.build();
                            captureSession.capture(request, captureCallback, backgroundHandler);
                        } catch (Exception e) {
                            DecoderLog.v(CD_LOG_CAMERA_2,"onPreview Frame error in Autofocus reset by count");
                        }
                    }
                    afRetryCount++;
                }
                decodeHandler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                decodeFrame(frameBuffer, width, height, stride);
                            }
                        });
            }
        }

        /**
         * Same angle formula as the Camera1 controller, with sensor orientation and facing taken
         * from the chosen camera's characteristics.
         */
        @Override
        public int getPosition() {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                return 0;
            }
            int displayRotation;
            int rotation = windowManager.getDefaultDisplay().getRotation();
            switch (rotation) {
                case Surface.ROTATION_90:
                    displayRotation = 90;
                    break;
                case Surface.ROTATION_180:
                    displayRotation = 180;
                    break;
                case Surface.ROTATION_270:
                    displayRotation = 270;
                    break;
                case Surface.ROTATION_0:
                default:
                    displayRotation = 0;
                    break;
            }
            int angle;
            int cameraRotation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
            DecoderLog.d(CD_LOG_CAMERA_2, "Camera rotation " + cameraRotation);
            DecoderLog.d(CD_LOG_CAMERA_2, "Display rotation " + displayRotation);

            int facing = characteristics.get(CameraCharacteristics.LENS_FACING).intValue();
            if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                angle = (360 - (cameraRotation + displayRotation) % 360) % 360;
            } else {
                angle = (cameraRotation - displayRotation + 360) % 360;
            }

            return angle;
        }

        /**
         * The SurfaceTexture preview size; the YUV reader size is kept in
         * BarcodeDecoder.previewSize.
         */
        @Override
        public Size2 getSize() {
            return previewSize;
        }

        @Override
        public View getView() {
            if (cameraPreview == null) {
                cameraPreview = new Camera2Preview(context);
            }
            return cameraPreview;
        }

        /**
         * pause enables decoding and requests the next frame, starting the decode thread on first
         * use.
         */
        @Override
        public void pause() {
            DecoderLog.d(CD_LOG_CAMERA_2, "startDecoding()");
            decodingEnabled = true;
            frameRequested = 1;

            if (decodeHandler == null) {
                startDecodeThread();
            }
        }

        /**
         * stop turns decoding off and drops decode tasks that have not started.
         */
        @Override
        public void stop() {
            DecoderLog.d(CD_LOG_CAMERA_2, "stopDecoding()");
            frameRequested = 0;
            decodingEnabled = false;
            if (decodeHandler != null) {
                decodeHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Gets the camera driver name
     */
    public String getCameraName() {
        return cameraName;
    }

}
