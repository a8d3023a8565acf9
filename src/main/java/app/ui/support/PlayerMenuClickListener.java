/*
 * Handles item clicks in the media player's bottom-sheet menu. It closes the dialog first, then
 * sends the timer, speed or picture-in-picture item to the matching static helper on
 * ExoMediaPlayerFragment.
 */
package app.ui.support;

import android.view.MenuItem;

import com.wellaren.activity.MenuBottomSheetDialog;
import com.wellaren.fragment.ExoMediaPlayerFragment;
import com.business.news.nigeria.R;

import sheet.menu.core.widget.MenuSheet;

public class PlayerMenuClickListener implements MenuSheet.OnMenuItemClickListener {

    //region Fields

    public final ExoMediaPlayerFragment fragment;
    public final MenuBottomSheetDialog dialog;

    //endregion

    //region Constructors

    public PlayerMenuClickListener(ExoMediaPlayerFragment fragment, MenuBottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    //endregion

    //region Implementation

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Dismissal runs before the id checks, so the sheet closes for every item, matched or not.
        if (dialog.isShowing()){
            dialog.dismiss();
        }

        if (item.getItemId() == R.id.menu_exo_media_player_timer) {
            ExoMediaPlayerFragment.showTimer(fragment);
            return true;
        }
        if (item.getItemId() == R.id.menu_exo_media_player_speed) {
            ExoMediaPlayerFragment.showSpeed(fragment);
            return true;
        }
        if (item.getItemId() == R.id.menu_exo_media_player_pip) {
            ExoMediaPlayerFragment.enterPip(fragment);
        }
        // Every path returns true, so the sheet treats any click as handled, including an id with
        // no action.
        return true;
    }

    //endregion
}
