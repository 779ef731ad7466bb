/*
 * Drives the app's server-backed features end to end against the test API server. A test logs in
 * through LoginActivity, opens screens with Robolectric and clicks their views. It then polls with
 * waitFor until the background request has written to Configs or filled a view. Finally it asserts
 * on saved values, toasts, dialogs and the intents a screen started. The helpers home, mall,
 * product and subjectsDialog chain these steps, so most tests start from a logged-in home screen
 * that already shows the server's points and has saved subjects. Offline cases either clear the
 * shadow ConnectivityManager's network or point api.host at an unreachable port, then check that
 * saved data fills the screens instead.
 */
package cn.draravik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.draravik.app.bean.Subject;
import cn.draravik.app.db.ZiliaoDao;
import cn.draravik.app.ui.ConfirmExchangeActivity;
import cn.draravik.app.ui.IntegralStrategyActivity;
import cn.draravik.app.ui.JYZLActivity;
import cn.draravik.app.ui.JYZLDetailsActivity;
import cn.draravik.app.ui.LoginActivity;
import cn.draravik.app.ui.MainActivity;
import cn.draravik.app.ui.MallActivity;
import cn.draravik.app.ui.dialog.ExchangeDialog;
import cn.draravik.app.ui.dialog.SubjectsDialog;
import cn.draravik.app.ui.login.SinaWeiboHelper;
import cn.draravik.app.utils.Configs;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.UsersAPI;

/** Each server-backed job, driven through the app's screens against the API server replacement. */
public class JobsTest extends AppTest {

	/**
	 * The cast throws ClassCastException if the view at that id is not a TextView.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Returns null until a toast has been shown, which is why callers compare with the expected
	 * text first, as in "x".equals(toast()).
	 */
	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The home screen once the server's user info and, on a first run, the subjects came. */
	private static MainActivity home() {
		// Logging in first makes Configs hold a uid and token, so the home screen's user info
		// request can succeed.
		logIn();
		MainActivity home = openHome();
		// tv_title_r reads "0" until the user info arrives; waiting for the subjects JSON as well
		// means the subject button and dialog have data.
		waitFor(() -> !text(home, R.id.tv_title_r).equals("0") && !Configs.getSubjectsJson(app()).isEmpty());
		return home;
	}

	/**
	 * setup() runs create, start and resume with this intent, so its extras are read before the
	 * activity is returned.
	 */
	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static AdapterView<?> list(Object owner, int id) {
		// Activity and Dialog share no findViewById supertype, so the owner is cast by its type;
		// any owner that is not an Activity is cast to Dialog.
		return (AdapterView<?>) (owner instanceof Activity ? ((Activity) owner).findViewById(id) : ((Dialog) owner).findViewById(id));
	}

	/** The last shown dialog of the class: a share dialog a timer of an earlier test shows may come later. */
	private static Dialog dialog(Class<?> cls) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Scans from the newest, so the latest instance that is still showing wins; dialogs that
		// were dismissed are skipped.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (cls.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
				return shown.get(i);
			}
		}
		// Null lets a caller's waitFor keep polling until the dialog appears.
		return null;
	}

	/** Clicks btn_subject and returns the names the subjects dialog lists. */
	private static List<String> subjectsDialog(MainActivity home) {
		home.findViewById(R.id.btn_subject).performClick();
		// The dialog can appear after the click returns, so the lookup is polled rather than done
		// once.
		waitFor(() -> dialog(SubjectsDialog.class) != null);
		AdapterView<?> grid = list(dialog(SubjectsDialog.class), R.id.gv_subjects);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < grid.getCount(); i++) {
			// The grid's items are Subject beans; only their names are compared.
			names.add(((Subject) grid.getItemAtPosition(i)).getName());
		}
		return names;
	}

	@Test
	public void loginWithWeiboAndQq() {
		Activity weibo = Robolectric.setupActivity(LoginActivity.class);
		weibo.findViewById(R.id.btn_weibo).performClick();
		waitFor(() -> Configs.getUid(app()) != 0);
		// Kept so the QQ login below can be shown to produce a different server account.
		int weiboUid = Configs.getUid(app());
		assertFalse(Configs.getToken(app()).isEmpty());
		assertEquals(MainActivity.class.getName(), started(weibo).getComponent().getClassName());

		// Clearing the saved data resets the uid to 0, so the next waitFor cannot pass on the
		// Weibo uid.
		Configs.clearData(app());
		Activity qq = Robolectric.setupActivity(LoginActivity.class);
		qq.findViewById(R.id.btn_qq).performClick();
		waitFor(() -> Configs.getUid(app()) != 0);
		assertNotEquals(weiboUid, Configs.getUid(app()));
		assertFalse(Configs.getToken(app()).isEmpty());
		assertEquals(MainActivity.class.getName(), started(qq).getComponent().getClassName());
		// the server keeps the province of the QQ profile
		openHome();
		assertTrue(Configs.getUserinfoJson(app()).contains("\"province\":\"广东\""));
	}

	@Test
	public void failedLoginsCloseTheProgressAndLetNoOneIn() {
		Activity login = Robolectric.setupActivity(LoginActivity.class);
		// Three endings are set on SsoHandler.nextResult; the fourth, "profile", makes UsersAPI
		// answer with an expired-token error instead.
		for (String ending : new String[] { "cancel", "error", "denied", "profile" }) {
			if (ending.equals("profile")) {
				UsersAPI.nextError = "{\"error\":\"expired_token\"}";
			} else {
				SsoHandler.nextResult = ending;
			}
			login.findViewById(R.id.btn_weibo).performClick();
			// Checked straight after the click with no waiting: each failed ending must already
			// have dismissed the progress dialog the click opened.
			assertFalse(ending, ShadowDialog.getLatestDialog().isShowing());
		}
		SsoHandler.nextResult = "denied";
		// Calls the helper directly with an empty callback; the test only needs this denied login
		// to return without throwing.
		SinaWeiboHelper.getInstance(login).login(userInfo -> { });

		// Nothing is expected to listen on port 1 of localhost, so the login request fails and the
		// app shows its request-failure toast.
		System.setProperty("api.host", "http://127.0.0.1:1");
		login.findViewById(R.id.btn_weibo).performClick();
		waitFor(() -> "请求数据失败！".equals(toast()));
		// The failed request leaves no uid saved and starts no activity.
		assertEquals(0, Configs.getUid(app()));
		assertTrue(shadowOf(login).getNextStartedActivity() == null);
	}

	@Test
	public void homeShowsPointsStatusAndFirstSubject() {
		MainActivity home = home();
		// 100 is the balance the server gives a new user, as RulesTest also asserts.
		assertEquals("100", text(home, R.id.tv_title_r));
		assertTrue(home.findViewById(R.id.cb_sign).isClickable());
		assertEquals("语文", text(home, R.id.btn_subject));
		// All four feature rows are visible for the default subject 语文.
		for (int id : new int[] { R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4 }) {
			assertTrue(shown(home, id));
		}
	}

	@Test
	public void signInOncePerDay() {
		MainActivity home = home();
		View sign = home.findViewById(R.id.cb_sign);
		// The first sign-in adds 5 points, so 100 becomes 105, both saved and shown in the title.
		sign.performClick();
		waitFor(() -> Configs.getPoints(app()) == 105);
		assertEquals("105", text(home, R.id.tv_title_r));
		// The sign-in toast uses a custom view, so its text is read from toast_content rather than
		// through getTextOfLatestToast.
		TextView content = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
		assertEquals("已连续签到1天，获得5积分", content.getText().toString());
		assertFalse(sign.isClickable());

		// performClick calls the listener even on a view that is no longer clickable, so the app's
		// own once-a-day check answers with a toast.
		sign.performClick();
		waitFor(() -> "今天已经签到过了".equals(toast()));
		// The refused second sign-in leaves the saved balance at 105.
		assertEquals(105, Configs.getPoints(app()));
	}

	@Test
	public void switchSubjectByStream() {
		// The stream is saved before home() runs, so the first dialog lists stream 1's subjects.
		Configs.setWenLi(app(), 1);
		MainActivity home = home();
		List<String> names = subjectsDialog(home);
		assertEquals(List.of("数学", "英语", "历史", "政治"), names);
		// Dismissing matters because dialog() only returns showing dialogs; otherwise the next
		// lookup could return this instance.
		dialog(SubjectsDialog.class).dismiss();

		// The stream changes while the dialog is closed; reopening fetches stream 2's subjects,
		// which include 物理 and 化学 but not 历史.
		Configs.setWenLi(app(), 2);
		names = subjectsDialog(home);
		assertTrue(names.contains("物理") && names.contains("化学") && !names.contains("历史"));
		AdapterView<?> grid = list(dialog(SubjectsDialog.class), R.id.gv_subjects);
		// The position is found by name, so the test does not depend on the server's order; the
		// same value is passed as position and id.
		int math = names.indexOf("数学");
		grid.performItemClick(grid.getChildAt(math), math, math);
		assertEquals("数学", text(home, R.id.btn_subject));
		// In this data 数学 has subject id 2, and both its id and its name are saved.
		assertEquals(2, Configs.getSubjectId(app()));
		assertEquals("数学", Configs.getSubjectName(app()));
		assertTrue(shown(home, R.id.ll_1) && shown(home, R.id.ll_3) && shown(home, R.id.ll_4));
		// For 数学 the ll_2 row is hidden while the other three rows stay visible.
		assertFalse(shown(home, R.id.ll_2));

		// Offline, the saved subjects fill the dialog.
		offline();
		// The expected names come from the subjects home() saved, not from the stream 2 list just
		// fetched: 语文 is there and 数学 is not.
		names = subjectsDialog(home);
		assertTrue(names.contains("语文") && names.contains("物理") && !names.contains("数学"));
	}

	@Test
	public void materialsOfEachType() {
		MainActivity home = home();
		// Buttons and types are paired by index; each click must start JYZLActivity with the
		// matching ziliaoType extra.
		int[] buttons = { R.id.btn_jyzl, R.id.btn_ckbs, R.id.btn_tfjq, R.id.btn_exercise };
		String[] types = { "考点资料", "常考背诵", "提分技巧", "常用公式" };
		Intent first = null;
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Intent intent = started(home);
			assertEquals(JYZLActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(types[i], intent.getStringExtra("ziliaoType"));
			// Keeps only the first intent, the one for 考点资料, for the loads below.
			first = i == 0 ? intent : first;
		}
		// The same list is loaded twice from the server; the DAO check below then shows that the
		// second save added no duplicate rows.
		for (int i = 0; i < 2; i++) {
			AdapterView<?> lv = list(open(JYZLActivity.class, first), R.id.lv_jyzl);
			waitFor(() -> lv.getCount() == 2);
		}
		List<String> titles = new ArrayList<>();
		// Subject 1 is the default subject after login; the cache returns the two titles in the
		// server's order.
		ZiliaoDao.getInstance(app()).findZiliaosByTypeName("考点资料", 1).forEach(z -> titles.add(z.getTitle()));
		assertEquals(List.of("字音字形", "病句辨析"), titles);

		offline();
		AdapterView<?> lv = list(open(JYZLActivity.class, first), R.id.lv_jyzl);
		// No waitFor: offline, the list is filled from the cache before setup returns.
		assertEquals(2, lv.getCount());
	}

	@Test
	public void materialDetailIsCached() {
		MainActivity home = home();
		home.findViewById(R.id.btn_ckbs).performClick();
		JYZLActivity jyzl = open(JYZLActivity.class, started(home));
		AdapterView<?> lv = list(jyzl, R.id.lv_jyzl);
		waitFor(() -> lv.getCount() == 2);
		// Clicks the second row, which in this data is 师说.
		lv.performItemClick(lv.getChildAt(1), 1, 1);
		Intent detail = started(jyzl);
		assertEquals(JYZLDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("师说", detail.getStringExtra("ziliaoTitle"));
		WebView wv = open(JYZLDetailsActivity.class, detail).findViewById(R.id.wv_content);
		// The details screen loads its HTML with loadData once the request finishes, so the
		// shadow's last load data is polled.
		waitFor(() -> shadowOf(wv).getLastLoadData() != null);
		assertTrue(shadowOf(wv).getLastLoadData().data.contains("古之学者必有师。"));

		// Opened again with the server out of reach, the cached text shows.
		System.setProperty("api.host", "http://127.0.0.1:1");
		// No waitFor here: the cached text has to be loaded by the time setup returns.
		WebView again = open(JYZLDetailsActivity.class, detail).findViewById(R.id.wv_content);
		assertTrue(shadowOf(again).getLastLoadData().data.contains("古之学者必有师。"));
	}

	/** Opens the mall from the home screen and waits for its goods. */
	private static MallActivity mall(MainActivity home) {
		// btn_right starts the mall, which is then opened with that exact intent.
		home.findViewById(R.id.btn_right).performClick();
		MallActivity mall = open(MallActivity.class, started(home));
		AdapterView<?> gv = list(mall, R.id.gv_products);
		// The test server's mall has three goods; waiting for all three means every cell exists
		// before product() looks one up.
		waitFor(() -> gv.getCount() == 3);
		return mall;
	}

	/** Clicks btn_product of the given good and returns the exchange dialog. */
	private static Dialog product(MallActivity mall, int position) {
		AdapterView<?> gv = list(mall, R.id.gv_products);
		// btn_product sits inside the grid cell at that position, so the lookup goes through the
		// cell view rather than the activity.
		gv.getChildAt(position).findViewById(R.id.btn_product).performClick();
		// The exchange dialog is shown synchronously by the click, so this lookup is not polled.
		Dialog dialog = dialog(ExchangeDialog.class);
		assertTrue(dialog != null);
		return dialog;
	}

	@Test
	public void exchangeInMall() {
		MallActivity mall = mall(home());
		// With 100 points, good 1's btn_1 confirms the exchange and starts
		// ConfirmExchangeActivity.
		product(mall, 1).findViewById(R.id.btn_1).performClick();
		Intent confirm = started(mall);
		assertEquals(ConfirmExchangeActivity.class.getName(), confirm.getComponent().getClassName());
		Activity ce = open(ConfirmExchangeActivity.class, confirm);
		((EditText) ce.findViewById(R.id.et_input_qq)).setText("12345678");
		ce.findViewById(R.id.btn_exchange).performClick();
		assertTrue(ce.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(ce).getResultCode());
		// The confirm screen's result is handed to the mall through the shadow, which calls the
		// mall's onActivityResult as if the confirm screen had returned.
		shadowOf(mall).receiveResult(confirm, Activity.RESULT_OK, shadowOf(ce).getResultIntent());
		// The exchange spends all 100 points, leaving 0, and the server's reply is shown as a
		// toast.
		waitFor(() -> Configs.getPoints(app()) == 0);
		assertEquals("成功兑换10个Q币", toast());

		// With 0 points left, good 0's btn_2 opens the points strategy screen.
		product(mall, 0).findViewById(R.id.btn_2).performClick();
		assertEquals(IntegralStrategyActivity.class.getName(), started(mall).getComponent().getClassName());
	}

	@Test
	public void serverRefusals() {
		// A stale balance lets the dialog confirm 话费 (500); the server refuses it.
		MallActivity mall = mall(home());
		// Only the saved balance is raised, so the dialog confirms while the server still holds
		// the balance it gave at login.
		Configs.setPoints(app(), 500);
		product(mall, 0).findViewById(R.id.btn_1).performClick();
		Intent confirm = started(mall);
		// The phone extra is passed by hand, skipping the confirm screen entirely.
		shadowOf(mall).receiveResult(confirm, Activity.RESULT_OK, new Intent().putExtra("phone", "13800138000"));
		waitFor(() -> "积分不足".equals(toast()));
		// The refused exchange leaves the saved balance at 500.
		assertEquals(500, Configs.getPoints(app()));

		// A wrong token: the home screen's user info is refused with the server's message.
		Configs.saveLoginInfo(app(), Configs.getUid(app()), "wrong");
		Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(() -> "登录已失效，请重新登录".equals(toast()));
	}
}
