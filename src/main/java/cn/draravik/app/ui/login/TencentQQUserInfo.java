/*
 * Plain holder of a QQ login's token fields and profile fields, with getters and setters;
 * QQTokenKeeper reads only the three token fields.
 */
package cn.draravik.app.ui.login;

/**
 * The QQ account that TencentQQHelper.login reports: token and profile.
 */
public class TencentQQUserInfo {
	String openid;
	String access_token;
	/**
	 * expires_in is kept as text and is saved to the preferences as a string.
	 */
	String expires_in;
	/**
	 * The profile fields below are kept apart from the token fields, and QQTokenKeeper does not
	 * save them.
	 */
	String nickname;
	String province;
	String avatar;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(String expires_in) {
		this.expires_in = expires_in;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
