/*
 * Stand-in for the sheet.menu.core library, which no registry serves: a vertical list of the items
 * of a menu resource that reports the tapped item to its listener.
 */
package sheet.menu.core.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class MenuSheet extends LinearLayout {
	public OnMenuItemClickListener listener;

	public MenuSheet(Context context, int menuRes) {
		super(context);
		setOrientation(VERTICAL);
		PopupMenu popup = new PopupMenu(context, this);
		popup.inflate(menuRes);
		Menu menu = popup.getMenu();
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			TextView row = new TextView(context);
			row.setText(item.getTitle());
			row.setPadding(48, 36, 48, 36);
			row.setOnClickListener(v -> listener.onMenuItemClick(item));
			addView(row);
		}
	}

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(MenuItem item);
	}
}
