/*
 * Wraps the Sina Weibo SDK for single sign-on login and web-page sharing through one shared
 * instance. getInstance builds that instance from the first context it receives, creating an
 * AuthInfo from the app key, redirect url and permission scope, and an SsoHandler bound to that
 * context, which must be an Activity. login starts authorization on the SsoHandler with an
 * AuthListener, whose onComplete saves a valid token through SinaAccessTokenKeeper. share creates
 * and registers a share API on each call and sends a web-page message.
 */
package cn.draravik.app.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class SinaWeiboHelper {
	/**
	 * Set by the first getInstance call and then kept, so contexts passed to later calls are
	 * ignored.
	 */
	private static SinaWeiboHelper instance = null;
	AuthInfo info;
	Context context;
	String appKey = "YOUR_WEIBO_APP_KEY";
	String redirectUrl = "http://www.sina.com";
	String scope = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";
	SsoHandler ssoHandler = null;
	IWeiboShareAPI weiboShareAPI = null;

	private SinaWeiboHelper(Context context) {
		this.context = context;
		info = new AuthInfo(context, appKey, redirectUrl, scope);
		// The context is cast to Activity, so building the helper from a non-Activity context
		// throws ClassCastException.
		ssoHandler = new SsoHandler((Activity) context, info);
	}

	public static SinaWeiboHelper getInstance(Context context) {
		if (instance == null)
			instance = new SinaWeiboHelper(context);

		return instance;
	}

	public SsoHandler getSsoHandler() {
		return ssoHandler;
	}

	public void login(final Callback callback) {
		ssoHandler.authorize(new AuthListener(callback));
	}

	public void share(Context context, String title, String detail,
			String targetUrl, String imageUrl) {
		// The share API is created and registered on every call, using the context passed here
		// rather than the stored one.
		weiboShareAPI = WeiboShareSDK.createWeiboAPI(context, appKey);
		weiboShareAPI.registerApp();

		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		WebpageObject mediaObject = new WebpageObject();
		mediaObject.defaultText = detail; // share text
		mediaObject.title = title; // share title
		mediaObject.actionUrl = targetUrl; // share link

		WeiboMessage message = new WeiboMessage();
		message.mediaObject = mediaObject;

		// The transaction id is the current time in milliseconds, so two shares in different
		// milliseconds get different ids.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = message;

		// As in the constructor, this context must be an Activity.
		weiboShareAPI.sendRequest((Activity) context, request);
	}

	class AuthListener implements WeiboAuthListener {
		Callback callback;

		public AuthListener(Callback callback) {
			this.callback = callback;
		}

		@Override
		public void onComplete(Bundle values) {

			// parse the token from the bundle
			Oauth2AccessToken mAccessToken = Oauth2AccessToken
					.parseAccessToken(values);

			// Only a parsed token that is still valid is persisted and has its uid read.
			if (mAccessToken != null && mAccessToken.isSessionValid()) {
				// Uses the helper's stored context, not one passed to the listener.
				SinaAccessTokenKeeper.writeAccessToken(context, mAccessToken);
				// Long.parseLong throws NumberFormatException if the uid is not a decimal number.
				long[] uids = { Long.parseLong(mAccessToken.getUid()) };
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {

		}

		@Override
		public void onCancel() {

		}

	}

	class UserInfoListener implements RequestListener {
		Callback callback;

		public UserInfoListener(Callback callback) {
			this.callback = callback;
		}

		@Override
		public void onComplete(String response) {
			if (!TextUtils.isEmpty(response)) {
				
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {

		}
	}

	/**
	 * Receives the Weibo user profile once it is available.
	 */
	public interface Callback {
		void getUserInfo(SinaWeiboUserInfo userInfo);
	}
}
