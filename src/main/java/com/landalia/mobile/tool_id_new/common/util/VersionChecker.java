package com.landalia.mobile.tool_id_new.common.util;

public class VersionChecker {

    /**
     * All three strings must be non-blank, although only fwMain is compared. Only DX9, DX5 and
     * DX460 can ever be supported.
     */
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
        double fwMainDoble = parseVersion(fwMain);
        // The version is compared as a decimal number: "3.4" and "10" pass, but "3.10" is 3.1 and
        // fails. An unparsable version counts as 0 and fails.
        return fwMainDoble >= getMinVersion();
    }

    private double parseVersion(String str) {
        double version = 0;
        try {
            version = Double.parseDouble(str);
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }
        return version;
    }

    private double getMinVersion() {
        return 3.4;
    }


}
