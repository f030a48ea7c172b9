// Stand-in for the barcode engine's native library (JNI bridge): decodes nothing, and every licence call refuses.
package com.quasavex;

import java.nio.ByteBuffer;

public class NativeLib {

    /** Status the engine gives for a refused licence; DecoderUtils maps it to an invalid licence. */
    public static final int STATUS_LICENSE_REFUSED = 99;

    /** Attributes that carry the licence: the status (9), the licence (36) and the activation key (37). */
    private static boolean isLicenseAttribute(int attribute) {
        return attribute == 9 || attribute == 36 || attribute == 37;
    }

    public int CRD_Create() {
        return 1;
    }

    public int CRD_Destroy(int handle) {
        return 0;
    }

    public int CRD_Set(int handle, int attribute, int value) {
        return isLicenseAttribute(attribute) ? STATUS_LICENSE_REFUSED : 0;
    }

    public int CRD_Set(int handle, int attribute, ByteBuffer value) {
        return isLicenseAttribute(attribute) ? STATUS_LICENSE_REFUSED : 0;
    }

    public int CRD_Get(int handle, int attribute, int defValue) {
        return isLicenseAttribute(attribute) ? STATUS_LICENSE_REFUSED : defValue;
    }

    public byte[] CRD_Get2(int handle, int attribute, int length) {
        return new byte[Math.max(length, 0)];
    }

    public void initLicensing() {
    }

    public void initEdkLicensing() {
    }

    public void resetEngine() {
    }

    /** Online activation: always refused. */
    public String activate(String key, String path) {
        return String.valueOf(STATUS_LICENSE_REFUSED);
    }

    /** Licence file update: always refused. */
    public void update(String licenseFilePath, int[] result) {
        if (result != null && result.length > 0) {
            result[0] = STATUS_LICENSE_REFUSED;
        }
    }

    public static int CRD_GetMulti(int attribute, int index) {
        return 0;
    }

    public static byte[] CRD_GetMulti2(int attribute, int size, int index) {
        return new byte[Math.max(size, 0)];
    }

    public static int CRD_InitMulti(int handle, int index) {
        return 0;
    }

    /** Finds no barcode. */
    public static int CRD_DecodeMulti(int handle, int index) {
        return 0;
    }
}
