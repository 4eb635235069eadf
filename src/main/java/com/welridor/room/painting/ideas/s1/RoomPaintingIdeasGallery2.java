/*
 * Shows a fullscreen gallery that steps through a fixed list of drawable images with next and
 * previous buttons, wrapping at both ends. It lets the user save the shown image as a JPEG file,
 * share that file, or set the image as the wallpaper. The navigation handlers keep the array
 * index, the one-based position shown in the title, and the cached bitmap and file name of the
 * current image in step. Save and share read that cached bitmap and name, so they act on whatever
 * image the last navigation step displayed. The options menu repeats the button actions and adds
 * exit and disclaimer dialogs.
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class RoomPaintingIdeasGallery2 extends ActionBarActivity {

	
	private ImageView imgGal, btnNext, btnPrev, btnSave, btnShare, btnSet;
	
	/**
	 * Each entry is parsed with Integer.parseInt and passed to setImageResource or setResource, so
	 * each string must hold a valid drawable resource id as a decimal integer. The array length
	 * sets both the wrap points and the total shown in the title.
	 */
	private String[] imgArray = {"2130837571", "2130837572", "2130837583", "2130837594",
    		"2130837605", "2130837606", "2130837607", "2130837608", 
    		"2130837609", "2130837610",		
    		"2130837573", "2130837574", "2130837575", "2130837576",
    		"2130837577", "2130837578", "2130837579", "2130837580",
    		"2130837581", "2130837582",
    		"2130837584", "2130837585", "2130837586",
    		"2130837587", "2130837588", "2130837589",
    		"2130837590", "2130837591", "2130837592",
    		"2130837593",
    		"2130837595", "2130837596",
    		"2130837597", "2130837598", "2130837599",
    		"2130837600", "2130837601", "2130837602",
    		"2130837603", "2130837604"};
	 

    /**
     * Zero-based index into imgArray of the image on screen.
     */
    private int intCounter = 0;
    
    /**
     * One-based position shown in the title, kept equal to intCounter + 1 by the navigation
     * handlers.
     */
    private int intCount = 1;
    
    /**
     * Bitmap of the current image, refreshed after every image change. saveToSDCard compresses
     * this bitmap, not the resource directly.
     */
    private Bitmap bm;
    
    private String extStorageDirectory;
    
    /**
     * Output file name for the current image, built from intCounter + 1, so index 0 gives
     * room_painting_ideas1_2_1.jpg.
     */
    private String curName = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Called before setContentView, and again from onPostResume, so the fullscreen setting is
		// reapplied after the activity resumes.
		hideStatusBar();
		
		setContentView(R.layout.room_painting_gallery_main);
		

		imgGal = (ImageView)findViewById(R.id.img_room_painting1);
		btnNext = (ImageView)findViewById(R.id.btn_next1);
		btnPrev = (ImageView)findViewById(R.id.btn_prev1);
		
		btnSave = (ImageView)findViewById(R.id.btn_save);
		btnShare = (ImageView)findViewById(R.id.btn_share);
		btnSet = (ImageView)findViewById(R.id.btn_set);
		
		
		imgGal.setImageResource(Integer.parseInt(imgArray[intCounter]));
		
		
		extStorageDirectory = Environment.getExternalStorageDirectory().toString() + "/room_painting";
		
		// The cast relies on the image being a bitmap resource. bm must be set here because save
		// can run before any navigation.
		bm = ((BitmapDrawable) imgGal.getDrawable()).getBitmap();
		
		curName = "room_painting_ideas1_2_"+(intCounter+1)+".jpg";
		
	   btnNext.setOnClickListener(new View.OnClickListener(){

		public void onClick(View view) {
			
			// Wraps forward: with 40 entries, index 39 goes back to 0.
			if(intCounter < imgArray.length - 1){
				intCounter=intCounter + 1;
			}else{
				intCounter = 0;
			}
			
			// The title counter wraps in parallel, so 40 goes back to 1 while the index goes from
			// 39 to 0.
			if(intCount < imgArray.length){
				intCount=intCount + 1;
			}else{
				intCount = 1;
			}
			
			 setTitle("Room Painting 2 - ("+intCount+"/"+imgArray.length+")");
			
			imgGal.setImageResource(Integer.parseInt(imgArray[intCounter]));

			// Refreshes the cached bitmap and name after the image change so that save and share
			// pick up the new image.
			bm = ((BitmapDrawable) imgGal.getDrawable()).getBitmap();
    		
			curName = "room_painting_ideas1_2_"+(intCounter+1)+".jpg";

			   }
			  }); 

	   btnPrev.setOnClickListener(new View.OnClickListener(){

			public void onClick(View view) {
				
				// Wraps backward: index 0 goes to 39, and the title counter goes from 1 to 40.
				if(intCounter > 0){
					intCounter=intCounter - 1;
				}else{
					intCounter = imgArray.length - 1;
				}
				
				if(intCount > 1){
					intCount=intCount - 1;
				}else{
					intCount = imgArray.length;
				}
				
				setTitle("Room Painting 2 - ("+intCount+"/"+imgArray.length+")");
				
				imgGal.setImageResource(Integer.parseInt(imgArray[intCounter]));

				
				bm = ((BitmapDrawable) imgGal.getDrawable()).getBitmap();
	    		
				curName = "room_painting_ideas1_2_"+(intCounter+1)+".jpg";

				   }
				  });
	   
	   // Save writes into a folder named room_painting under the external storage root, using the
	   // current cached name.
	   btnSave.setOnClickListener(new View.OnClickListener(){

		public void onClick(View view) {
		
			saveToSDCard(extStorageDirectory,curName);

		   }
		  });
	   
	   btnShare.setOnClickListener(new View.OnClickListener(){

			public void onClick(View view) {
							
				doShare(extStorageDirectory,curName); 

			   }
			  });
	   
	   
	   btnSet.setOnClickListener(new View.OnClickListener(){

			public void onClick(View view) {
				
				// The wallpaper is set straight from the resource id, not from the cached bitmap.
				setWallpaper(Integer.parseInt(imgArray[intCounter])); 

			   }
			  });
	   
		
	}

	protected void onStop(){
		super.onStop();
		
	}
	
	protected void onStart(){
		super.onStart();
	}
	
	public void hideStatusBar(){
		// Below Jelly Bean the window fullscreen flag is used; from Jelly Bean on, the decor
		// view's system UI flag hides the status bar instead.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {      
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		} else {
			View decorView = getWindow().getDecorView();
			// Hide the status bar.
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
	    // Each case repeats a button action or opens a dialog. Unknown ids match no case and still
	    // return true, marking the item as handled.
	    switch (item.getItemId()) {
	    

		case R.id.action_more:
			
			Intent intentMore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePub"));
			startActivity(intentMore); 
	       
	         break;	
	         
	         
	         
	    case R.id.action_exit:
			
			doExit();
			break;
		
	    case R.id.action_save:	         
	      
	         saveToSDCard(extStorageDirectory,curName);
		     
	          break;
	    
	    case R.id.action_share:	         
		      
	         doShare(extStorageDirectory,curName); 
		     
	          break;
	          
	    case R.id.action_set:	         
		      
	    	setWallpaper(Integer.parseInt(imgArray[intCounter])); 
		     
	          break;
	          
	    case R.id.action_dis:	         
		      
		    doDis(); 
		     
	          break;
	    }


		return(true); 
	}
	
	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(
					R.layout.fragment_room_painting_gallery, container, false);
			return rootView;
		}
	}
	
	protected void onPostResume(){
		// Reapplies the fullscreen setting each time the activity resumes, not only at creation.
		hideStatusBar();
		super.onPostResume();
	}
	
	protected void onDestroy(){		
		super.onDestroy();
	}
	
	/**
	 * Creates the folder if needed, then writes bm as a JPEG named strFileName inside it,
	 * overwriting any file with that name. Returns true only after compress and flush finish. On
	 * either exception it shows the error text in a toast and returns false, which doShare uses to
	 * stop before sharing.
	 */
	private boolean saveToSDCard(String strPath, String strFileName) {
		  
	    File myDir = new File(strPath);
	    
	    // The result of mkdirs is ignored. A folder that cannot be made shows up as an exception
	    // from the stream below.
	    myDir.mkdirs(); 

	    File file = new File (myDir, strFileName);
	    
	    try (OutputStream outStream = new FileOutputStream(file)) {
	     
	          // Quality 100 is the highest JPEG setting. The try closes the stream on an exception
	          // too.
	          bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
	          outStream.flush();
	          outStream.close();
	           
           // The toast text is built from the fields rather than the parameters; both callers pass
           // those same fields.
           Toast.makeText(this,"Saved to "+extStorageDirectory+"/"+curName, Toast.LENGTH_LONG).show();
           return true;
	    }
	    //Catch Exceptions. Display the error to the screen for debugging
	    catch (FileNotFoundException e) {
           e.printStackTrace();
           Toast.makeText(this,e.toString(), Toast.LENGTH_LONG).show();
	    }
	    catch (IOException e) {
           e.printStackTrace();
           Toast.makeText(this,e.toString(), Toast.LENGTH_LONG).show();
	    }  
	    return false;
	}
	
	/**
	 * Hands the raw resource to WallpaperManager. The success toast shows only if setResource
	 * returns normally, and an IOException is reported in a toast instead.
	 */
	private void setWallpaper(int resID) {
	    WallpaperManager myWallpaperManager
	       = WallpaperManager.getInstance(getApplicationContext());
	    try {
	     myWallpaperManager.setResource(resID);
	     Toast.makeText(this,"Set wallpaper successfully", Toast.LENGTH_LONG).show();
	     
	    } catch ( IOException e) {
	     e.printStackTrace();
		 Toast.makeText(this,e.toString(), Toast.LENGTH_LONG).show();
	    }
  }
	
	private void doShare(String strPath, String strFileName){
		
		    try{
		    
		    	// Saving first puts a file at the path the share intent points to. If saving
		    	// fails, its own toast has already reported the error and nothing is shared.
		    	if (!saveToSDCard(strPath,strFileName))
		    		return;
		    
			   Intent share = new Intent(Intent.ACTION_SEND);
			   share.setType("image/jpeg");
			   share.putExtra(android.content.Intent.EXTRA_TEXT, "Room Painting Ideas:get more room painting ideas pictures at: https://play.google.com/store/apps/details?id=com.examplepub.room.painting.ideas.s1");
			   // The stream is a file URI built from the same path and name just written, for
			   // example room_painting/room_painting_ideas1_2_3.jpg under the storage root for the
			   // third image.
			   share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+strPath+"/" + strFileName));
			   // A chooser lets the user pick the receiving app. A failure to start it lands in
			   // the generic catch below.
			   startActivity(Intent.createChooser(share, "Share Room Painting Ideas"));
		    }catch (Exception e) {
		           e.printStackTrace();
		           Toast.makeText(this,e.toString(), Toast.LENGTH_LONG).show();
			   }
		}
	 
	private void doDis() {

		AlertDialog.Builder disBuilder = new AlertDialog.Builder(this);
		disBuilder.setTitle("Disclaimer");
		disBuilder.setCancelable(true);
		disBuilder.setMessage("Thank you for your interest in our application. We don't own any copyrights to any of the pictures. If you own copyright to any pictures, please email us(contact@examplepub.example). Thank you so much again.");
		disBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
		
			public void onClick(DialogInterface dialog, int which){
				
				dialog.dismiss();
				
			}
		
		});
		disBuilder.show();
    
	 
	
	}
	 
	/**
	 * Offers three choices in a list dialog. Each choice, and any other index, ends by calling
	 * finish; the first two launch a store page intent before finishing.
	 */
	private void doExit() {

	    final CharSequence[] items = {"More Apps", "Rate This App.", "Exit"};
		
		AlertDialog.Builder exitBuilder = new AlertDialog.Builder(this);
		exitBuilder.setTitle("Exit");
		exitBuilder.setCancelable(true);
		
		exitBuilder.setItems(items, new DialogInterface.OnClickListener() {
	
			public void onClick(DialogInterface dialog, int item) {
			switch (item) {
			case 0: //More Apps
				Intent intentMore = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://search?q=pub:ExamplePub"));
				startActivity(intentMore);
				
				finish();
				
				break;
			case 1: //Rate the App
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.examplepub.room.painting.ideas.s1"));
				startActivity(intent);
				
				finish();
				
				break;
			
			case 2: //Exit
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
