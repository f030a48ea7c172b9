package com.quasavex.control;

/**
 * Which camera the decoder opens.
 */
public enum CameraFacing {
    BackFacing,
    FrontFacing
}
