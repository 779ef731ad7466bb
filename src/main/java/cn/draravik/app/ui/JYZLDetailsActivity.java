/*
 * Shows one handout's HTML content in a WebView, using a local file cache keyed by id and title.
 * getIntentData reads id, title and update time from the extras. initData then loads the cached
 * file if ZiliaoCache reports it current for that update time, or otherwise requests the detail
 * from the server. The server callback writes non-empty content to the cache and displays it.
 * onDestroy detaches and destroys the WebView.
 */
package cn.draravik.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draravik.app.BaseActivity;
import cn.draravik.app.R;
import cn.draravik.app.bean.Ziliao;
import cn.draravik.app.net.RequestVo;
import cn.draravik.app.utils.ZiliaoCache;

import java.util.HashMap;

/**
 * 讲义资料详情
 */
public class JYZLDetailsActivity extends BaseActivity implements View.OnClickListener {

	ImageView iv_left;
	ImageView iv_right;
	TextView tv_title;
	WebView wv_content;

	int ziliaoId;
	String ziliaoTitle;
	long ziliaoUpdated;

	RelativeLayout rl;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_jyzl_details);
	}

	@Override
	protected void findView() {
		rl = (RelativeLayout) findViewById(R.id.rl);
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		wv_content = (WebView) findViewById(R.id.wv_content);
		tv_title.setText(ziliaoTitle);
		iv_left.setImageResource(R.drawable.back);
		iv_left.setOnClickListener(this);
		iv_right.setVisibility(View.GONE);

		WebSettings webSettings = wv_content.getSettings();
		webSettings.setDefaultTextEncodingName("UTF-8");
		// Single-column layout with zoom disabled makes the content reflow to the screen width
		// instead of being scaled.
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setBuiltInZoomControls(false);// 是否显示缩放按钮
		webSettings.setSupportZoom(false);
	}

	@Override
	protected void initData() {
		// The cache check is given the list's update time, so a newer server version of the
		// material triggers a fresh request.
		if (!ZiliaoCache.isCache(context, cacheFileName(),
				ziliaoUpdated)) {
			requestData();
		} else {
			wv_content.getSettings().setDefaultTextEncodingName("UTF-8");
			String text = ZiliaoCache.readTextOfFile(context, cacheFileName());
			wv_content.loadData(text, "text/html; charset=UTF-8", null);
		}
	}

	DataCallback<Ziliao> callback = new DataCallback<Ziliao>() {
		@Override
		public void processData(Ziliao ziliao) {
			wv_content.getSettings().setDefaultTextEncodingName("UTF-8");
			// Empty or null content is neither cached nor shown, so the WebView stays blank and
			// the next visit requests the material again.
			if (!TextUtils.isEmpty(ziliao.getContent())) {
				ZiliaoCache.writeTxtToFile(context, ziliao.getContent(), cacheFileName());
				wv_content.loadData(ziliao.getContent(), "text/html; charset=UTF-8", null);
			}
		}
	};

	/**
	 * Builds the cache file name from id and title, replacing slashes so the title cannot add path
	 * segments, e.g. id 12 with title "a/b" gives "12_a_b.txt", and a null title gives
	 * "12_null.txt".
	 */
	private String cacheFileName() {
		String title = ziliaoTitle == null ? "null" : ziliaoTitle.replace('/', '_').replace('\\', '_');
		return String.valueOf(ziliaoId) + "_" + title + ".txt";
	}

	private void requestData() {
		RequestVo reqVo = new RequestVo();
		reqVo.context = context;
		reqVo.host = "http://api.teacher-app.example";
		reqVo.requestUrl = "/ziliaoapi/detail";
		reqVo.requestData = new HashMap<String, String>();
		reqVo.requestData.put("id", String.valueOf(ziliaoId));

		reqVo.jsonParser = new Ziliao();
		// The detail request sends only the material id; the response is parsed into a Ziliao and
		// delivered to callback.
		getDataFromServer(reqVo, callback, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		}
	}

	@Override
	protected void getIntentData() {
		Bundle bundle = getIntent().getExtras();
		ziliaoId = bundle.getInt("ziliaoId");
		ziliaoTitle = bundle.getString("ziliaoTitle");
		ziliaoUpdated = bundle.getLong("ziliaoUpdated");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The WebView is removed from its parent before it is cleared and destroyed, so no layout
		// still holds a destroyed view.
		rl.removeView(wv_content);
		wv_content.removeAllViews();
		wv_content.clearHistory();//会把历史记录全部清除掉
		wv_content.destroy();//释放WebView分配的内存
		
	}

	@Override
	protected void back() {
		// The header icon calls finish() directly, so this override only runs when back() is
		// called by other code.
		super.back();
		finish();
	}
}
