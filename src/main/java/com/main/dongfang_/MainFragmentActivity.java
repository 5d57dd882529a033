/*
 * Shows the main screen: on creation the activity inflates the dongfang_ layout and does nothing
 * else.
 */
package com.main.dongfang_;

import android.app.Activity;
import android.os.Bundle;

/**
 * 主页面
 */
public class MainFragmentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dongfang_);
	}
}
