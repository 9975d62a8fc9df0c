package com.melnozo.ap.views;

import android.widget.TextView;

/**
 * Implement this interface to customize the tabs that are displayed in a {@link SwipeyTabs} widget.
 */
public interface SwipeyTabsAdapter {
	
	/**
	 * Create and initialize an appropriate instance of {@link TextView}.
	 * @param index The 0-based index of the tab.
	 * @param parent {@link SwipeyTabs} widget
	 * @return TextView for the tab requested
	 */
	public TextView getTab(int index, SwipeyTabs parent);
	
	/**
	 * @return The number of tabs
	 */
	public int getCount();
	
}
