package com.quasavex.resources;

/* Generated resource ids.
 */
public final class Sounds
{
	/* Resource ids of the raw sound assets.
	 */
	public static final class Raw
	{
		/**
		 * Raw resource ids passed to SoundPool.load; each must match a packaged raw sound.
		 */
		public static final int soundIdPlay = 2131755011;
		public static final int soundIdPause = 2131755012;
		public static final int soundIdStop = 2131755014;
		public static final int soundIdError = 2131755028;
	}
}
