/*
 * Drives MainActivity through Robolectric, and each test builds a fresh, fully started instance
 * through start(). The tests check the launch state of the gallery list, the screens that list
 * rows open, back-button handling and the options menu. Intents the activity starts are not
 * launched. They are queued on its shadow, and getNextStartedActivity removes them one at a time,
 * so each assertion sees only the intent from the click just before it.
 */
package com.welridor.room.painting.ideas.s1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() takes the activity through create, start, post-create and resume and makes it
	 * visible, so the list, the bubble and the window flags are in their post-launch state.
	 */
	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startHidesStatusBarShowsFifteenRowsAndTheBubble() {
		MainActivity activity = start();
		ListView list = (ListView) activity.findViewById(R.id.lv_gallery);

		// Positions 0 to 5 are gallery rows and positions 6 to 14 are article rows, as the other
		// tests here and in the article test use them.
		assertEquals(15, list.getAdapter().getCount());
		// Passing a null convertView makes the adapter build a fresh row for position 14, the last
		// one.
		View row = list.getAdapter().getView(14, null, list);
		assertEquals("Article : The Truth About Interior Design",
				((TextView) row.findViewById(R.id.txt_menu_item)).getText().toString());
		assertTrue(activity.appnext.isBubbleVisible());
		// Masking the decor view's system UI visibility isolates the fullscreen bit, which must be
		// set.
		assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility()
				& View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void galleryRowsOpenTheirGalleries() {
		MainActivity activity = start();
		ListView list = (ListView) activity.findViewById(R.id.lv_gallery);
		// Row order does not follow class numbering: row 0 opens Gallery2 and row 1 opens
		// Gallery1, and rows 2 to 5 match their number plus one.
		Class<?>[] galleries = { RoomPaintingIdeasGallery2.class, RoomPaintingIdeasGallery1.class,
				RoomPaintingIdeasGallery3.class, RoomPaintingIdeasGallery4.class,
				RoomPaintingIdeasGallery5.class, RoomPaintingIdeasGallery6.class };

		for (int i = 0; i < galleries.length; i++) {
			// Each click queues one started intent, which the next line removes, so the following
			// iteration reads only its own intent.
			list.performItemClick(null, i, 0);
			assertEquals(galleries[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void backHidesTheBubbleFirstThenLeaves() {
		MainActivity activity = start();

		// While the bubble is visible, the first back press only hides it and the activity stays
		// open.
		activity.onBackPressed();
		assertFalse(activity.appnext.isBubbleVisible());
		assertFalse(activity.isFinishing());

		// With the bubble already hidden, the second back press finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuMoreSearchesTheMarketAndExitFinishes() {
		MainActivity activity = start();
		// A PopupMenu supplies a usable Menu without an action bar, so onCreateOptionsMenu can
		// inflate the items that findItem then looks up by id.
		Menu menu = new PopupMenu(activity, null).getMenu();
		activity.onCreateOptionsMenu(menu);

		activity.onOptionsItemSelected(menu.findItem(R.id.action_more));
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:ExampleApps", more.getDataString());
		assertFalse(activity.isFinishing());

		activity.onOptionsItemSelected(menu.findItem(R.id.action_exit));
		assertTrue(activity.isFinishing());
	}
}
