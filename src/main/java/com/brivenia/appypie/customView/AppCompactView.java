/*
 * Base activity with an up arrow and an optional second action-bar icon. Subclasses set the icon
 * and override the two empty click hooks.
 */
package com.brivenia.appypie.customView;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

public class AppCompactView extends Activity {

	private int icon2;

	public ActionBar getSupportActionBar() {
		return getActionBar();
	}

	public void setLayoutView(int layout) {
		setContentView(layout);
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	public void setIcon2(int Res) {
		icon2 = Res;
		// Rebuilds the menu so onCreateOptionsMenu adds or drops the icon at once.
		invalidateOptionsMenu();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Zero means no icon, so no item is added.
		if (icon2 != 0) {
			menu.add(0, android.R.id.icon2, 0, "").setIcon(icon2).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			setIcon1OnClick();
		} else {
			setIcon2OnClick();
		}
		return true;
	}

	public void setIcon1OnClick() {
	}

	public void setIcon2OnClick() {
	}
}
