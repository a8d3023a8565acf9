/*
 * Owns one player for the fragment's lifetime, building it in onCreate and releasing it in
 * onDestroy. The action bar's menu item opens a bottom sheet of player actions, and taps on that
 * sheet go to PlayerMenuClickListener. The static helpers take the fragment as an argument and act
 * only through its public player and handler. The sleep timer and the cleanup share one pause
 * runnable, so removing it cancels any pending pause.
 */
package com.wellaren.fragment;

import android.app.AlertDialog;
import android.app.PictureInPictureParams;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.business.news.nigeria.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.wellaren.activity.MenuBottomSheetDialog;

import app.ui.support.PlayerMenuClickListener;

public class ExoMediaPlayerFragment extends Fragment {
	public ExoPlayer player;
	public final Handler handler = new Handler();
	/**
	 * One shared instance lets removeCallbacks find the posted pause by identity.
	 */
	public final Runnable pause = () -> player.pause();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		player = new ExoPlayer.Builder(requireContext()).build();
		setHasOptionsMenu(true);
	}

	@Override
	public void onDestroy() {
		// Cancels a pending sleep pause first, so it cannot run on a released player.
		handler.removeCallbacks(pause);
		player.release();
		super.onDestroy();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_exo_media_player_bar, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning false for other items leaves them to other handlers.
		if (item.getItemId() != R.id.menu_exo_media_player_menu) {
			return false;
		}
		MenuBottomSheetDialog dialog = new MenuBottomSheetDialog(requireContext(), R.menu.menu_exo_media_player);
		dialog.setOnMenuItemClickListener(new PlayerMenuClickListener(this, dialog));
		dialog.show();
		return true;
	}

	/** Pauses the player after the chosen minutes; a later choice replaces an earlier one. */
	public static void showTimer(ExoMediaPlayerFragment fragment) {
		String[] minutes = {"5", "15", "30", "60"};
		new AlertDialog.Builder(fragment.requireContext()).setTitle("Sleep timer (min)").setItems(minutes, (d, i) -> {
			fragment.handler.removeCallbacks(fragment.pause);
			// Choosing "15" posts the pause 15 × 60000 = 900000 ms later.
			fragment.handler.postDelayed(fragment.pause, Integer.parseInt(minutes[i]) * 60000L);
		}).show();
	}

	public static void showSpeed(ExoMediaPlayerFragment fragment) {
		String[] speeds = {"0.5", "0.75", "1", "1.25", "1.5", "2"};
		new AlertDialog.Builder(fragment.requireContext()).setTitle("Playback speed (x)")
				.setItems(speeds, (d, i) -> fragment.player.setPlaybackSpeed(Float.parseFloat(speeds[i]))).show();
	}

	public static void enterPip(ExoMediaPlayerFragment fragment) {
		fragment.requireActivity().enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
	}
}
