/*
 * Shows a start screen whose content depends on a saved boolean flag. On the first visit it fills
 * ScrollLayout with two image pages and a row of indicator dots. Once the user reaches the last
 * page, it saves the flag and opens MainFragmentActivity. After that, each launch shows one image
 * and forwards automatically after a delay. The flag is stored under "scroll_State" in the
 * "scroll" preferences, and only setScrollBool writes it.
 */
package com.main.dongfang_;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.main.view.ScrollLayout;

public class MainActivity extends Activity {
	private Context mContext;

	private LinearLayout imgLayout;// 图片底部的布局
	/**
	 * Index of the dot in imgLayout that is currently highlighted; setCurPoint reads it to clear
	 * the old dot and then moves it.
	 */
	private int mCurSel;

	private ScrollLayout scrollLayout;
	/**
	 * Page index from the previous change callback, used to tell when the last page is reported
	 * twice in a row.
	 */
	private int num=0;
	private boolean scrollBool=false;//  false第一次進去裝逼页面，true直接進去主页面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.activity_main);
		mContext = this;
		// The default is false, so the guide pages appear until setScrollBool(…, true) has run.
		scrollBool=getSharedPreferences("scroll", MODE_PRIVATE).getBoolean("scroll_State", false);
		imgLayout = findViewById(R.id.imageLayot);
		Log.i("", "scrollBool"+scrollBool);
		scrollLayout = findViewById(R.id.scrollLayout);
		if(scrollBool){
			initOne();
		}else{
		init();
	}

	}
	/**
	 * 直接已经进来首页
	 */
	public void initOne(){
		imgLayout.setVisibility(View.GONE);
		ImageView imageViewOne=new ImageView(mContext);
		imageViewOne.setBackgroundResource(R.drawable.scrol_twe);
		scrollLayout.addView(imageViewOne);
		Handler handler=new Handler();
		// After 2000 ms, opens the main screen and calls finish() so that Back does not return
		// here.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Intent intent=new Intent(MainActivity.this,MainFragmentActivity.class);
				startActivity(intent);
				finish();		
			}
		}, 2000);
		
	}
	/**
	 * 第一次进来装逼的页面
	 */
	public void init() {
		final int[] views = { R.drawable.scroll_one, R.drawable.scrol_twe };		
		mCurSel = 0;
		// Each pass adds one dot and one page, so dot i always matches page i, which setCurPoint
		// depends on.
		for (int i = 0; i < views.length; i++) {	
			
			ImageView imgone = new ImageView(mContext);
			imgone.setBackgroundResource(R.drawable.qita_biaoqing_03);
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(10, 0, 10, 0);
			imgone.setLayoutParams(params);
			imgone.setEnabled(true);
			imgLayout.addView(imgone);
			
			ImageView imageViewOne=new ImageView(mContext);
			imageViewOne.setBackgroundResource(views[i]);
			scrollLayout.addView(imageViewOne);		
		}
		// 初始化底部小点
		imgLayout.getChildAt(mCurSel).setBackground(getResources().getDrawable(R.drawable.qita_biaoqing_04));

		/* 监听事件 */
		scrollLayout.setToScreen(0);
	
		scrollLayout.SetOnViewChangeListener(new ScrollLayout.OnViewChangeListener() {

			@Override
			public void OnViewChange(final int view) {
				setCurPoint(view);	
		     // With two pages, moving from page 0 to page 1 only sets num to 1; a later callback
		     // that again reports page 1 passes this test, saves the flag and leaves.
		     if(num==view&&num==views.length-1){
		    	setScrollBool(mContext, true);
				Intent intent=new Intent(MainActivity.this,MainFragmentActivity.class);
				startActivity(intent);
				finish();
		     }
			 // Updated after the check so that the test compares against the previous index.
			 num=view;			
			}

		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * 设置选中的tip的背景
	 * 
	 * @param index
	 */
	private void setCurPoint(int index) {
		// Index must lie within imgLayout's children, otherwise getChildAt returns null.
		imgLayout.getChildAt(mCurSel).setBackgroundResource(R.drawable.qita_biaoqing_03);
		imgLayout.getChildAt(index).setBackgroundResource(R.drawable.qita_biaoqing_04);

		mCurSel = index;
	}
	
    /** 
     * 主要用作识别是否是第一次登陆
     * @param context
     * @param state
     */
    public void setScrollBool(Context context, boolean state){
        SharedPreferences scrollSp = context.getSharedPreferences("scroll", MODE_PRIVATE);
        SharedPreferences.Editor editor = scrollSp.edit();
        editor.putBoolean("scroll_State", state);
        // commit() writes synchronously, so the flag is stored before the next screen starts.
        editor.commit();
      
    }
}
