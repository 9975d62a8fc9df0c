// Stand-in for the Google+ +1 button: a plain button whose click asks the host activity to start the +1 request.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * This is a plain Button, whereas the real PlusOneButton is a FrameLayout that draws its own +1
 * widget.
 */
public class PlusOneButton extends Button {

	private static final String ACTION_PLUS_ONE = "com.google.android.gms.plus.action.PLUS_ONE";
	private static final String EXTRA_URL = "url";

	public interface OnPlusOneClickListener {
		void onPlusOneClick(Intent intent);
	}

	private String mUrl;
	private int mRequestCode;

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mUrl != null) {
					Intent intent = new Intent(ACTION_PLUS_ONE).putExtra(EXTRA_URL, mUrl);
					((Activity) getContext()).startActivityForResult(intent, mRequestCode);
				}
			}
		});
	}

	public void initialize(String url, int requestCode) {
		mUrl = url;
		mRequestCode = requestCode;
	}
}
