/*
 * Signs the user in through Weibo or QQ, registers that identity with the app's server, and then
 * opens MainActivity. If findView finds a saved uid and token, it skips straight to MainActivity.
 * A button click shows a progress dialog. The Weibo path runs SsoHandler authorization, gets its
 * result through onActivityResult, then goes through AuthListener and a UsersAPI profile lookup.
 * The QQ path uses the TencentQQHelper callback. Both paths end in login, which saves the profile
 * to preferences and starts LoginAsyncTask. That task posts the request off the main thread and,
 * on a good reply, saves uid and token through Configs.
 */
package cn.draravik.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.draravik.app.BaseActivity;
import cn.draravik.app.Log;
import cn.draravik.app.R;
import cn.draravik.app.XlsApplication;
import cn.draravik.app.bean.Login;
import cn.draravik.app.net.NetUtil;
import cn.draravik.app.net.RequestVo;
import cn.draravik.app.ui.login.TencentQQHelper;
import cn.draravik.app.ui.login.TencentQQUserInfo;
import cn.draravik.app.utils.Common;
import cn.draravik.app.utils.Configs;
import cn.draravik.app.utils.PreferencesUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

import java.util.HashMap;

/**
 * 登录
 * 
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{
    public static String PLATFORM_NAME = "";
	private LinearLayout btn_weixin, btn_weibo, btn_qq;
	/**
	 * Stays null until the Weibo button is clicked, and onActivityResult checks for null so that
	 * activity results are only forwarded after a Weibo sign-in has started.
	 */
	SsoHandler ssoHandler = null;
	String appKey = "YOUR_WEIBO_APP_KEY"; // 微博给该应用分配的APPKEY
	String redirectUrl = "http://www.sina.com";
	/**
	 * Comma-separated list of Weibo permissions asked for during authorization.
	 */
	String scope = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write" ;
	private Oauth2AccessToken mAccessToken;
	AuthInfo info;
	
	UsersAPI usersAPI;
	
	@Override
	protected void setContentView() {
		XlsApplication.getInstance().setExit(false);
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void findView() {
		btn_weixin = (LinearLayout) findViewById(R.id.btn_weixin);
		btn_weibo = (LinearLayout) findViewById(R.id.btn_weibo);
		btn_qq = (LinearLayout) findViewById(R.id.btn_qq);
		
		btn_weixin.setOnClickListener(this);
		btn_weibo.setOnClickListener(this);
		btn_qq.setOnClickListener(this);
		
		// Both parts of a saved session are needed: a uid of 0 or an empty token leaves the user
		// on the login screen.
		int uid = Configs.getUid(context);
		String token = Configs.getToken(context);
		if ((uid != 0) && (!TextUtils.isEmpty(token))) {
			startActivity(MainActivity.class);
			finish();
		}
	}

	@Override
	protected void initData() {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}
	
	@Override
	public void onClick(View v) {
		// The dialog opens before the branch, so each path must close it: the Weixin case closes
		// it at once, Weibo closes it on error, cancel or an invalid session, and QQ closes it
		// inside login.
		showProgressDialog();
		switch (v.getId()) {
		case R.id.btn_weixin:// 没有微信登录，不用等待
			closeProgressDialog();
			break;
		case R.id.btn_weibo:
			// A fresh AuthInfo and SsoHandler are built on each click, so onActivityResult
			// forwards to the most recent handler.
			info = new AuthInfo(this, appKey, redirectUrl, scope);
			ssoHandler = new SsoHandler(this, info);
			ssoHandler.authorize(new AuthListener());
			break;
		case R.id.btn_qq:
			TencentQQHelper qqHelper = new TencentQQHelper(this);
			qqHelper.login(new TencentQQHelper.OnLoginCallback() {
				@Override
				public void getUserInfo(TencentQQUserInfo qqInfo) {
					// The QQ openid goes in as the unionId argument; login sends it under the
					// "openId" key because the platform name is "qq".
					login("qq", qqInfo.getOpenid(), qqInfo.getNickname(),
							qqInfo.getProvince(), qqInfo.getAvatar());
				}
			});
			break;
		}
	}
	
	class AuthListener implements WeiboAuthListener{
		
		@Override
		public void onComplete(Bundle values) {
			// Builds the token from the returned bundle; only a valid session goes on to fetch the
			// profile.
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			if (mAccessToken.isSessionValid()) {
				usersAPI = new UsersAPI(LoginActivity.this, appKey, mAccessToken);
				
				// The token holds the Weibo uid as a string, and UsersAPI.show needs it as a long.
				long uid = Long.parseLong(mAccessToken.getUid());
				
				usersAPI.show(uid, new RequestListener() {
					
					@Override
					public void onWeiboException(WeiboException e) {
						Log.e(TAG, e.getMessage());
						ErrorInfo.parse(e.getMessage());
						closeProgressDialog();
					}
					
					@Override
					public void onComplete(String response) {
						if(!TextUtils.isEmpty(response)){
							Log.i(TAG, response);
							User u = User.parse(response);
							if(u!=null){
								// The string form of the Weibo user id becomes the "uid" request
								// field.
								login("weibo", u.idstr, u.name, u.location, u.avatar_hd);
							}
						}
					}
				});
			} else {
				closeProgressDialog();
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			closeProgressDialog();
		}

		@Override
		public void onCancel() {
			closeProgressDialog();
		}
		
	}

	@Override
	protected void getIntentData() {
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO 授权回调
		// 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void back() {
		super.back();
		finish();
	}
	
	/**
	 * The platform name picks the key for the identity: "weixin" sends unionId, "qq" sends openId
	 * and "weibo" sends uid. Any other name sends no identity field, but the nickname, province,
	 * avatar and sign fields are still sent.
	 */
	private void login(String platformName, String unionId, String nickname,
			String province, String avatar) {
		closeProgressDialog();
		PreferencesUtils.putString(context, "uname", nickname);
		// The sign value is derived from the identity value alone, whatever the platform.
		String sign = Common.getLoginSign(unionId);

		RequestVo requestVo = new RequestVo();
		requestVo.context = this;
		requestVo.host = "https://api.app.example";
		// The platform name also sets the URL path; for example "qq" gives /userapi/login/qq.
		requestVo.requestUrl = "/userapi/login/" + platformName;
		requestVo.requestData = new HashMap<String, String>();
		if("weixin".equals(platformName)) {
			requestVo.requestData.put("unionId", unionId);
		} else if("qq".equals(platformName)) {
			requestVo.requestData.put("openId", unionId);
		} else if("weibo".equals(platformName)) {
			requestVo.requestData.put("uid", unionId);
		}
		
		requestVo.requestData.put("nickname", nickname);
		requestVo.requestData.put("province", province);
		requestVo.requestData.put("sign", sign);
		requestVo.requestData.put("avatar", avatar);
		requestVo.jsonParser = new Login();
		setUserInfo(unionId, nickname, province, avatar);//及时保存用户信息
		Log.e(TAG,"[unionId = "+unionId+", nickname = "+nickname+", province = "
				+province+", avatar = "+avatar+"]");
		// The request is posted from a background thread, and the result comes back in
		// onPostExecute on the main thread.
		new LoginAsyncTask(requestVo).execute();
	}
	
	private void setUserInfo(String unionId, String nickname,
			String province, String avatar) {
		PreferencesUtils.putString(context, "unionId", unionId);
		PreferencesUtils
				.putString(context, "nickname", nickname);
		PreferencesUtils.putString(context, "province",
				province);
		PreferencesUtils.putString(context, "avatar", avatar);
	}
	
	/**
	 * Posts one login request. The result is cast to Login because the request's jsonParser was
	 * set to a Login instance.
	 */
	class LoginAsyncTask extends AsyncTask<Void, Void, Login> {
		RequestVo vo;

		public LoginAsyncTask(RequestVo requestVo) {
			vo = requestVo;
		}

		@Override
		protected Login doInBackground(Void... params) {
			// 发送一个post请求
			return (Login) NetUtil.post(vo);
		}

		@Override
		protected void onPostExecute(Login login) {
			super.onPostExecute(login);
			// BaseActivity's replyOk decides whether the reply counts as a success; otherwise
			// nothing is saved and the login screen stays up.
			if (!replyOk(login)) {
				return;
			}
			// Saving uid and token here is what lets the findView check skip the login screen next
			// time.
			Configs.saveLoginInfo(context, login.getUid(), login.getToken());
			Log.e(TAG, "LOGIN_SUCCESS----" + login.toString());
			startActivity(MainActivity.class);
		}
	}
}
