package com.quasavex.license;

/**
 * Receives the outcome of a licence activation or licence-file update.
 */
public interface ResultListener {
    void onLicenseResult(LicenseStatus status);
}
