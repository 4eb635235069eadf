// Stand-in for the Appnext ad SDK, which is not served: it shows no ad and only keeps whether
// the bubble is shown, so that the app's calls run.
package com.appnext.appnextsdk;

import android.content.Context;

public class Appnext {
	private boolean bubbleVisible = false;

	public Appnext(Context context) {
	}

	public void setAppID(String appID) {
	}

	public void showBubble() {
		bubbleVisible = true;
	}

	public boolean isBubbleVisible() {
		return bubbleVisible;
	}

	public void hideBubble() {
		bubbleVisible = false;
	}
}
