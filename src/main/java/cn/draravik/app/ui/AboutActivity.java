/*
 * Shows an about screen with its header title set to "关于" and the left header icon turned into a
 * back button. Tapping that icon calls back(), which runs the base class's back handling and then
 * finishes this activity.
 */
package cn.draravik.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draravik.app.BaseActivity;
import cn.draravik.app.R;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

	ImageView iv_back;

	TextView tv_title;

	@Override
	protected void findView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("关于");
		iv_back = (ImageView) findViewById(R.id.iv_left);
		iv_back.setImageResource(R.drawable.back);
		iv_back.setOnClickListener(this);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_about);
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

	/**
	 * Finishing after super.back() means a tap on the header icon closes this screen, whatever the
	 * base handling does.
	 */
	@Override
	protected void back() {
		super.back();
		this.finish();
	}
}
