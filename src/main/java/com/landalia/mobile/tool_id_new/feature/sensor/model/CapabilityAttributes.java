package com.landalia.mobile.tool_id_new.feature.sensor.model;

public final class CapabilityAttributes {

    private boolean enabled;

    private boolean autoLog;

    private String logIndexHrid;

    private String psIndexHrid;

    private int priority;

    private GroupResource groupResource;

    /**
     * The first argument sets isEnabled: the PR5 logbook capability passes false and every DD150
     * capability passes true.
     */
    public CapabilityAttributes(boolean isEnabled, boolean autoLogging, String hridOfLogIdx, String hridOfPSIdx,
                                int priority, GroupResource groupResource) {
        this.enabled = isEnabled;
        this.autoLog = autoLogging;
        this.logIndexHrid = hridOfLogIdx;
        this.psIndexHrid = hridOfPSIdx;
        this.priority = priority;
        this.groupResource = groupResource;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final GroupResource getGroupResource() {
        return groupResource;
    }

    /**
     * Whether the tool signs this capability's data, which is then published as read. None of the
     * capabilities defined in the app is signed.
     */
    public final boolean isSigned() {
        return false;
    }

    public static final Companion DEFAULT = new Companion();
    public static final class Companion {
        private Companion() {}
    }
}
