/*
 * Lists handout materials of one type for the current subject and opens a detail screen for a
 * tapped item. With a network, it requests the list from the server, and the callback stores the
 * result in the ZiliaoDao database and binds it to the ListView. Without a network, it reads the
 * saved rows for the same type and subject from that database instead. getIntentData replaces the
 * type before findView uses it as the title. Item taps pass id, title and update time to
 * JYZLDetailsActivity.
 */
package cn.draravik.app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.draravik.app.BaseActivity;
import cn.draravik.app.R;
import cn.draravik.app.bean.Ziliao;
import cn.draravik.app.bean.ZiliaoList;
import cn.draravik.app.db.ZiliaoDao;
import cn.draravik.app.net.HttpRequest;
import cn.draravik.app.net.RequestVo;
import cn.draravik.app.ui.adapter.ZiliaoAdapter;
import cn.draravik.app.utils.Common;
import cn.draravik.app.utils.Configs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 讲义资料
 */
public class JYZLActivity extends BaseActivity implements View.OnClickListener {

	ImageView iv_left;
	ImageView iv_right;
	TextView tv_title;

	ListView lv_jyzl;

	/**
	 * This default is overwritten by getIntentData, which sets null if the intent carries no
	 * "ziliaoType" extra.
	 */
	String ziliaoType = "考点资料";
	private List<Ziliao> mJyzls = new ArrayList<Ziliao>();

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_jyzl);
	}

	@Override
	protected void findView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		// The header title is the material type, so it relies on getIntentData having set
		// ziliaoType already.
		tv_title.setText(ziliaoType);
		iv_left.setImageResource(R.drawable.back);
		iv_left.setOnClickListener(this);
		iv_right.setVisibility(View.GONE);

		lv_jyzl = (ListView) findViewById(R.id.lv_jyzl);
		lv_jyzl.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The position indexes mJyzls, which is the same list the current adapter was
				// built on, so rows and data stay in step.
				bundle.putInt("ziliaoId", mJyzls.get(position).getId());
				bundle.putString("ziliaoTitle", mJyzls.get(position).getTitle());
				bundle.putLong("ziliaoUpdated", mJyzls.get(position).getUpdated());
				// The update time is passed along so the detail screen can decide whether its
				// cached copy is still current.
				startActivity(JYZLDetailsActivity.class, bundle);
			}
		});
	}

	/**
	 * Replaces the in-memory list with the server result, saves it to the database for offline
	 * use, and then rebuilds the adapter around it.
	 */
	DataCallback<ZiliaoList> ziliaoListCallBack = new DataCallback<ZiliaoList>() {
		@Override
		public void processData(ZiliaoList ziliaoList) {
			mJyzls = ziliaoList.getList();
			ZiliaoDao.getInstance(context).addZiliaos(mJyzls);
			Log.e(TAG + "---讲义资料列表", ziliaoList.toString());
			lv_jyzl.setAdapter(new ZiliaoAdapter(context, mJyzls));
		}
	};

	private void getZiliaoList() {
		// The network check picks the data source: server when online, local database when
		// offline.
		if (HttpRequest.hasNetwork(context)) {
			RequestVo requestVo = new RequestVo();
			requestVo.context = this;
			requestVo.host = "http://api.teacher-app.example";
			requestVo.requestUrl = "/ziliaoapi/list";
			requestVo.requestData = new HashMap<String, String>();
			requestVo.requestData.put("subjectId",
					String.valueOf(Configs.getSubjectId(context)));
			requestVo.requestData.put("type", ziliaoType);

			requestVo.jsonParser = new ZiliaoList();
			getDataFromServer(requestVo, ziliaoListCallBack, true);
		} else {
			// Offline results come only from what an earlier online load saved through addZiliaos.
			mJyzls = ZiliaoDao.getInstance(context).findZiliaosByTypeName(ziliaoType,
					Configs.getSubjectId(context));
			Log.e(TAG + "---讲义资料列表", mJyzls.toString());
			lv_jyzl.setAdapter(new ZiliaoAdapter(context, mJyzls));
		}
	}

	@Override
	protected void initData() {
		getZiliaoList();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			// Finishes directly rather than through back(), so the base back handling does not run
			// on a header tap.
			finish();
			break;
		}
	}

	@Override
	protected void getIntentData() {
		ziliaoType = getIntent().getStringExtra("ziliaoType");
	}

	@Override
	protected void back() {
		super.back();
		finish();
	}
}
