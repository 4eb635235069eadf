package com.welridor.room.painting.ideas.s1;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

//Article 3 : The Effect Of Light On Color.
public class RoomPaintingIdeasContent3 extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.room_painting_content);

		// Show the title and the text of the article.
		setTitle(R.string.content3_title);
		((TextView) findViewById(R.id.txt_content)).setText(R.string.content3);
	}
}
