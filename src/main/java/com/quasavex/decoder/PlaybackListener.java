/*
 * Callback interface for playback events: started or stopped state, progress time, changed
 * indices, and BarcodeResult values keyed by string, singly or as arrays.
 */
package com.quasavex.decoder;

import com.quasavex.symbology.BarcodeResult;

public interface PlaybackListener
{
    public void onStateChanged(final boolean started);

    public void onProgress(int time);

    public void onIndicesChanged(int[] indices);

    public void onSettingChanged(String key, BarcodeResult setting);

    public void onSettingsChanged(final String[] keys, final BarcodeResult[] result);
}
