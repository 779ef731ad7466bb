package cn.draravik.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draravik.app.BaseActivity;
import cn.draravik.app.R;

/**
 * 错题本: the common title with back, as AboutActivity has.
 */
public class WrongNoteActivity extends BaseActivity implements View.OnClickListener {

	ImageView iv_back;

	TextView tv_title;

	@Override
	protected void findView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("错题本");
		iv_back = (ImageView) findViewById(R.id.iv_left);
		iv_back.setImageResource(R.drawable.back);
		iv_back.setOnClickListener(this);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.common_title);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void getIntentData() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_left) {
			this.back();
		}
	}

	@Override
	protected void back() {
		super.back();
		this.finish();
	}
}
