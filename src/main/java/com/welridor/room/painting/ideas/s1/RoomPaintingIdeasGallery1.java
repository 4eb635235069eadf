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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pages through a fixed list of images one at a time. The shown image can be saved to external
 * storage, shared, or set as the wallpaper.
 */
public class RoomPaintingIdeasGallery1 extends ActionBarActivity {

    private ImageView imgGal;
    private ImageView btnNext, btnPrev, btnSave, btnShare, btnSet;
    private Bitmap bm;
    private String extStorageDirectory;
    /**
     * Each entry is a drawable resource ID stored as decimal text and parsed with Integer.parseInt
     * before use, so a non-numeric entry throws NumberFormatException. The array order sets the
     * paging order and the number used in the saved file name.
     */
    private String[] imgArray = {"2130837679", "2130837680", "2130837687",
    							"2130837688", "2130837689", "2130837690",
    							"2130837691", "2130837692", "2130837693",
    							"2130837694", "2130837681", "2130837682",
    							"2130837683", "2130837684", "2130837685",
    							"2130837686",
    							};
    /**
     * intCounter is the 0-based index into imgArray, and intCount is the 1-based position shown in
     * the title. Both buttons keep intCount equal to intCounter + 1.
     */
    private int intCounter = 0, intCount = 1;
    private String curName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideStatusBar();
        setContentView(R.layout.room_painting_gallery_main);
        
        //Find widgets
        imgGal = (ImageView) findViewById(R.id.img_room_painting1);
        btnNext = (ImageView) findViewById(R.id.btn_next1);
        btnPrev = (ImageView) findViewById(R.id.btn_prev1);
        btnSave = (ImageView) findViewById(R.id.btn_save);
		btnShare = (ImageView) findViewById(R.id.btn_share);
        btnSet = (ImageView) findViewById(R.id.btn_set);

        //Set up the image.
        imgGal.setImageResource(Integer.parseInt(imgArray[intCounter]));
        extStorageDirectory = 
        								Environment.getExternalStorageDirectory()
        								.toString()+"/room_painting";
        // The cast needs the drawable to be a BitmapDrawable. Save and share compress bm, so it
        // has to be read again after every image change.
        bm = ((BitmapDrawable)imgGal.getDrawable()).getBitmap();
        // Example: index 2 gives "room_painting_ideas1_1_3.jpg", so each image always maps to the
        // same file name.
        curName = "room_painting_ideas1_1_"+
				(intCounter+1)+".jpg";
        
        //Set up the navigation buttons.
        btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Wraps forward. With 16 images, index 15 goes to 0 and the title goes from 16/16
				// to 1/16.
				if
				(intCounter<imgArray.length-1)
					intCounter++;
				else
					intCounter=0;
				
				if
				(intCount<imgArray.length)
					intCount++;
				else
					intCount=1;
				
				setTitle("Room Painting 1 - ("+intCount+"/"+
						imgArray.length+")");
				imgGal.setImageResource(Integer.parseInt(imgArray[intCounter]));
				// Read right after setImageResource so bm and curName always match the image on
				// screen.
				bm = ((BitmapDrawable)imgGal.getDrawable()).getBitmap();
				curName = "room_painting_ideas1_1_"+
							(intCounter+1)+".jpg";				
			}        	
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Wraps backward. With 16 images, index 0 goes to 15 and the title goes from 1/16
				// to 16/16.
				if
				(intCounter<=0)
					intCounter=imgArray.length-1;
				else
					intCounter--;	
				
				if
				(intCount<=1)
					intCount=imgArray.length;
				else
					intCount--;
				
				setTitle("Room Painting 1 - ("+intCount+"/"+
							imgArray.length+")");
				imgGal.setImageResource(Integer.parseInt(imgArray[intCounter]));
				bm = ((BitmapDrawable)imgGal.getDrawable()).getBitmap();
				curName = "room_painting_ideas1_1_"+
							(intCounter+1)+".jpg";
			}        	
        });
        
        //Save image
        btnSave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				saveToSDCard(extStorageDirectory,curName);				
			}
        });
        
        //Share image
        btnShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				doShare(extStorageDirectory,curName);
			}
        });
        
        //Set wallpaper
        btnSet.setOnClickListener(new View.OnClickListener() {
        	
			@Override
			public void onClick(View v) {
				// Passes the resource ID for the current intCounter, read at click time, instead
				// of the cached bitmap.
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

	//Method to hide the status bar.
	public void hideStatusBar() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			View decorView = getWindow().getDecorView();
			//Hide Status Bar.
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
		//Process the selected menu item.
		switch(item.getItemId()){
		// More applications by us.
		case R.id.action_more:
			Intent intentMore = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://search?q=pub:ExampleApps"));
			startActivity(intentMore);
			break;			
		// Exit the current gallery.
		case R.id.action_exit:
			doExit();
			break;
		// Save the image to the SD card.
		case R.id.action_save:
			// Same actions as the on-screen buttons, acting on the image shown at the time of the
			// click.
			saveToSDCard(extStorageDirectory,curName);
			break;
		// Share the image via those apps able to share photos.
		case R.id.action_share:
			doShare(extStorageDirectory,curName);
			break;
		// Set the image as the wallpaper.
		case R.id.action_set:
			setWallpaper(Integer.parseInt(imgArray[intCounter]));
			break;
		// To show the copyright/disclaimer of the image.
		case R.id.action_dis:
			doDis();
			break;
		}

		return true;
	}
	
	//Hide the status bar again when resuming.
	@Override
	protected void onPostResume() {
		
		//Hide Status Bar
		hideStatusBar();
		super.onPostResume();
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
	
	//Method to save the current image to the specified place in SD card.
	private boolean saveToSDCard(String strPath,String strFileName)
	{
		File myDir = new File(strPath);
		// The result of mkdirs is not checked. If the directory is missing, FileOutputStream
		// throws FileNotFoundException, which is shown as a toast.
		myDir.mkdirs();
		File file = new File (myDir,strFileName);
		
		// FileOutputStream truncates an existing file, so saving the same image again replaces
		// the earlier copy.
		try (OutputStream outStream = new FileOutputStream(file)) {
			// Written as JPEG at full quality to match the .jpg name and the image/jpeg share
			// type.
			bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			outStream.flush();
			outStream.close();
			
			Toast.makeText(this, "Saved to "+extStorageDirectory+"/"+curName, Toast.LENGTH_LONG).show();
			return true;
		} catch (FileNotFoundException e) {			
			e.printStackTrace();
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}		
		return false;
	}
	
	//Method to set the selected image as the wallpaper.
	private void setWallpaper(int resID)
	{
		WallpaperManager myWallpaperManager = 
				WallpaperManager.getInstance(getApplicationContext());
		
		try {
			myWallpaperManager.setResource(resID);
			Toast.makeText(this, "Set wallpaper successfully", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}
	
	//Method to save and share the current image.
	private void doShare(String strPath, String strFileName)
	{		    
	    try {
	    	// The save runs first because EXTRA_STREAM points at the file it writes, and nothing
	    	// is shared when it fails. The file URI below is built from the same directory and name.
	    	if (!saveToSDCard(strPath,strFileName))
	    		return;
	    	   
	        // ACTION_SEND lets the chooser list every app that accepts an image/jpeg stream.
	        Intent share = new Intent(Intent.ACTION_SEND);
	        share.setType("image/jpeg");
	        share.putExtra(Intent.EXTRA_TEXT, 
	        		"Room Painting Ideas:get more room painting ideas pictures at: "+
	        		"https://play.google.com/store/apps/details?id=com.example.roompaintingideas");
	        
	        //Add data to the intent, the receiving app will decide
	        //what to do with it.
	        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+strPath+"/"+strFileName));
	        
	        //Display the share menu list.
	        startActivity(Intent.createChooser(share, "Share Room Painting Ideas"));
	        
	    } catch(Exception e) {
			e.printStackTrace();
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();	        
	    }
	}
	
	//Method to show the copyright/disclaimer of the image.
	private void doDis()
	{
		//Create an alert dialog builder
		AlertDialog.Builder disBuilder = new AlertDialog.Builder(RoomPaintingIdeasGallery1.this);
		disBuilder.setTitle("Disclaimer");
		disBuilder.setCancelable(true);
		disBuilder.setMessage("Thank you for your interest in our " +
				"application. We don't own any copyrights to any of the pictures." +
				" If you own copyright to any pictures, please email us(contact@mail.example)" +
				". Thank you so much again.");
		
		//Add the "ok" menu item to the alert dialog.
		disBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//return back to the current gallery if "ok" is selected
				dialog.dismiss();				
			}
		});

		//Display the alert dialog.
		disBuilder.show();
		
	}

	//Method to exit the gallery and return back to the main activity
	private void doExit()
	{
		// Menu items in the alert dialog.
		CharSequence [] items = {"More Apps","Rate This App.","Exit"};
		//Create an alert dialog builder
		AlertDialog.Builder exitBuilder = new AlertDialog.Builder(RoomPaintingIdeasGallery1.this);
		exitBuilder.setTitle("Exit");
		// With setCancelable(true), Back or a tap outside the dialog closes it without calling the
		// listener, so the gallery stays open.
		exitBuilder.setCancelable(true);
		
		//Add the menu items to the alert dialog.
		exitBuilder.setItems(items, new DialogInterface.OnClickListener() {
			
			// Every choice ends with finish(), which returns to the previous screen. Choices 0 and
			// 1 open Google Play before that.
			@Override
			public void onClick(DialogInterface dialog, int item) {
				//Select the menu item.
				switch(item){
				//More applications by us.
				case 0:
					Intent intentMore = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://search?q=pub:ExampleApps"));
					startActivity(intentMore);
					finish();
					break;
				//Rate the current application in Google Play.
				case 1:
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=com.example.roompaintingideas"));
					startActivity(intent);
					finish();
					break;
				//Return back to the main activity.
				case 2:
					finish();
					break;
				default:
					finish();
					break;
				}
					
			}
		});
		
		//Display the alert dialog.
		exitBuilder.show();
	}
	
    // Fragment for this activity
    public static class PlaceholderFragment extends Fragment {

        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_room_painting_gallery, container, false);
            return rootView;
        }
    }
}
