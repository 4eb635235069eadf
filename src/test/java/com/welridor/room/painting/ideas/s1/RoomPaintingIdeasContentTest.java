/*
 * Checks the nine article rows at positions 6 to 14. Each row must start RoomPaintingIdeasContent
 * numbered by its position minus five. The test then builds that activity from the same intent and
 * compares its title with the row label and its text with the matching content string resource.
 */
package com.welridor.room.painting.ideas.s1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomPaintingIdeasContentTest {

	@Test
	public void eachArticleRowOpensItsArticle() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.lv_gallery);

		for (int row = 6; row < 15; row++) {
			list.performItemClick(null, row, 0);
			Intent intent = shadowOf(main).getNextStartedActivity();
			// The expected class name is built from the package, so row 6 expects
			// RoomPaintingIdeasContent1 and row 14 expects RoomPaintingIdeasContent9.
			assertEquals(RoomPaintingIdeasContent1.class.getPackage().getName()
					+ ".RoomPaintingIdeasContent" + (row - 5), intent.getComponent().getClassName());

			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity article = Robolectric.buildActivity(type, intent).setup().get();
			TextView text = (TextView) article.findViewById(R.id.txt_content);
			TextView rowText = (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.txt_menu_item);

			// A row label is the article activity's title with "Article : " in front.
			assertEquals(rowText.getText().toString(), "Article : " + article.getTitle());
			// The string id is found by reflection on R.string, so row 7 reads field content2. A
			// missing field throws NoSuchFieldException and fails the test.
			assertEquals(main.getString(R.string.class.getField("content" + (row - 5)).getInt(null)),
					text.getText().toString());
			// The length check rejects an article that shows only a short or blank text.
			assertTrue(text.getText().length() > 100);
		}
	}
}
