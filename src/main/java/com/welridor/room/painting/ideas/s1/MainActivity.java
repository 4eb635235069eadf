package com.welridor.room.painting.ideas.s1;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.appnext.appnextsdk.Appnext;

//Main screen of the app.
public class MainActivity extends ActionBarActivity {
    // Appnext object.
    Appnext appnext;
	// Main items of the App.
	private String[] strItem = { 
			"Gallery : Bedroom", 
			"Gallery : Kitchen & Dinning",
			"Gallery : Living Room", 
			"Gallery : For Girls",
			"Gallery : For Boys",
			"Gallery : For Baby & Kids",
			"Article : Painting Tips And Tricks",
			"Article : Use Of Color In Interior Designs",
			"Article : The Effect Of Light On Color",
			"Article : Balancing Your Decorating Ideas",
			"Article : Interior Design",
			"Article : Interior Design Made Easy",
			"Article : How To Decorate A New Home",
			"Article : Home Interior Decorating",
			"Article : The Truth About Interior Design", };
	private ListView lstItem;
	private BaseAdapter listAdapter;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs on every create; onPostResume runs it again because the system can clear these
		// flags while the activity is not in the foreground.
		hideStatusBar();
		setContentView(R.layout.fragment_main);
		

		// Find the list view that displays the main app items.
		lstItem = (ListView) findViewById(R.id.lv_gallery);

		//create and show the appnext bubble
		appnext = new Appnext(MainActivity.this);
		appnext.setAppID("YOUR_APPNEXT_APP_ID");
		appnext.showBubble();
		
		// Create an list adapter.
		listAdapter = new GalList();
		lstItem.setAdapter(listAdapter);

		// Set up the click listener for the list items.
		lstItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Go to selected item depending on its position in the list.
				gotoGallery(position);
			}
		});
	}
	
	@Override
	protected void onStop() {
		super.onStop();		
	}

	//If the bubble is shown, the Back button hides it first;
	//otherwise the default Back behaviour applies.
	@Override
	public void onBackPressed() {
		if (appnext.isBubbleVisible()) {
			appnext.hideBubble();
		} else {
			super.onBackPressed();
		}
	}

	//Method to hide the status bar.
	public void hideStatusBar() {
		// SYSTEM_UI_FLAG_FULLSCREEN exists only from API 16, so older releases fall back to the
		// window-level FLAG_FULLSCREEN.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			View decorView = getWindow().getDecorView();
			// Hide Status Bar.
			int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	// Method to process the action item selected in the menu.
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Process the selected menu item.
		switch (item.getItemId()) {
		case R.id.action_more:
			// Opens a Play Store publisher search through the market: scheme; startActivity throws
			// ActivityNotFoundException if no installed app handles that URI.
			Intent intentMore = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://search?q=pub:ExampleApps"));
			startActivity(intentMore);
			break;
		case R.id.action_exit:
			finish();
			break;

		}
		// Returns true for every id, including unmatched ones, so the selection always counts as
		// handled here.
		return true;
	}

	// Hide the status bar again when resuming.
	@Override
	protected void onPostResume() {

		// Hide Status Bar.
		hideStatusBar();
		super.onPostResume();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	// Method to go to the selected gallery or article
	private void gotoGallery(int position) {
		Intent intent;
		// Positions follow the order of strItem: 0 to 5 are the "Gallery" rows and 6 to 14 the
		// "Article" rows. Adding, removing or reordering an entry in strItem means changing these
		// cases too. Any position without a case falls to default and opens nothing.
		switch (position) {
		// Articles.
		case 6:
			//Article 1
			intent = new Intent(this, RoomPaintingIdeasContent1.class);
			startActivity(intent);
			break;
		case 7:
			//Article 2
			intent = new Intent(this, RoomPaintingIdeasContent2.class);
			startActivity(intent);
			break;
		case 8:
			//Article 3
			intent = new Intent(this, RoomPaintingIdeasContent3.class);
			startActivity(intent);
			break;
		case 9:
			//Article 4
			intent = new Intent(this, RoomPaintingIdeasContent4.class);
			startActivity(intent);
			break;
		case 10:
			//Article 5
			intent = new Intent(this, RoomPaintingIdeasContent5.class);
			startActivity(intent);
			break;
		case 11:
			//Article 6
			intent = new Intent(this, RoomPaintingIdeasContent6.class);
			startActivity(intent);
			break;
		case 12:
			//Article 7
			intent = new Intent(this, RoomPaintingIdeasContent7.class);
			startActivity(intent);
			break;
		case 13:
			//Article 8
			intent = new Intent(this, RoomPaintingIdeasContent8.class);
			startActivity(intent);
			break;
		case 14:
			//Article 9
			intent = new Intent(this, RoomPaintingIdeasContent9.class);
			startActivity(intent);
			break;
		// Galleries
		case 0:
			//Gallery 1
			intent = new Intent(this, RoomPaintingIdeasGallery2.class);
			startActivity(intent);
			break;
		case 1:
			//Gallery 2
			intent = new Intent(this, RoomPaintingIdeasGallery1.class);
			startActivity(intent);
			break;
		case 2:
			//Gallery 3
			intent = new Intent(this, RoomPaintingIdeasGallery3.class);
			startActivity(intent);
			break;
		case 3:
			//Gallery 4
			intent = new Intent(this, RoomPaintingIdeasGallery4.class);
			startActivity(intent);
			break;
		case 4:
			//Gallery 5
			intent = new Intent(this, RoomPaintingIdeasGallery5.class);
			startActivity(intent);
			break;
		case 5:
			//Gallery 6
			intent = new Intent(this, RoomPaintingIdeasGallery6.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	// Create a customized list adapter based on the baseAdapter
	// and provide the main items to be shown in the list view.
	class GalList extends BaseAdapter {
		private LayoutInflater inflater;

		public GalList() {
			inflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			// The row count comes from strItem, so the click positions passed to gotoGallery stay
			// within 0 to strItem.length - 1, which is 0 to 14 here.
			return strItem.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			TextView txtItem;
			
			view = inflater.inflate(R.layout.list_main, null);
			txtItem = (TextView) view.findViewById(R.id.txt_menu_item);

			// Set up the main item name.
			txtItem.setText(strItem[position]);
			
			return view;
		}
	}
}
