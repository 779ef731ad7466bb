/*
 * Stores the QQ openid, access token and expiry text from a TencentQQUserInfo under three
 * preference keys, each write committed on its own.
 */
package cn.draravik.app.ui.login;

import android.content.Context;

import cn.draravik.app.utils.PreferencesUtils;

/**
 * Saves the QQ token to the preferences.
 */
public class QQTokenKeeper {

	public static void writeAccessToken(Context context, TencentQQUserInfo userInfo) {
		PreferencesUtils.putString(context, "qq_openid", userInfo.getOpenid());
		PreferencesUtils.putString(context, "qq_access_token", userInfo.getAccess_token());
		PreferencesUtils.putString(context, "qq_expires_in", userInfo.getExpires_in());
	}
}
