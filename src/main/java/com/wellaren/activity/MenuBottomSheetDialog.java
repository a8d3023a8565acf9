/*
 * Shows the item list of a menu resource in a bottom sheet and lets callers set the listener that
 * receives the tapped item.
 */
package com.wellaren.activity;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import sheet.menu.core.widget.MenuSheet;

public class MenuBottomSheetDialog extends BottomSheetDialog {
	public final MenuSheet menuSheet;

	public MenuBottomSheetDialog(Context context, int menuRes) {
		super(context);
		menuSheet = new MenuSheet(getContext(), menuRes);
		setContentView(menuSheet);
	}

	public void setOnMenuItemClickListener(MenuSheet.OnMenuItemClickListener listener) {
		// The sheet holds one listener, so a later call replaces the earlier one.
		menuSheet.listener = listener;
	}
}
