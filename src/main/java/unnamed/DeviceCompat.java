/*
 * Static helpers wrapping Android APIs: the minimum volume of the music stream, the bottom safe
 * inset of a display cutout, and the cutout mode of a window's layout params.
 */
package unnamed;

import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class DeviceCompat {

	public static int getMinVolume(AudioManager audioManager) {
		return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
	}

	public static void readSafeInsetBottom(DisplayCutout displayCutout) {
		displayCutout.getSafeInsetBottom();
	}

	public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int n) {
		layoutParams.layoutInDisplayCutoutMode = n;
	}
}
