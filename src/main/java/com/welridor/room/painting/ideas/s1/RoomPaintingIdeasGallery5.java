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

//Gallery 5 : For Boys.
public class RoomPaintingIdeasGallery5 extends ActionBarActivity {

    private ImageView imgGal;
    private ImageView btnNext, btnPrev, btnSave, btnShare, btnSet;
    private Bitmap bm;
    private String extStorageDirectory;
    private String[] imgArray = {"2130837616", "2130837617", "2130837618", "2130837619", "2130837620"};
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
        bm = ((BitmapDrawable)imgGal.getDrawable()).getBitmap();
        curName = "room_painting_ideas1_5_"+
				(intCounter+1)+".jpg";
        
        //Set up the navigation buttons.
        btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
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
				
				setTitle("Room Painting 5 - ("+intCount+"/"+
						imgArray.length+")");
				imgGal.setImageResource(Integer.parseInt(imgArray[intCounter]));
				bm = ((BitmapDrawable)imgGal.getDrawable()).getBitmap();
				curName = "room_painting_ideas1_5_"+
							(intCounter+1)+".jpg";				
			}        	
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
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
				
				setTitle("Room Painting 5 - ("+intCount+"/"+
							imgArray.length+")");
				imgGal.setImageResource(Integer.parseInt(imgArray[intCounter]));
				bm = ((BitmapDrawable)imgGal.getDrawable()).getBitmap();
				curName = "room_painting_ideas1_5_"+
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
		myDir.mkdirs();
		File file = new File (myDir,strFileName);
		
		try (OutputStream outStream = new FileOutputStream(file)) {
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
	    	if (!saveToSDCard(strPath,strFileName))
	    		return;
	    	   
	        // ACTION_SEND lets the chooser list every app that accepts an image/jpeg stream.
	        Intent share = new Intent(Intent.ACTION_SEND);
	        share.setType("image/jpeg");
	        share.putExtra(Intent.EXTRA_TEXT, 
	        		"Room Painting Ideas:get more room painting ideas pictures at: "+
	        		"https://play.google.com/store/apps/details?id=com.welridor.room.painting.ideas.s1");
	        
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
		AlertDialog.Builder disBuilder = new AlertDialog.Builder(RoomPaintingIdeasGallery5.this);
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
		AlertDialog.Builder exitBuilder = new AlertDialog.Builder(RoomPaintingIdeasGallery5.this);
		exitBuilder.setTitle("Exit");
		exitBuilder.setCancelable(true);
		
		//Add the menu items to the alert dialog.
		exitBuilder.setItems(items, new DialogInterface.OnClickListener() {
			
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
							.parse("market://details?id=com.welridor.room.painting.ideas.s1"));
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
