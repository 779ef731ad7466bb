package cn.draravik.app.ui.login;

/**
 * The Weibo profile that SinaWeiboHelper.Callback names; nothing fills it yet.
 */
public class SinaWeiboUserInfo {
}
