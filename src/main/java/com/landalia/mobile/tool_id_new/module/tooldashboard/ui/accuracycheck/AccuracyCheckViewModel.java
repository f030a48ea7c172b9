/*
 * Immutable value holder for one accuracy-check result shown on screen: a status code, a drawable
 * resource id for the status icon, a description, a time stamp and a suggested solution. All five
 * are set once in the constructor and read through getters. Equality compares all five fields,
 * null-tolerant for the four strings and by value for the icon id, so two instances built from the
 * same values are interchangeable in maps or list diffing.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck;

import java.util.Objects;

public final class AccuracyCheckViewModel {
    private final String statusCode;
    private final int statusIcon;
    private final String statusDescription;
    private final String timeStamp;
    private final String solution;

    public AccuracyCheckViewModel(
        String statusCode,
        int statusIcon,
        String statusDescription,
        String timeStamp,
        String solution
    ) {
        this.statusCode = statusCode;
        this.statusIcon = statusIcon;
        this.statusDescription = statusDescription;
        this.timeStamp = timeStamp;
        this.solution = solution;
    }

    public final String getStatusCode() {
        return statusCode;
    }

    public final int getStatusIcon() {
        return statusIcon;
    }

    public final String getStatusDescription() {
        return statusDescription;
    }

    public final String getTimeStamp() {
        return timeStamp;
    }

    public final String getSolution() {
        return solution;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccuracyCheckViewModel)) {
            return false;
        }
        AccuracyCheckViewModel other = (AccuracyCheckViewModel) o;
        if (!Objects.equals(statusCode, other.statusCode)) {
            return false;
        }
        // The icon is an int resource id, so it is compared by value rather than with
        // Objects.equals.
        if (statusIcon != other.statusIcon) {
            return false;
        }
        if (!Objects.equals(statusDescription, other.statusDescription)) {
            return false;
        }
        if (!Objects.equals(timeStamp, other.timeStamp)) {
            return false;
        }
        if (!Objects.equals(solution, other.solution)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, so objects that are equal
        // per equals produce equal hashes; solution is guarded and adds 0 when it is null.
        int result = (((statusCode.hashCode() * 31 + statusIcon) * 31 + statusDescription.hashCode()) * 31
                + timeStamp.hashCode()) * 31;
        return result + (solution == null ? 0 : solution.hashCode());
    }

    @Override
    public String toString() {
        return "AccuracyCheckViewModel(statusCode=" + statusCode + ", statusIcon=" + statusIcon
                + ", statusDescription=" + statusDescription + ", timeStamp=" + timeStamp
                + ", solution=" + solution + ")";
    }
}
