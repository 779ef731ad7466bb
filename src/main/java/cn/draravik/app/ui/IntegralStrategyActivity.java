/*
 * Shows the points-strategy guide: a header with a back button and a WebView that loads a bundled
 * HTML page from the app's assets. Tapping the back icon calls back(), which runs the base
 * handling and then finishes the activity.
 */
package cn.draravik.app.ui;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draravik.app.BaseActivity;
import cn.draravik.app.R;

/**
 * 积分攻略
 */
public class IntegralStrategyActivity extends BaseActivity implements View.OnClickListener {

	ImageView iv_back;

	TextView tv_title;

	WebView wv_integral_strategy;
	int fontSize = 1;

	@Override
	protected void findView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("积分攻略");
		iv_back = (ImageView) findViewById(R.id.iv_left);
		iv_back.setImageResource(R.drawable.back);
		iv_back.setOnClickListener(this);
		wv_integral_strategy = (WebView) findViewById(R.id.wv_integral_strategy);
		// Zoom is turned off and the text size is fixed at NORMAL, so the guide page always
		// renders at one scale.
		wv_integral_strategy.getSettings().setSupportZoom(false);
		wv_integral_strategy.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		wv_integral_strategy.loadUrl("file:///android_asset/html/integral_strategy.html");
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_integral_strategy);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void getIntentData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			this.back();
			break;
		}
	}

	@Override
	protected void back() {
		super.back();
		this.finish();
	}
}
