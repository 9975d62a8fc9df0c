package com.melnozo.ap.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: the current tab is centred and marked, the previous one sits at the
 * left edge, the next one at the right edge, and the others lie beyond the edges.
 */
public class SwipeyTabs extends ViewGroup implements ViewPager.OnPageChangeListener {

	private static final int COLOR_CURRENT = 0xFFFFD54F;
	private static final int COLOR_OTHER = 0xFFBDBDBD;

	/** Index of the selected page. */
	private int mSelected;
	/** Page position while scrolling: page index plus offset. */
	private float mPosition;
	private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

	public SwipeyTabs(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces the tabs by one TextView per adapter item.
	 */
	public void setAdapter(SwipeyTabsAdapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getTab(i, this));
		}
		mSelected = 0;
		mPosition = 0;
		markSelected();
	}

	private void markSelected() {
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			tab.setSelected(i == mSelected);
			tab.setTextColor(i == mSelected ? COLOR_CURRENT : COLOR_OTHER);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View tab = getChildAt(i);
			measureChild(tab, widthMeasureSpec, heightMeasureSpec);
			height = Math.max(height, tab.getMeasuredHeight());
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	/**
	 * Left edge of a tab of width w that lies d pages from the current one (d = 0 centred,
	 * -1 at the left edge, 1 at the right edge, further ones off the strip).
	 */
	private static int anchor(int d, int w, int width) {
		if (d <= -2) return -w;
		if (d == -1) return 0;
		if (d == 0) return (width - w) / 2;
		if (d == 1) return width - w;
		return width;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View tab = getChildAt(i);
			int w = tab.getMeasuredWidth();
			int h = tab.getMeasuredHeight();
			float d = i - mPosition;
			int lo = (int) Math.floor(d);
			float f = d - lo;
			int left = Math.round(anchor(lo, w, width) * (1 - f) + anchor(lo + 1, w, width) * f);
			int top = (height - h) / 2;
			tab.layout(left, top, left + w, top + h);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		mPosition = position + positionOffset;
		requestLayout();
	}

	@Override
	public void onPageSelected(int position) {
		mSelected = position;
		markSelected();
		// While the pager scrolls, onPageScrolled moves the tabs; a jump without scrolling does not.
		if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
			mPosition = position;
			requestLayout();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		mScrollState = state;
	}
}
