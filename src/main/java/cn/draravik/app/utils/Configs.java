/*
 * Stores and reads the app's per-user settings as keyed preferences through PreferencesUtils, with
 * a static getter and setter per value and a default that each getter returns when its key is
 * absent. saveLoginInfo writes uid and token together, and clearData resets the login, points,
 * check-in, subject, user name and wenli keys to zero or empty values. getSubjectName falls back
 * to a default name and also stores subject id 1 when no name is saved. getJsonFromUserInfo turns
 * a UserInfo bean into a JSON string, which can be stored with setUserinfoJson.
 */
package cn.draravik.app.utils;

import android.content.Context;

import cn.draravik.app.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Configs {

    /**
     * The check-in time is stored as a string, not a number.
     */
    private static final String KEY_LAST_CHECKIN = "last_checkin_time";

    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SHENGYU_POINTS = "shengyu_points";

    private static final String KEY_UNAME = "uname";
    private static final String KEY_SUBJECT_NAME = "subject_name";
    private static final String KEY_SUBJECT_ID = "subject_id";

    private static final String KEY_WEN_LI = "wenli";

    private static final String KEY_USERINFO_JSON = "userinfo_josn";
    private static final String KEY_SUBJECTS_JSON = "subjects_json";

    public static String getLastCheckin(Context context) {
        // Returns "0" only when the key was never written; after clearData it returns "" because
        // the key then exists with an empty value.
        return PreferencesUtils.getString(context, KEY_LAST_CHECKIN, "0");
    }

    public static void setLastCheckin(Context context, String lastCheckin) {
        PreferencesUtils.putString(context, KEY_LAST_CHECKIN, lastCheckin);
    }

    public static int getUid(Context context) {
        // Both a fresh store and a cleared one read 0.
        return PreferencesUtils.getInt(context, KEY_UID, 0);
    }

    public static String getToken(Context context) {
        return PreferencesUtils.getString(context, KEY_TOKEN, "");
    }

    /**
     * Two separate puts, uid first and token second.
     */
    public static void saveLoginInfo(Context context, int uid, String token) {
        PreferencesUtils.putInt(context, KEY_UID, uid);
        PreferencesUtils.putString(context, KEY_TOKEN, token);
    }

    public static void setPoints(Context context, int points) {
        PreferencesUtils.putInt(context, KEY_SHENGYU_POINTS, points);
    }

    public static int getPoints(Context context) {
        return PreferencesUtils.getInt(context, KEY_SHENGYU_POINTS, 0);
    }

    public static void setUsername(Context context, String username) {
        PreferencesUtils.putString(context, KEY_UNAME, username);
    }

    public static String getUsername(Context context) {
        // The default name applies only to an absent key; after clearData this returns "".
        return PreferencesUtils.getString(context, KEY_UNAME, "未知");
    }

    public static void setSubjectId(Context context, int subjectId) {
        PreferencesUtils.putInt(context, KEY_SUBJECT_ID, subjectId);
    }

    public static int getSubjectId(Context context) {
        return PreferencesUtils.getInt(context, KEY_SUBJECT_ID, 0);
    }

    public static void setSubjectName(Context context, String subjectName) {
        PreferencesUtils.putString(context, KEY_SUBJECT_NAME, subjectName);
    }

    public static String getSubjectName(Context context) {
        String subjectName = PreferencesUtils.getString(context, KEY_SUBJECT_NAME, "");
        // Absent and cleared names are both empty, so either case gives the default name and
        // writes subject id 1. The name itself is not stored, so every later call repeats this
        // until setSubjectName is called.
        if ("".equals(subjectName)) {
            subjectName = "语文";
            setSubjectId(context, 1);
        }
        return subjectName;
    }

    /**
     * The user-info and subjects JSON keys are not touched here and keep their values.
     */
    public static void clearData(Context context) {
        PreferencesUtils.putInt(context, KEY_UID, 0);
        PreferencesUtils.putString(context, KEY_TOKEN, "");
        PreferencesUtils.putInt(context, KEY_SHENGYU_POINTS, 0);
        PreferencesUtils.putString(context, KEY_LAST_CHECKIN, "");
        PreferencesUtils.putInt(context, KEY_SUBJECT_ID, 0);
        PreferencesUtils.putString(context, KEY_UNAME, "");
        PreferencesUtils.putString(context, KEY_SUBJECT_NAME, "");
        PreferencesUtils.putInt(context, KEY_WEN_LI, 0);
    }


    public static void setUserinfoJson(Context context, String userInfoJsonString) {
        PreferencesUtils.putString(context, KEY_USERINFO_JSON, userInfoJsonString);
    }

    public static String getUserinfoJson(Context context) {
        return PreferencesUtils.getString(context, KEY_USERINFO_JSON, "");
    }

    public static int getWenLi(Context context) {
        return PreferencesUtils.getInt(context, KEY_WEN_LI, 0);
    }

    public static void setWenLi(Context context, int wenli) {
        PreferencesUtils.putInt(context, KEY_WEN_LI, wenli);
    }

    public static void setSubjectsJson(Context context, String subjectsJsonString) {
        PreferencesUtils.putString(context, KEY_SUBJECTS_JSON, subjectsJsonString);
    }

    public static String getSubjectsJson(Context context) {
        return PreferencesUtils.getString(context, KEY_SUBJECTS_JSON, "");
    }

    /**
     * A null userinfo throws NullPointerException, and a getter that returns null leaves its key
     * out of the JSON, because JSONObject.put removes a name whose value is null.
     */
    public static String getJsonFromUserInfo(UserInfo userinfo) throws JSONException {
        JSONObject jo = new JSONObject();

        jo.put("id", userinfo.getId());
        jo.put("token", userinfo.getToken());

        jo.put("nickname", userinfo.getNickname());
        jo.put("avatar", userinfo.getAvatar());
        jo.put("email", userinfo.getEmail());
        jo.put("phone", userinfo.getPhone());
        jo.put("qq", userinfo.getQq());

        jo.put("province", userinfo.getProvince());
        jo.put("wenli", userinfo.getWenli());
        jo.put("points", userinfo.getPoints());
        jo.put("checkin", userinfo.getCheckin());
        jo.put("lastCheckin", userinfo.getLastCheckin());
        jo.put("lastShareVersion", userinfo.getLastShareVersion());
        return jo.toString();
    }
}
