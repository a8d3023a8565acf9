/*
 * Runs the app under Robolectric and drives it through its own menus. Each test gets a fresh
 * activity and the player fragment that MainActivity adds to the content view. The test helper
 * choose taps the bar item, then a sheet row, then a list dialog row. The tests then check the
 * player's state, the main looper's fake clock or picture-in-picture mode.
 */
package com.wellaren.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import android.view.*;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.*;

import app.ui.support.ItemClickSupport;

import com.business.news.nigeria.R;
import com.wellaren.fragment.ExoMediaPlayerFragment;
import com.wellaren.provider.MediaRouteActionProviderEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit creates a new test instance for each method, so these initializers run again before
	 * every test.
	 */
	MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	ExoMediaPlayerFragment fragment = (ExoMediaPlayerFragment)
			activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

	@Test
	public void startsWithThePlayerUnderAnActionBar() {
		assertTrue(activity.getSupportActionBar().isShowing());
		assertNotNull(fragment);
	}

	@Test
	public void itemClickSupportReportsTheChildsPosition() {
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		int[] clicked = {-1};
		ItemClickSupport.getOrCreate(list).setOnItemClickListener((p, position, v) -> clicked[0] = position)
				.setOnItemLongClickListener((p, position, v) -> position == 2);
		list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
				return new RecyclerView.ViewHolder(new View(activity)) { };
			}
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
			public int getItemCount() { return 5; }
		});
		// Layout gives the list its child views; without it getChildAt would return null.
		list.layout(0, 0, 9, 9);
		list.getChildAt(3).performClick();
		assertEquals(3, clicked[0]);
		assertTrue(list.getChildAt(2).performLongClick());
		assertFalse(list.getChildAt(1).performLongClick());
		assertSame(ItemClickSupport.getOrCreate(list), ItemClickSupport.getOrCreate(list));
	}

	/** Taps the action bar's Menu item, a row of the sheet, then a row of the dialog if any. */
	void choose(int sheetRow, int dialogRow) {
		shadowOf(activity).clickMenuItem(R.id.menu_exo_media_player_menu);
		MenuBottomSheetDialog sheet = (MenuBottomSheetDialog) ShadowDialog.getLatestDialog();
		sheet.menuSheet.getChildAt(sheetRow).performClick();
		// A row tap is expected to dismiss the sheet.
		assertFalse(sheet.isShowing());
		if (dialogRow >= 0) {
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(dialogRow);
		}
	}

	@Test
	public void speed() {
		// Row 1 opens the speed list, and its row 4 is "1.5".
		choose(1, 4);
		assertEquals(1.5f, fragment.player.getPlaybackParameters().speed, 0f);
	}

	@Test
	public void laterTimerReplacesEarlierAndPauses() {
		fragment.player.play();
		choose(0, 0);
		// Row 0 is the sleep timer: first 5 minutes, then 15, so the 5-minute pause must be
		// cancelled.
		choose(0, 1);
		// At 899 s a surviving 5-minute timer would already have paused at 300 s; two more seconds
		// pass the 900 s mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15 * 60 - 1));
		assertTrue(fragment.player.getPlayWhenReady());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(fragment.player.getPlayWhenReady());
	}

	@Test
	public void pictureInPicture() {
		// -1 skips the dialog step, since row 2 enters picture-in-picture directly.
		choose(2, -1);
		assertTrue(activity.isInPictureInPictureMode());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void castButtonIsTinted() {
		MenuBuilder menu = new MenuBuilder(activity);
		// Runs the fragment's onCreateOptionsMenu into a menu built here.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		MenuItem cast = menu.findItem(R.id.menu_exo_media_player_cast);
		MediaRouteButton button = (MediaRouteButton) cast.getActionView();
		assertTrue(tinted(button));
		// A replaced indicator drawable is expected to lose the tint.
		button.setRemoteIndicatorDrawable(activity.getDrawable(R.drawable.mr_button_dark));
		assertFalse(tinted(button));
		assertTrue(tinted(((MediaRouteActionProviderEx) MenuItemCompat.getActionProvider(cast)).getMediaRouteButton()));
	}

	boolean tinted(MediaRouteButton button) {
		// Looks for the exact primary color at any of the 96 × 96 = 9216 pixels, walking row by
		// row with i % 96 as x and i / 96 as y.
		Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
		button.layout(0, 0, 96, 96);
		button.draw(new Canvas(bitmap));
		for (int i = 0; i < 96 * 96; i++) {
			if (bitmap.getPixel(i % 96, i / 96) == activity.getColor(R.color.primary)) {
				return true;
			}
		}
		return false;
	}
}
