package com.quasavex.control;

import android.view.View;

import com.quasavex.util.Size2;

/**
 * Basic interface for any view objects that implement media control capabilities: start/stop playback, set size,
 * looping, visibility and muting.
 * 
 */
public interface MediaController {
    /**
     * Set view object size.
     * 
     * @param mode
     *            Mode used to size the view.
     * 
     * @return True if setSize call successful.
     */
    public boolean setSize(FocusMode mode);

    /**
     * Return screen size used by view of controller.
     * 
     * @return Screen size used by view of controller.
     */
    public Size2 getSize();

    /**
     * Start playback or stream from camera.
     */
    public void play();

    /**
     * Pause playback or stream to the player.
     */
    public void pause();

    /**
     * Stop playback or stream to the player.
     */
    public void stop();

    /**
     * Gets current position in stream or playback.
     */
    public int getPosition();

    /**
     * Return whether playback in on infinite looping.
     * 
     * @return Whether playback in on infinite looping.
     */
    public boolean isLooping();

    /**
     * Set looping.
     * 
     * @param looping
     *            Set looping.
     */
    public void setLooping(boolean looping);

    /**
     * Enable/disable sound playback.
     * 
     * @param mute
     *            Whether sound is muted.
     */
    public void setMuted(boolean mute);

    /**
     * Return the view of this controller.
     * 
     * @return The view of this controller.
     */
    public View getView();

    /**
     * Set whether UI is available.
     * 
     * @param visible
     *            UI availability.
     */
    public void setVisible(boolean visible);

    /**
     * Check whether UI is visible or not.
     * 
     * @return True if the player is visible.
     */
    public boolean isVisible();
}
