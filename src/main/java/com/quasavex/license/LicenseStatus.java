/*
 * Enumerates license states; ALL_STATUSES caches values() once, since each values() call returns a
 * fresh array copy, letting callers index constants by ordinal cheaply.
 */
package com.quasavex.license;

public enum LicenseStatus
{
    LicenseStatus_LicenseActivated,
    LicenseStatus_LicenseValid,
    LicenseStatus_LicenseExpired,
    LicenseStatus_LicenseInvalid,
    LicenseStatus_LicenseNotFound,
    LicenseStatus_LicenseMismatch,
    LicenseStatus_LicenseCountExceeded,
    LicenseStatus_LicenseNetworkNotAvailable,
    LicenseStatus_LicenseServerNotAvailable,
    LicenseStatus_LicenseExpiresInDays;

    //Cached copy of values().
    public static final LicenseStatus[] ALL_STATUSES = values();
}
