/*
 * Exercises the six RoomPaintingIdeasGallery screens through Robolectric: paging, saving, sharing,
 * setting the wallpaper, the menu dialogs and the gallery-3 bubble. open(n) builds gallery n fully
 * started, and menu() sends a selection through onOptionsItemSelected as the action bar would.
 * shownResource reports which drawable resource the main ImageView was loaded from. Each gallery's
 * private imgArray is read by reflection, and its entries are resource ids held as strings. Saved
 * images are looked up under external storage and count as JPEG by their first two bytes.
 */
package com.welridor.room.painting.ideas.s1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class RoomPaintingIdeasGalleryTest {

	private static final Class<?>[] GALLERIES = { RoomPaintingIdeasGallery1.class,
			RoomPaintingIdeasGallery2.class, RoomPaintingIdeasGallery3.class,
			RoomPaintingIdeasGallery4.class, RoomPaintingIdeasGallery5.class,
			RoomPaintingIdeasGallery6.class };
	/**
	 * The expected imgArray length for each gallery in GALLERIES order, so gallery 2 holds 40
	 * images.
	 */
	private static final int[] TOTALS = { 16, 40, 60, 5, 5, 5 };

	@SuppressWarnings("unchecked")
	private Activity open(int gallery) {
		// gallery is one-based, so 0 or any value above 6 throws ArrayIndexOutOfBoundsException.
		return Robolectric.buildActivity((Class<? extends Activity>) GALLERIES[gallery - 1]).setup().get();
	}

	private void menu(Activity activity, int id) {
		Menu menu = new PopupMenu(activity, null).getMenu();
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(id));
	}

	private int shownResource(Activity activity) {
		// This works only when the ImageView's drawable was set from a resource id, which is what
		// getCreatedFromResId returns.
		return shadowOf(((ImageView) activity.findViewById(R.id.img_room_painting1)).getDrawable()).getCreatedFromResId();
	}

	private File saved(int gallery, int image) {
		// Image numbers are one-based, so after one next click the shown index 1 is saved as _2,
		// and gallery 3's second image becomes room_painting_ideas1_3_2.jpg.
		return new File(Environment.getExternalStorageDirectory(),
				"room_painting/room_painting_ideas1_" + gallery + "_" + image + ".jpg");
	}

	private void assertJpeg(File file) throws Exception {
		byte[] head = new byte[2];
		try (FileInputStream in = new FileInputStream(file)) {
			// read must return both bytes, so a file shorter than two bytes fails here before the
			// marker check.
			assertEquals(2, in.read(head));
		}
		// 0xFF 0xD8 is the JPEG start-of-image marker, so a PNG or an empty file fails.
		assertArrayEquals(new byte[] { (byte) 0xff, (byte) 0xd8 }, head);
	}

	@Test
	public void everyGalleryShowsTheFirstImageAndPagesWrappingAtBothEnds() {
		for (int n = 1; n <= 6; n++) {
			Activity activity = open(n);
			// The entries are decimal resource ids, which is why the checks below parse them.
			String[] images = ReflectionHelpers.getField(activity, "imgArray");
			assertEquals(TOTALS[n - 1], images.length);
			assertEquals(Integer.parseInt(images[0]), shownResource(activity));

			// Prev on the first image wraps to the last one, and the title shows its one-based
			// position, such as (16/16) for gallery 1.
			activity.findViewById(R.id.btn_prev1).performClick();
			assertEquals("Room Painting " + n + " - (" + images.length + "/" + images.length + ")", activity.getTitle().toString());
			assertEquals(Integer.parseInt(images[images.length - 1]), shownResource(activity));

			// From the last image, the first next click wraps to image 1 and the second moves to
			// image 2, titled (2/N).
			activity.findViewById(R.id.btn_next1).performClick();
			activity.findViewById(R.id.btn_next1).performClick();
			assertEquals("Room Painting " + n + " - (2/" + images.length + ")", activity.getTitle().toString());
			assertEquals(Integer.parseInt(images[1]), shownResource(activity));
		}
	}

	@Test
	public void saveWritesTheShownImageAsJpegAndToastsThePath() throws Exception {
		for (int n = 1; n <= 6; n++) {
			Activity activity = open(n);
			activity.findViewById(R.id.btn_next1).performClick();
			activity.findViewById(R.id.btn_save).performClick();
			assertJpeg(saved(n, 2));
			assertEquals("Saved to " + saved(n, 2), ShadowToast.getTextOfLatestToast());

			activity.findViewById(R.id.btn_prev1).performClick();
			// Back on the first image, the menu path writes _1, so both the button and the menu
			// save whatever image is shown.
			menu(activity, R.id.action_save);
			assertJpeg(saved(n, 1));
		}
	}

	@Test
	public void saveOrShareThatCannotWriteToastsTheErrorAndSharesNothing() throws Exception {
		// A plain file where the folder should be: the image can't be written.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "room_painting").createNewFile());
		// Every gallery writes under the same blocked folder, so save and share both fail, and the
		// toast text begins with the exception's class name.
		for (int n = 1; n <= 6; n++) {
			Activity activity = open(n);
			activity.findViewById(R.id.btn_save).performClick();
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.io.FileNotFoundException"));
			activity.findViewById(R.id.btn_share).performClick();
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.io.FileNotFoundException"));
			// A failed save starts no activity, so a failed share never reaches the chooser.
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}

	@Test
	public void shareSavesThenOffersTheJpegToAChooser() throws Exception {
		for (int n = 1; n <= 6; n++) {
			Activity activity = open(n);
			// Even galleries use the button and odd galleries use the menu, so the six runs cover
			// both paths.
			if (n % 2 == 0)
				activity.findViewById(R.id.btn_share).performClick();
			else
				menu(activity, R.id.action_share);

			Intent chooser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The ACTION_SEND intent is carried inside the chooser intent as EXTRA_INTENT.
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, share.getAction());
			assertEquals("image/jpeg", share.getType());
			assertNotNull(share.getStringExtra(Intent.EXTRA_TEXT));
			assertEquals(Uri.parse("file://" + saved(n, 1)), share.getParcelableExtra(Intent.EXTRA_STREAM));
			assertJpeg(saved(n, 1));
		}
	}

	@Test
	public void setWallpaperSetsTheShownImage() {
		for (int n = 1; n <= 6; n++) {
			Activity activity = open(n);
			// Wrapping to the last image makes the wallpaper differ from the first image that a
			// fresh gallery shows.
			activity.findViewById(R.id.btn_prev1).performClick();
			if (n % 2 == 0)
				activity.findViewById(R.id.btn_set).performClick();
			else
				menu(activity, R.id.action_set);

			assertEquals("Set wallpaper successfully", ShadowToast.getTextOfLatestToast());
			WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
			assertTrue(wallpaper.hasResourceWallpaper(shownResource(activity)));
			// A freshly opened gallery shows its first image, which must not be the wallpaper, so
			// the shown image was set rather than a fixed one.
			assertFalse(wallpaper.hasResourceWallpaper(shownResource(open(n))));
		}
	}

	@Test
	public void menuShowsTheDisclaimerOpensTheMarketAndEveryExitChoiceEndsTheGallery() {
		for (int n = 1; n <= 6; n++) {
			Activity activity = open(n);
			menu(activity, R.id.action_dis);
			AlertDialog dis = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Disclaimer", shadowOf(dis).getTitle().toString());
			dis.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// The positive button's dismissal is handed to the main looper, and idling runs it so
			// isShowing reflects it.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dis.isShowing());

			menu(activity, R.id.action_more);
			assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));

			// The exit dialog is expected to list three items: the first two finish the gallery
			// and open a market page, and the third only finishes it.
			for (int choice = 0; choice < 3; choice++) {
				// Each choice finishes its gallery, so every choice needs a newly opened one.
				Activity gallery = open(n);
				menu(gallery, R.id.action_exit);
				AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
				assertEquals("Exit", shadowOf(exit).getTitle().toString());
				shadowOf(exit).clickOnItem(choice);
				assertTrue(gallery.isFinishing());
				Intent market = shadowOf(gallery).getNextStartedActivity();
				assertEquals(choice < 2, market != null && market.getDataString().startsWith("market://"));
			}
		}
	}

	@Test
	public void gallery3ShowsTheBubbleAndBackHidesItFirst() {
		// The cast gives access to the appnext field, and back must hide the bubble before it
		// finishes the gallery, as in MainActivity.
		RoomPaintingIdeasGallery3 activity = (RoomPaintingIdeasGallery3) open(3);
		assertTrue(activity.appnext.isBubbleVisible());

		activity.onBackPressed();
		assertFalse(activity.appnext.isBubbleVisible());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
