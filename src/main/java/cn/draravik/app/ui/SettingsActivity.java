/*
 * The settings screen shows the username, points and stream from Configs when it is created. A tap
 * on the stream row opens a picker whose choice is saved to Configs and shown at once. Logout
 * clears the stored data and starts the login screen in a new task.
 */
package cn.draravik.app.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draravik.app.BaseActivity;
import cn.draravik.app.R;
import cn.draravik.app.ui.dialog.SelectWenliPopupWindow;
import cn.draravik.app.utils.Configs;

/**
 * 设置: the user, the points, the stream (wenli) that filters the subjects, and logging out.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Indexed by the stored stream value, so that value must be 0, 1 or 2.
	 */
	private static final String[] WENLI_NAMES = { "不分", "文科", "理科" };

	ImageView iv_left, iv_right;
	TextView tv_title, tv_username, tv_integral, tv_wenli;
	Button btn_exit_login;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_setting);
	}

	@Override
	protected void getIntentData() {
	}

	@Override
	protected void findView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		tv_title.setText("设置");
		iv_left.setImageResource(R.drawable.back);
		iv_left.setOnClickListener(this);
		iv_right.setVisibility(View.GONE);

		tv_username = (TextView) findViewById(R.id.tv_username);
		tv_integral = (TextView) findViewById(R.id.tv_integral);
		tv_wenli = (TextView) findViewById(R.id.tv_wenli);
		btn_exit_login = (Button) findViewById(R.id.btn_exit_login);
		tv_wenli.setOnClickListener(this);
		btn_exit_login.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		tv_username.setText(Configs.getUsername(context));
		// Values are read once, in initData; changes made on other screens show only when this
		// screen is recreated.
		tv_integral.setText(String.valueOf(Configs.getPoints(context)));
		tv_wenli.setText(WENLI_NAMES[Configs.getWenLi(context)]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			back();
			break;
		case R.id.tv_wenli:
			SelectWenliPopupWindow popupWindow = new SelectWenliPopupWindow(context);
			// The picker opens on the stored value.
			popupWindow.setWenli(Configs.getWenLi(context));
			popupWindow.setCallback(new SelectWenliPopupWindow.Callback() {
				@Override
				public void getWenli(int type) {
					// Saved before the label changes; type also indexes WENLI_NAMES, so it must be
					// 0 to 2.
					Configs.setWenLi(context, type);
					tv_wenli.setText(WENLI_NAMES[type]);
				}
			});
			popupWindow.showAtLocation(tv_wenli, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.btn_exit_login:
			Configs.clearData(context);
			Intent intent = new Intent(this, LoginActivity.class);
			// NEW_TASK with CLEAR_TASK removes every screen below, so Back on the login screen
			// cannot return to a signed-in screen.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void back() {
		// super closes the progress dialog; the finish that follows is needed because
		// BaseActivity's back leaves the screen open.
		super.back();
		finish();
	}
}
