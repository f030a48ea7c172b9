/*
 * Decides whether a device's firmware supports usage history. Only the device strings DX9, DX5 and
 * DX460 can qualify, and then only when the main firmware version is at least the minimum. The
 * co-processor version must be non-blank but is never compared.
 */
package com.landalia.mobile.tool_id_new.common.util;

public class VersionChecker {

    public boolean supportsUsageHistory(String device, String fwMain, String fwCoProc) {

        if (!StringUtils.isNotBlank(device) || !StringUtils.isNotBlank(fwMain) || !StringUtils.isNotBlank(fwCoProc)) {
            return false;
        }

        switch (device) {
            case "DX9":
            case "DX5":
            case "DX460":
                return isAtLeastMinVersion(fwMain);
        }
        return false;
    }

    private boolean isAtLeastMinVersion(String fwMain) {
        // Each dot-separated part is compared as a number: "3.4", "3.10", "3.4.1" and "10" pass.
        // An unparsable part counts as 0, so an unparsable version fails.
        String[] parts = fwMain.trim().split("\\.");
        // String.valueOf(3.4) gives "3.4", so the minimum splits into the parts 3 and 4.
        String[] minParts = String.valueOf(getMinVersion()).split("\\.");
        for (int i = 0; i < Math.max(parts.length, minParts.length); i++) {
            double part = i < parts.length ? parseVersion(parts[i]) : 0;
            double min = i < minParts.length ? parseVersion(minParts[i]) : 0;
            // The first differing part decides the result. For example, "3.3.9" stops at 3 < 4 and
            // fails, and "3" pads its second part with 0 and also fails.
            if (part != min) {
                return part > min;
            }
        }
        return true;
    }

    private double parseVersion(String value) {
        double version = 0;
        try {
            version = Double.parseDouble(value);
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }
        return version;
    }

    private double getMinVersion() {
        return 3.4;
    }


}
