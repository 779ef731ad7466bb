/*
 * Confirms a points exchange for a mall item passed in the intent, then collects a phone number or
 * QQ number and returns it to the caller. getIntentData reads the Mall and its name, and findView
 * then uses both for the input hint and the HTML summary line. On the exchange tap, the input is
 * trimmed, checked for emptiness and, for 话费, checked against a phone-number pattern. It is then
 * handed back through setResult with RESULT_OK.
 */
package cn.draravik.app.ui;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draravik.app.BaseActivity;
import cn.draravik.app.R;
import cn.draravik.app.bean.Mall;
import cn.draravik.app.ui.adapter.MallAdapter;
import cn.draravik.app.utils.Utils;

/**
 * 兑奖提示页面
 */
public class ConfirmExchangeActivity extends BaseActivity implements
		View.OnClickListener {

	ImageView iv_left;
	ImageView iv_right;
	TextView tv_title;

	EditText et_input_qq;
	TextView tv_exchange_hint;
	Button btn_exchange;
	/**
	 * Starts as an empty string, so if no Mall arrives, neither name branch matches and no hint or
	 * extra is set.
	 */
	String name = "";

	Mall mall;

	@Override
	protected void findView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		tv_title.setText("积分兑换");
		iv_left.setImageResource(R.drawable.back);
		iv_left.setOnClickListener(this);
		iv_right.setVisibility(View.GONE);

		et_input_qq = (EditText) findViewById(R.id.et_input_qq);
		tv_exchange_hint = (TextView) findViewById(R.id.tv_exchange_hint);

		btn_exchange = (Button) findViewById(R.id.btn_exchange);
		btn_exchange.setOnClickListener(this);

		// The hint depends on name, so getIntentData must already have run when findView executes.
		if ("话费".equals(name)) {
			et_input_qq.setHint("输入您的手机号码");
		} else if ("Q币".equals(name)) {
			et_input_qq.setHint("输入您的QQ号码");
		}

		// Builds a coloured summary from the Mall fields, e.g. points 500, price 10, name Q币
		// renders as "话费500积分兑换10Q币" with 500 in green and 10 in red.
		tv_exchange_hint.setText(Html.fromHtml("话费<font color=\"#1EDFA0\">"
				+ mall.getExchangePoints()
				+ "</font>积分兑换<font color=\"#FF0000\">"
				+ mall.getPrice() + "</font>" + mall.getName()));
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_confirm_exchange);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void getIntentData() {
		mall = getIntent().getParcelableExtra("mall");
		if (mall != null) {
			name = mall.getName();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			back();
			break;

		case R.id.btn_exchange:
			String data = et_input_qq.getText().toString().trim();
			if (!TextUtils.isEmpty(data)) {
				// This intent only carries the extras back to the caller through setResult; it is
				// not started here.
				Intent intent = new Intent(this, MallAdapter.class);
				if ("话费".equals(name)) {
					// A failed phone check shows a toast and returns early, so the activity stays
					// open and no result is set.
					if (verifyPhone(data)) {
						intent.putExtra("phone", data);
					} else {
						Toast("手机号码格式有误");
						return;
					}
				} else if ("Q币".equals(name)) {
					intent.putExtra("qq", data);
				}
				// The result carries "phone" for 话费, "qq" for Q币, and no extra for any other item.
				setResult(RESULT_OK, intent);
				finish();

			} else {
				// Empty or whitespace-only input reaches this branch, because the text is trimmed
				// before the check.
				Toast("QQ号或手机号不能为空");
			}
			break;
		}
	}

	/**
	 * Delegates the phone-number format rule entirely to Utils.isMobileNO.
	 */
	private boolean verifyPhone(String phone) {
		return Utils.isMobileNO(phone);
	}

	@Override
	protected void back() {
		super.back();
		finish();
	}
}
