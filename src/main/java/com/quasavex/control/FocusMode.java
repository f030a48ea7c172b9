package com.quasavex.control;

/**
 * Camera focus: continuous auto focus or a fixed focus distance.
 */
public enum FocusMode {
    Focus_Auto,
    Focus_Fix
}
