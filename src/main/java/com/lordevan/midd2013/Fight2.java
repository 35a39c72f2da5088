/*
 * Shows the activity_fight2 layout once the activity is created, and has no other behaviour of its
 * own.
 */
package com.lordevan.midd2013;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen that Fight and Fight15 open after their last page.
 */
public class Fight2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fight2);
	}

}
