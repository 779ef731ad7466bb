/*
 * Shows the points mall and runs the exchange of points for goods. initData binds a grid adapter
 * to an empty list and requests the goods; mallCallback then replaces the adapter's list. A click
 * on an item stores it in mMall and opens ExchangeDialog. Confirming in the dialog starts
 * ConfirmExchangeActivity for a result. When that returns RESULT_OK, its qq and phone extras are
 * posted to the exchange endpoint for mMall, and exchangeCallback updates the stored points if the
 * status is "OK".
 */
package cn.draravik.app.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draravik.app.BaseActivity;
import cn.draravik.app.R;
import cn.draravik.app.bean.GoodExchange;
import cn.draravik.app.bean.Mall;
import cn.draravik.app.bean.Malls;
import cn.draravik.app.net.RequestVo;
import cn.draravik.app.ui.adapter.MallAdapter;
import cn.draravik.app.ui.dialog.ExchangeDialog;
import cn.draravik.app.utils.Configs;
import cn.draravik.app.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分商城
 * 
 */
public class MallActivity extends BaseActivity implements View.OnClickListener {

	TextView tv_title, tv_make_quick_points;
	GridView gv_products;
	ImageView iv_left, iv_right;
	/**
	 * Starts out empty so the adapter can be built before the server data arrives.
	 */
	private List<Mall> mProducts = new ArrayList<Mall>();
	MallAdapter mallAdapter = null;
	/**
	 * Request code used when starting ConfirmExchangeActivity.
	 */
	public static final int EXCHANGE_POINTS = 101;
	/**
	 * Set on each item click, then read both by the dialog and by onActivityResult, so it must
	 * still hold the chosen item when the confirm screen returns.
	 */
	Mall mMall = null;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_mall);
	}

	@Override
	protected void findView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		tv_title.setText("积分商城");
		iv_left.setImageResource(R.drawable.back);
		iv_left.setOnClickListener(this);
		iv_right.setVisibility(View.GONE);

		gv_products = (GridView) findViewById(R.id.gv_products);
		tv_make_quick_points = (TextView) findViewById(R.id.tv_make_quick_points);
		tv_make_quick_points.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		tv_make_quick_points.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		mallAdapter = new MallAdapter(context, mProducts);
		gv_products.setAdapter(mallAdapter);
		mallAdapter.setOnItemClickListener(new MallAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(Mall product) {
				mMall = product;
				showExchangeDialog();
			}
		});

		RequestVo requestVo = new RequestVo();
		requestVo.context = this;
		requestVo.host = "https://api.app.example";
		requestVo.requestUrl = "/pointapi/mall";
		requestVo.requestData = new HashMap<String, String>();
		requestVo.jsonParser = new Malls();
		getDataFromServer(requestVo, mallCallback, true);
	}

	DataCallback<Malls> mallCallback = new DataCallback<Malls>() {
		@Override
		public void processData(Malls malls) {
			// The list reference is replaced, not filled in, so the adapter's list field has to be
			// reassigned before notifyDataSetChanged; otherwise the grid keeps showing the old
			// empty list.
			mProducts = malls.getGoods();
			mallAdapter.list = mProducts;
			mallAdapter.notifyDataSetChanged();
		}
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_make_quick_points:// 积分策略
			startActivity(IntegralStrategyActivity.class);
			break;
		case R.id.iv_left:
			back();
			break;
		default:
			break;
		}
	}

	ExchangeDialog exchangeDialog;

	private void showExchangeDialog() {
		exchangeDialog = new ExchangeDialog(context);
		exchangeDialog.show();
		exchangeDialog.setOnClickListener(new ExchangeDialog.OnClickListener() {
			@Override
			public void onConfirmClick() {
				Intent intent = new Intent(MallActivity.this,
						ConfirmExchangeActivity.class);
				intent.putExtra("mall", mMall);
				startActivityForResult(intent, EXCHANGE_POINTS);
			}

			@Override
			public void onNextClick() {
				exchangeDialog.dismiss();
			}

			@Override
			public void onMakeClick() {
				startActivity(IntegralStrategyActivity.class);
				exchangeDialog.dismiss();
			}
		});
		exchangeDialog.setData(mMall);
	}

	DataCallback<GoodExchange> exchangeCallback = new DataCallback<GoodExchange>() {
		@Override
		public void processData(GoodExchange goodExchange) {
			// Only an "OK" status updates the stored points; both branches show the server's
			// message.
			if ("OK".equals(goodExchange.getStatus())) {
				Configs.setPoints(context, goodExchange.getPoints());
				Toast(goodExchange.getMsg());
			} else {
				Toast(goodExchange.getMsg());
			}
		}
	};

	/**
	 * uid and token are read from preferences, falling back to 0 and "" when absent. qq and phone
	 * are sent only when not empty; for example, an empty phone leaves the phone key out of the
	 * request.
	 */
	private void exchange(String goodid, String qq, String phone) {
		int uid = PreferencesUtils.getInt(context,
				"uid", 0);
		String token = PreferencesUtils.getString(context,
				"token", "");
		RequestVo requestVo = new RequestVo();
		requestVo.context = this;
		requestVo.host = "https://api.app.example";
		requestVo.requestUrl = "/pointapi/exchange";
		requestVo.requestData = new HashMap<String, String>();
		requestVo.requestData.put("uid", String.valueOf(uid));
		requestVo.requestData.put("token", token);
		requestVo.requestData.put("goodid", goodid);
		if (!TextUtils.isEmpty(qq)) {
			requestVo.requestData.put("qq", qq);
		}
		if (!TextUtils.isEmpty(phone)) {
			requestVo.requestData.put("phone", phone);
		}
		requestVo.jsonParser = new GoodExchange();
		postDataFromServer(requestVo, exchangeCallback, true);
	}

	@Override
	protected void getIntentData() {
		
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch checks resultCode, not requestCode, so any RESULT_OK that reaches this
		// activity starts an exchange for the current mMall.
		switch (resultCode) {
		case RESULT_OK:// 成功
			Bundle bundle = data.getExtras();
			String qq = bundle.getString("qq");
			String phone = bundle.getString("phone");
			exchange(String.valueOf(mMall.getId()), qq, phone);
			break;
		default:
			break;
		}
		// The dialog is closed after any result, whether the exchange went ahead or was cancelled.
		if (exchangeDialog != null && exchangeDialog.isShowing()) {
			exchangeDialog.dismiss();
		}
	}
	@Override
	protected void back() {
		super.back();
		finish();
	}
}
