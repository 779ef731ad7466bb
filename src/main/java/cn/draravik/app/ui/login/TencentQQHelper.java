/*
 * Wraps the Tencent QQ SDK for login, profile lookup and sharing to QQ and QZone. The constructor
 * stores its Activity in a static field shared by every instance and by the two static share
 * listeners, so the most recently built helper's Activity is the one they all use. login runs the
 * SDK login, copies openid, access token and expiry into a TencentQQUserInfo, saves it with
 * QQTokenKeeper, then fetches nickname, province and avatar and hands the filled object to the
 * OnLoginCallback. The share methods build a parameter bundle and give it, with the Tencent
 * instance, to a caller callback on the main thread.
 */
package cn.draravik.app.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import cn.draravik.app.R;

import com.tencent.connect.UserInfo;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentQQHelper {
	public static final String APP_ID = "YOUR_QQ_APP_ID";
	public static final String SCOPE = "all";

	public Tencent tencent;
	public UserInfo userInfo;
	/**
	 * Static and overwritten by each constructor call.
	 */
	public static Activity context;

	public TencentQQHelper(Activity context) {
		TencentQQHelper.context = context;
		this.tencent = Tencent.createInstance(APP_ID, context);

	}

	public void login(final OnLoginCallback callback) {
		tencent.login(context, SCOPE, new BaseUIListener() {
			@Override
			protected void doComplete(JSONObject values) {
				TencentQQUserInfo userInfo = new TencentQQUserInfo();
				// Keys are read in order, so if one is missing getString throws, the later fields
				// stay unset, and the partly filled object is still saved and used.
				try {
					userInfo.setOpenid(values.getString("openid"));
					userInfo.setAccess_token(values.getString("access_token"));
					userInfo.setExpires_in(values.getString("expires_in"));
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// The token is saved before the profile request, so it persists even if that
				// request never completes.
				QQTokenKeeper.writeAccessToken(context, userInfo);
				getUserInfo(userInfo, callback);
			}
		});
	}

	public void shareQQ(Context context, String title, String detail,
		String targetUrl, String imageUrl, final OnShareQQCallback callback) {
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", detail);
		params.putString("targetUrl", targetUrl);
		params.putString("imageUrl", imageUrl);
		// The app name comes from the app_name resource of the context passed to this call.
		params.putString("appName",
			context.getString(R.string.app_name));

		// Posting to the main handler runs the callback on the UI thread even when shareQQ is
		// called from another thread.
		ThreadManager.getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				callback.onShareQQ(tencent, params);
			}
		});
	}

	public void shareQZone(Context context, String title, String detail,
					   String targetUrl, String imageUrl, final OnShareQzoneCallback callback) {
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		
		params.putString("title", title);
		params.putString("summary", detail);
		params.putString("targetUrl", targetUrl);
		params.putString("imageUrl", imageUrl);
		params.putString("appName",
			context.getString(R.string.app_name));

		ThreadManager.getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				callback.onShareQzone(tencent, params);
			}
		});
	}

	private void getUserInfo(final TencentQQUserInfo userInfo,
			final OnLoginCallback callback) {
		// Relies on the QQ token that tencent holds after the login step.
		this.userInfo = new UserInfo(context, tencent.getQQToken());
		this.userInfo.getUserInfo(new BaseUIListener() {

			@Override
			protected void doComplete(JSONObject values) {
				// optString returns an empty string for a missing key, so profile fields never
				// throw, unlike the getString reads in login.
				userInfo.setNickname(values.optString("nickname"));
				userInfo.setProvince(values.optString("province"));
				userInfo.setAvatar(values.optString("figureurl"));
				callback.getUserInfo(userInfo);
			}
		});

	}

	/**
	 * Casts the response to JSONObject and passes it to doComplete, which subclasses override; a
	 * response of another type throws ClassCastException, and errors and cancels do nothing.
	 */
	public class BaseUIListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			JSONObject values = (JSONObject) response;
			this.doComplete(values);
		}

		protected void doComplete(JSONObject values) {

		}

		@Override
		public void onError(UiError e) {

		}

		@Override
		public void onCancel() {

		}
	}

	public interface OnLoginCallback {
		void getUserInfo(TencentQQUserInfo userInfo);
	}

	public interface OnShareQQCallback {
		void onShareQQ(Tencent tencent, Bundle params);
	}

	public interface OnShareQzoneCallback {
		void onShareQzone(Tencent tencent, Bundle params);
	}

	/**
	 * Shows a short toast on cancel, success or failure, using the static Activity.
	 */
	public static IUiListener qqShareListener = new IUiListener() {
		@Override
		public void onCancel() {
			Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onComplete(Object response) {
			Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(UiError e) {
			Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Shows the same three toasts as qqShareListener.
	 */
	public static IUiListener qZoneShareListener = new IUiListener() {
		@Override
		public void onCancel() {
			Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(UiError e) {
			Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onComplete(Object response) {
			Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
		}
	};
}
