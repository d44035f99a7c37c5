/*
 * Captures an ActivityHandler, a flag and a string so that run() can later pass all three to one
 * of two static ActivityHandler routines, chosen by mode.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask2 implements Runnable {

	public final int mode;
	public final ActivityHandler handler;
	public final boolean flag;
	public final String payload;

	public ActivityHandlerTask2(ActivityHandler activityHandler, boolean flag, String payload, int mode) {
		this.mode = mode;
		this.handler = activityHandler;
		this.flag = flag;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// Mode 0 takes the first routine; any other mode takes the second.
		switch (mode) {
			case 0:
				ActivityHandler.s(this.handler, this.flag, this.payload);
				break;
			default:
				ActivityHandler.M(this.handler, this.flag, this.payload);
		}
	}
}
