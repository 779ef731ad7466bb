/*
 * Gives every screen its shared setup and helpers. onCreate caches the context, resources, tag and
 * the stored uid and token before the subclass hooks run, so those hooks can read them. Server
 * calls go through getDataFromServer or postDataFromServer, which build a ServerTask. The task
 * shows the shared progress dialog, fetches through NetUtil, checks the reply with replyOk and
 * casts it to the callback's type. The Back key is routed to back(), which only closes the dialog
 * here, so a subclass that overrides back decides whether the screen finishes.
 */
package cn.draravik.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.draravik.app.bean.BaseParser;
import cn.draravik.app.net.NetUtil;
import cn.draravik.app.net.RequestVo;
import cn.draravik.app.utils.Configs;
import cn.draravik.app.utils.ToastUtil;

/**
 * Base of every screen: onCreate calls setContentView(), getIntentData(), findView() and
 * initData() in that order, and the server calls run off the UI thread and hand an OK reply to
 * their DataCallback on it.
 */
public abstract class BaseActivity extends Activity {

	protected Context context;
	protected Resources res;
	protected String TAG;
	protected int uid;
	protected String token;

	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		res = getResources();
		TAG = getClass().getSimpleName();
		// uid and token are read once per onCreate, so a screen that stays alive across a login
		// keeps the old values until it is recreated.
		uid = Configs.getUid(this);
		token = Configs.getToken(this);
		// The hooks run only after the fields above are set, so they may use context, res, uid and
		// token.
		setContentView();
		getIntentData();
		findView();
		initData();
	}

	protected abstract void setContentView();

	protected abstract void getIntentData();

	protected abstract void findView();

	protected abstract void initData();

	@Override
	protected void onResume() {
		super.onResume();
		if (XlsApplication.getInstance().isExit()) {
			finish();
		}
	}

	public void startActivity(Class<?> cls) {
		startActivity(cls, null);
	}

	public void startActivity(Class<?> cls, Bundle extras) {
		Intent intent = new Intent(this, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivity(intent);
	}

	public void Toast(String msg) {
		ToastUtil.show(context, msg);
	}

	protected void showProgressDialog() {
		// The dialog is built once and reused, so repeated calls show the same dialog rather than
		// stacking new ones.
		if (progressDialog == null) {
			progressDialog = new Dialog(this, R.style.Dialog);
			progressDialog.setContentView(R.layout.dialog_progress);
		}
		progressDialog.show();
	}

	protected void closeProgressDialog() {
		// Does nothing when no dialog exists or it is already hidden, so back() and onPostExecute
		// may call it unconditionally.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and never reaches Activity's default, so a subclass must finish
		// itself in back() for Back to leave the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void back() {
		closeProgressDialog();
	}

	protected void exitApp() {
		finish();
	}

	/**
	 * The cast to T in onPostExecute is unchecked, so the parser NetUtil returns for vo must be of
	 * the callback's type.
	 */
	protected <T extends BaseParser<?>> void getDataFromServer(RequestVo vo, DataCallback<T> callback, boolean showProgress) {
		new ServerTask<T>(vo, callback, showProgress, false).execute();
	}

	protected <T extends BaseParser<?>> void postDataFromServer(RequestVo vo, DataCallback<T> callback, boolean showProgress) {
		new ServerTask<T>(vo, callback, showProgress, true).execute();
	}

	/**
	 * True for an OK reply; otherwise toasts why it failed: its msg, or that no reply came.
	 */
	protected boolean replyOk(BaseParser<?> result) {
		if (result == null) {
			Toast("请求数据失败！");
			return false;
		}
		// Any status other than "OK", including a null one, counts as failure, and its msg is
		// toasted as it is.
		if (!"OK".equals(result.getStatus())) {
			Toast(result.getMsg());
			return false;
		}
		return true;
	}

	public interface DataCallback<T> {
		void processData(T data);
	}

	private class ServerTask<T extends BaseParser<?>> extends AsyncTask<Void, Void, BaseParser<?>> {
		RequestVo vo;
		DataCallback<T> callback;
		boolean showProgress;
		boolean post;

		ServerTask(RequestVo vo, DataCallback<T> callback, boolean showProgress, boolean post) {
			this.vo = vo;
			this.callback = callback;
			this.showProgress = showProgress;
			this.post = post;
		}

		@Override
		protected void onPreExecute() {
			if (showProgress) {
				showProgressDialog();
			}
		}

		@Override
		protected BaseParser<?> doInBackground(Void... params) {
			// Only the network call runs on the worker thread; the dialog work and the callback
			// stay in onPreExecute and onPostExecute on the UI thread.
			return post ? NetUtil.post(vo) : NetUtil.get(vo);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(BaseParser<?> result) {
			if (showProgress) {
				closeProgressDialog();
			}
			// The callback is skipped for null or non-OK replies, so it only ever receives a
			// successful reply.
			if (replyOk(result)) {
				callback.processData((T) result);
			}
		}
	}
}
