package com.welridor.room.painting.ideas.s1;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app on Robolectric, its host here: launches the manifest's launcher activity as
// Android does and prints what its screen shows. Run with: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();

		System.out.println("Screen: " + activity.getClass().getSimpleName() + " - " + activity.getTitle());
		ListView list = (ListView) activity.findViewById(R.id.lv_gallery);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			System.out.println("  " + ((TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.txt_menu_item)).getText());
		System.out.println("Appnext bubble shown: " + ((MainActivity) activity).appnext.isBubbleVisible());
	}
}
