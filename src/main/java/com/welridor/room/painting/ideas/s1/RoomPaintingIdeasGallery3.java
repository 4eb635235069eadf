/*
 * Shows a fixed list of drawable resources one at a time in a full-screen gallery, with next and
 * previous buttons that wrap around at both ends. intCounter is the shared position. The
 * navigation listeners move it, redraw the image, and refresh bm and curName. The save, share and
 * wallpaper actions all read that state. Sharing first saves the current bitmap as a JPEG under an
 * external storage folder and then sends a URI to that file, so it depends on the save succeeding.
 * The options menu repeats the button actions and adds disclaimer and exit dialogs.
 */
package com.welridor.room.painting.ideas.s1;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.appnext.appnextsdk.Appnext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class RoomPaintingIdeasGallery3 extends ActionBarActivity {

	Appnext appnext;
	private ImageView btnNext, btnPrev, btnSave, btnShare, btnSet, imgGal;
	/**
	 * Each entry is parsed with Integer.parseInt and passed to setImageResource or
	 * WallpaperManager.setResource, so each must be a decimal integer naming a drawable. Array
	 * order is the viewing order.
	 */
	private String[] imgArray = { "2130837695", "2130837696", "2130837707", "2130837718", "2130837729", "2130837740", "2130837751", "2130837757",
			"2130837758", "2130837759", "2130837697", "2130837698", "2130837699", "2130837700", "2130837701", "2130837702", "2130837703", "2130837704",
			"2130837705", "2130837706", "2130837708", "2130837709", "2130837710", "2130837711", "2130837712", "2130837713", "2130837714", "2130837715",
			"2130837716", "2130837717", "2130837719", "2130837720", "2130837721", "2130837722", "2130837723", "2130837724", "2130837725", "2130837726",
			"2130837727", "2130837728", "2130837730", "2130837731", "2130837732", "2130837733", "2130837734", "2130837735", "2130837736", "2130837737",
			"2130837738", "2130837739", "2130837741", "2130837742", "2130837743", "2130837744", "2130837745", "2130837746", "2130837747", "2130837748",
			"2130837749", "2130837750" };
	/**
	 * intCounter is the zero-based index into imgArray and intCount is the one-based number shown
	 * in the title. Both handlers move them together so intCount stays equal to intCounter + 1;
	 * index 59 shows 60/60.
	 */
	private int intCounter = 0, intCount = 1;
	private Bitmap bm;
	private String extStorageDirectory, curName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideStatusBar();

		setContentView(R.layout.room_painting_gallery_main);

		imgGal = (ImageView) findViewById(R.id.img_room_painting1);
		btnNext = (ImageView) findViewById(R.id.btn_next1);
		btnPrev = (ImageView) findViewById(R.id.btn_prev1);
		btnSave = (ImageView) findViewById(R.id.btn_save);
		btnShare = (ImageView) findViewById(R.id.btn_share);
		btnSet = (ImageView) findViewById(R.id.btn_set);

		// Initially to show the first image
		imgGal.setImageResource(Integer.parseInt(imgArray[intCounter]));

		// Assign the image path
		extStorageDirectory = (Environment.getExternalStorageDirectory()).toString() + "/room_painting";

		// Get the bitmap for save or share
		// bm is what saveToSDCard writes. It must be refreshed whenever the shown image changes,
		// or a save would write the previous picture.
		bm = ((BitmapDrawable) imgGal.getDrawable()).getBitmap();

		// File names are one-based, so the first picture saves as room_painting_ideas1_3_1.jpg,
		// and saving the same picture again overwrites that file.
		curName = "room_painting_ideas1_3_" + (intCounter + 1) + ".jpg";

		// Create the Appnext SDK object.
		appnext = new Appnext(this);

		// Set the app id.
		appnext.setAppID("YOUR_APPNEXT_APP_ID");

		// Show the bubble.
		appnext.showBubble();

		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Wraps forward: with the 60 entries, index 59 returns to 0 and the title counter
				// goes from 60 back to 1.
				if (intCounter < imgArray.length - 1) {
					intCounter++;
				} else {
					intCounter = 0;
				}
				if (intCount < imgArray.length) {
					intCount++;
				} else {
					intCount = 1;
				}
				setTitle("Room Painting 3 - (" + intCount + "/" + imgArray.length + ")");
				imgGal.setImageResource(Integer.parseInt(imgArray[intCounter]));
				bm = ((BitmapDrawable) imgGal.getDrawable()).getBitmap();
				curName = "room_painting_ideas1_3_" + (intCounter + 1) + ".jpg";
			}
		});

		btnPrev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Wraps backward: index 0 jumps to the last index, 59, and the title counter goes
				// from 1 to 60.
				if (intCounter <= 0) {
					intCounter = imgArray.length - 1;
				} else {
					intCounter--;
				}
				if (intCount <= 1) {
					intCount = imgArray.length;
				} else {
					intCount--;
				}
				setTitle("Room Painting 3 - (" + intCount + "/" + imgArray.length + ")");
				imgGal.setImageResource(Integer.parseInt(imgArray[intCounter]));
				bm = ((BitmapDrawable) imgGal.getDrawable()).getBitmap();
				curName = "room_painting_ideas1_3_" + (intCounter + 1) + ".jpg";
			}
		});

		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				saveToSDCard(extStorageDirectory, curName);
			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doShare(extStorageDirectory, curName);
			}
		});

		btnSet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes the resource id rather than bm, so the wallpaper is decoded from the
				// drawable itself, not from any saved file.
				setWallpaper(Integer.parseInt(imgArray[intCounter]));
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * A first back press only closes a visible bubble; the activity's normal back handling runs
	 * only when the bubble is already hidden.
	 */
	@Override
	public void onBackPressed() {
		// Hide the bubble when back button is pressed & the bubble is visible.
		if (appnext.isBubbleVisible())
			appnext.hideBubble();
		else
			super.onBackPressed();
	}

	/**
	 * Uses the window fullscreen flag before Jelly Bean and the decor view's system UI flag on
	 * later releases; onCreate and onPostResume both call this so the setting is reapplied on each
	 * resume.
	 */
	public void hideStatusBar() {
		// Hide the status bar
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_room_painting_gallery, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		// Every item, including unknown ones, returns true, so all selections are reported as
		// consumed.
		switch (item.getItemId()) {
		case R.id.action_more:
			Intent intentMore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SampleApps"));
			startActivity(intentMore);
			break;
		case R.id.action_exit:
			doExit();
			break;
		case R.id.action_save:
			saveToSDCard(extStorageDirectory, curName);
			break;
		case R.id.action_share:
			doShare(extStorageDirectory, curName);
			break;
		case R.id.action_set:
			setWallpaper(Integer.parseInt(imgArray[intCounter]));
			break;
		case R.id.action_dis:
			doDis();
			break;
		default:
			break;
		}

		return true;
	}

	@Override
	protected void onPostResume() {
		// hideStatusBar runs before the superclass call, so fullscreen is restored every time the
		// activity comes back to the front.
		hideStatusBar();
		super.onPostResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		/**
		 * attachToRoot is false because the fragment framework adds the returned view to container
		 * itself.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_room_painting_gallery, container, false);
			return rootView;
		}
	}

	/**
	 * Always writes the current bm at JPEG quality 100 to strPath/strFileName. The mkdirs result
	 * is ignored, so an existing folder is fine and an uncreatable one surfaces as
	 * FileNotFoundException from the stream. Returns true only after the success toast; any
	 * IOException is shown in a toast and yields false.
	 */
	private boolean saveToSDCard(String strPath, String strFileName) {

		File myDir = new File(strPath);

		myDir.mkdirs();

		File file = new File(myDir, strFileName);

		try (OutputStream outStream = new FileOutputStream(file)) {
			bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

			outStream.flush();
			outStream.close();

			Toast.makeText(RoomPaintingIdeasGallery3.this, "Saved to " + extStorageDirectory + "/" + curName, Toast.LENGTH_LONG).show();
			return true;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(RoomPaintingIdeasGallery3.this, e.toString(), Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(RoomPaintingIdeasGallery3.this, e.toString(), Toast.LENGTH_LONG).show();
		}
		return false;
	}

	private void setWallpaper(int resID) {
		WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
		try {
			// setResource decodes the drawable by id and replaces the system wallpaper; only
			// IOException is caught and shown.
			myWallpaperManager.setResource(resID);
			Toast.makeText(this, "Set wallpaper successfully", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(RoomPaintingIdeasGallery3.this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Saving comes first because the shared stream URI points at the written file. If the save
	 * fails, saveToSDCard has already shown its error toast and no intent is built. For the fifth
	 * picture the URI ends in room_painting/room_painting_ideas1_3_5.jpg. The broad catch also
	 * covers failures starting the chooser.
	 */
	private void doShare(String strPath, String strFileName) {
		try {
			if (!saveToSDCard(strPath, strFileName))
				return;
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/jpeg");
			share.putExtra(Intent.EXTRA_TEXT, "Room Painting Ideas:" + "get more room painting ideas " + "pictures at: " + "https://play.google.com/store/apps/details?id=com.welridor.room.painting.ideas.s1");
			share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + strPath + "/" + strFileName));
			startActivity(Intent.createChooser(share, "Share Room Painting Ideas"));
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Builds a cancelable one-button dialog whose OK button only dismisses it.
	 */
	private void doDis() {
		AlertDialog.Builder disBuilder = new AlertDialog.Builder(this);
		disBuilder.setTitle("Disclaimer");
		disBuilder.setCancelable(true);
		disBuilder.setMessage("Thank you for your interest in our application. " + "We don't own any copyrights to any of the pictures. "
				+ "If you own copyright to any pictures, please email us" + "(contact@mail.example). Thank you so much again.");
		disBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();

			}
		});
		disBuilder.show();
	}

	/**
	 * Every choice ends with finish, so picking store search, the store page or Exit closes the
	 * activity. Cancelling the dialog with back leaves it open, as setCancelable allows.
	 */
	private void doExit() {
		final CharSequence[] exitItem = { "More Apps", "Rate This App.", "Exit" };

		AlertDialog.Builder exitBuilder = new AlertDialog.Builder(this);
		exitBuilder.setTitle("Exit");
		exitBuilder.setCancelable(true);
		exitBuilder.setItems(exitItem, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				switch (item) {
				// item is the tapped position in exitItem: 0 More Apps, 1 Rate This App., 2 Exit.
				case 0:
					Intent intentMore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SampleApps"));
					startActivity(intentMore);
					finish();
					break;
				case 1:
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.welridor.room.painting.ideas.s1"));
					startActivity(intent);
					finish();
					break;
				case 2:
					finish();
					break;
				default:
					finish();
					break;
				}
			}
		});
		exitBuilder.show();
	}
}
