package com.quasavex.control;

/**
 * Preview resolutions the decoder can ask the camera for.
 */
public enum DecoderResolution {
    Resolution_1280x720,
    Resolution_1920x1080,
    Resolution_3840x2160
}
