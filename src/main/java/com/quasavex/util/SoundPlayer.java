/*
 * Loads four raw sounds into a SoundPool at construction and plays the first of them on request,
 * once the pool has reported a load completion.
 */
package com.quasavex.util;

import android.content.Context;
import android.media.SoundPool;

import com.quasavex.resources.Sounds;

public class SoundPlayer
{
    private final int firstSoundId;
    private final int secondSoundId;
    private final int thirdSoundId;
    private final int fourthSoundId;
    /**
     * Static, so it is shared by every instance, and each constructor call replaces it.
     */
    private static SoundPool soundPool;
    private int streamId;
    private boolean loaded = false;

    public SoundPlayer(Context context)
    {
        // Create & load sounds
        soundPool = new SoundPool(10, 1, 0);

        firstSoundId = soundPool.load(context, Sounds.Raw.soundIdPlay, 1);
        secondSoundId = soundPool.load(context, Sounds.Raw.soundIdPause, 1);
        thirdSoundId = soundPool.load(context, Sounds.Raw.soundIdStop, 1);
        fourthSoundId = soundPool.load(context, Sounds.Raw.soundIdError, 1);

        // Sounds may only be played once loading has completed.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
        {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {
                // Set on the first completion callback for any of the four samples; neither
                // sampleId nor status is checked.
                loaded = true;
            }
        });
    }

    /**
     * Plays the sound if loading has completed.
     */
    public synchronized void playSound()
    {
        if(loaded)
        {
            //Play sound
            streamId = soundPool.play(firstSoundId, 1, 1, 0, 0, 1);
        }
    }
}
