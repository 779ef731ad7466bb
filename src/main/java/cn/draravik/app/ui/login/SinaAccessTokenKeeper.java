/*
 * Stores a Weibo token's uid, token and expiry under three preference keys; the expiry is a long
 * turned into text with String.valueOf, so it has to be read back as a string.
 */
package cn.draravik.app.ui.login;

import android.content.Context;

import cn.draravik.app.utils.PreferencesUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Saves the Weibo token to the preferences.
 */
public class SinaAccessTokenKeeper {

	public static void writeAccessToken(Context context, Oauth2AccessToken token) {
		PreferencesUtils.putString(context, "weibo_uid", token.getUid());
		PreferencesUtils.putString(context, "weibo_access_token", token.getToken());
		PreferencesUtils.putString(context, "weibo_expires_time", String.valueOf(token.getExpiresTime()));
	}
}
