/*
 * Robolectric tests that start the app through its launcher intent, then read the names shown in
 * the RecyclerView, type into the search field and tap rows. Helpers read a child view's text or
 * the resource id of its image. search drains the loopers so that filter results reach the list
 * before any assertion.
 */
package com.obrirex.spices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Names of all rows in resource order, each followed by a space, as shown() builds them.
	 */
	private static final String ALL = "Basil Cinnamon Pepper ";
	private MainActivity activity;
	private RecyclerView list;

	@Before
	public void start() throws Exception {
		// Starting from the launch intent means the cast fails unless the launcher activity is
		// MainActivity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.obrirex.spices");
		activity = (MainActivity) Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		list = activity.findViewById(R.id.list);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static int picture(View parent) {
		// getCreatedFromResId gives the resource id the drawable was loaded from, for comparison
		// with R.drawable values.
		return shadowOf(((ImageView) parent.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
	}

	private String shown() {
		String names = "";
		for (int i = 0; i < list.getChildCount(); i++) {
			names += text(list.getChildAt(i), R.id.name) + " ";
		}
		return names;
	}

	private void search(String query) {
		((TextView) activity.findViewById(R.id.search)).setText(query);
		// Every looper is idled, then the main one, so work the filter posted has run before rows
		// are read.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void listsEverySpice() {
		assertEquals(ALL, shown());
		View row = list.getChildAt(2);
		assertEquals("Hot berry", text(row, R.id.brief));
		assertEquals(R.drawable.pepper, picture(row));
		assertEquals("Ad", text(row, R.id.adView));
	}

	@Test
	public void searchMatchesNameOrBriefInAnyCase() {
		search("SWEET");
		assertEquals("Basil Cinnamon ", shown());
		// A query of only spaces is expected to show every spice, like the empty query.
		search("  ");
		assertEquals(ALL, shown());
		search("pepp");
		assertEquals("Pepper ", shown());
		search("");
		assertEquals(ALL, shown());
	}

	@Test
	public void setIsDriedRebasesTheFullListOnShownRows() {
		// After filtering to the sweet spices, setIsDried(true) is expected to make those shown
		// rows the new full list. Clearing the search then keeps two rows, and a pepper search
		// finds none.
		search("sweet");
		activity.adapter.setIsDried(true);
		search("");
		assertEquals("Basil Cinnamon ", shown());
		search("pepper");
		assertEquals("", shown());
	}

	@Test
	public void tappedRowOfASearchOpensItsOwnSpice() {
		activity.adapter.notifyDataSetChanged();
		list.getChildAt(0).performClick();
		search("pepper");
		// After the search, row 0 is expected to be Pepper. The started intent then builds a
		// DetailActivity to check that its extras reach the views.
		list.getChildAt(0).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		View detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get().getWindow().getDecorView();
		assertEquals("Pepper", text(detail, R.id.name));
		assertEquals("Hot berry", text(detail, R.id.brief));
		assertEquals(R.drawable.pepper, picture(detail));
	}
}
