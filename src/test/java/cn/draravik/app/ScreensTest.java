/*
 * Opens the app's screens and dialogs one at a time with Robolectric and checks what their views
 * show and what clicks do. It covers titles, input checks with their toasts, results returned
 * through setResult, intents to the next screen, popups and dialog listener callbacks. Most tests
 * start activities directly and need no server. The settings and dialogs tests log in and open the
 * home screen first, because what they show depends on the saved user and balance.
 */
package cn.draravik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.draravik.app.bean.ExamPoint;
import cn.draravik.app.bean.Mall;
import cn.draravik.app.ui.AboutActivity;
import cn.draravik.app.ui.ConfirmExchangeActivity;
import cn.draravik.app.ui.ExerciseActivity;
import cn.draravik.app.ui.IntegralStrategyActivity;
import cn.draravik.app.ui.LoginActivity;
import cn.draravik.app.ui.MainActivity;
import cn.draravik.app.ui.SettingsActivity;
import cn.draravik.app.ui.WrongNoteActivity;
import cn.draravik.app.ui.adapter.ExerciseExpandableAdapter;
import cn.draravik.app.ui.dialog.ExchangeDialog;
import cn.draravik.app.ui.dialog.ExerciseExamSettingDialog;
import cn.draravik.app.utils.Configs;

/** Every screen and dialog opens from the manifest's resources and answers its views. */
public class ScreensTest extends AppTest {

	/**
	 * Looks the view up under an Activity, a Dialog or any other View; an owner of another type
	 * fails the View cast.
	 */
	private static String text(Object owner, int id) {
		View v = owner instanceof Activity ? ((Activity) owner).findViewById(id)
				: owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : ((View) owner).findViewById(id);
		return ((TextView) v).getText().toString();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * setup() runs the lifecycle up to resume with this intent, so the intent's extras are read
	 * before the activity is returned.
	 */
	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	@Test
	public void loginScreen() {
		Activity login = Robolectric.setupActivity(LoginActivity.class);
		for (int id : new int[] { R.id.btn_weixin, R.id.btn_weibo, R.id.btn_qq }) {
			// isShown needs the view and all its ancestors to be visible, so the three login rows
			// must really be on screen.
			assertTrue(login.findViewById(id).isShown());
		}
		// With no saved login, the login screen stays open.
		assertFalse(login.isFinishing());
		// the weixin row has no login behind it, so its progress dialog closes again
		click(login, R.id.btn_weixin);
		// The progress dialog the click opened is still the latest one recorded, even though it
		// has been dismissed.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertFalse(progress.isShowing());
		assertTrue(progress.findViewById(R.id.pb) != null);

		// With a saved uid and token, the login screen starts the home screen at once and finishes
		// itself.
		Configs.saveLoginInfo(app(), 7, "tok");
		Activity again = Robolectric.setupActivity(LoginActivity.class);
		assertEquals(MainActivity.class.getName(), started(again).getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void settings() {
		logIn();
		MainActivity home = openHome();
		// btn_left on the home screen starts the settings screen.
		click(home, R.id.btn_left);
		Intent intent = started(home);
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
		SettingsActivity s = open(SettingsActivity.class, intent);
		assertEquals("设置", text(s, R.id.tv_title));
		assertEquals(Configs.getUsername(app()), text(s, R.id.tv_username));
		assertEquals("100", text(s, R.id.tv_integral));
		// With no stream saved, settings shows 不分.
		assertEquals("不分", text(s, R.id.tv_wenli));

		click(s, R.id.tv_wenli);
		// The stream picker is a PopupWindow, so it is found through the application's shadow
		// rather than the activity's.
		PopupWindow popup = shadowOf((Application) app()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// Choosing rb_li and confirming closes the popup, saves stream 2 and shows 理科.
		popup.getContentView().findViewById(R.id.rb_li).performClick();
		popup.getContentView().findViewById(R.id.btn_ok).performClick();
		assertFalse(popup.isShowing());
		assertEquals(2, Configs.getWenLi(app()));
		assertEquals("理科", text(s, R.id.tv_wenli));

		// Logging out clears the saved uid, starts the login screen and finishes settings.
		click(s, R.id.btn_exit_login);
		assertEquals(0, Configs.getUid(app()));
		assertEquals(LoginActivity.class.getName(), started(s).getComponent().getClassName());
		assertTrue(s.isFinishing());
	}

	/**
	 * The Mall extra drives the hint: confirm("话费", 10, 1000, …) expects a hint containing
	 * "1000积分兑换10" and ending in "话费".
	 */
	private static ConfirmExchangeActivity confirm(String name, int price, int points, String input) {
		Intent i = new Intent(app(), ConfirmExchangeActivity.class).putExtra("mall", new Mall(1, name, price, "元", points));
		ConfirmExchangeActivity a = open(ConfirmExchangeActivity.class, i);
		String hint = text(a, R.id.tv_exchange_hint);
		assertTrue(hint, hint.contains(points + "积分兑换" + price) && hint.endsWith(name));
		((TextView) a.findViewById(R.id.et_input_qq)).setText(input);
		click(a, R.id.btn_exchange);
		return a;
	}

	@Test
	public void confirmExchange() {
		// For 话费 the input must be a phone number, so "12345" is refused and the screen stays
		// open.
		ConfirmExchangeActivity a = confirm("话费", 10, 1000, "12345");
		assertEquals("手机号码格式有误", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		// Input made only of spaces counts as empty, so it gets the empty-input toast.
		a = confirm("话费", 10, 1000, "  ");
		assertEquals("QQ号或手机号不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());

		// A valid phone number finishes the screen with RESULT_OK and is returned as the phone
		// extra.
		a = confirm("话费", 10, 1000, "13800138000");
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("13800138000", shadowOf(a).getResultIntent().getStringExtra("phone"));
		// For Q币 the same "12345" is accepted and returned as the qq extra instead.
		a = confirm("Q币", 5, 500, "12345");
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("12345", shadowOf(a).getResultIntent().getStringExtra("qq"));
	}

	@Test
	public void integralStrategy() throws Exception {
		Activity a = Robolectric.setupActivity(IntegralStrategyActivity.class);
		assertEquals("积分攻略", text(a, R.id.tv_title));
		WebView wv = a.findViewById(R.id.wv_integral_strategy);
		// The strategy page is loaded from the app's assets by URL; reading the asset below checks
		// that the file exists and holds its text.
		assertEquals("file:///android_asset/html/integral_strategy.html", shadowOf(wv).getLastLoadedUrl());
		try (InputStream in = app().getAssets().open("html/integral_strategy.html")) {
			String page = new String(in.readAllBytes(), "UTF-8");
			assertTrue(page.contains("积分"));
		}
	}

	@Test
	public void exerciseWrongNoteAbout() {
		Activity ex = Robolectric.setupActivity(ExerciseActivity.class);
		click(ex, R.id.iv_help);
		// iv_help shows a dialog whose title and message come from the exercise screen.
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertEquals("hello", text(help, R.id.tv_title));
		assertEquals("word", text(help, R.id.tv_message));
		// each row shows its own exam point's name, a recycled row too
		ExamPoint group = new ExamPoint();
		group.setName("函数");
		ExamPoint child = new ExamPoint();
		child.setName("定义域");
		group.getExamPoint().add(child);
		// The adapter is built by the test with one group holding one child, rather than taken
		// from the screen.
		ExerciseExpandableAdapter adapter = new ExerciseExpandableAdapter(ex, Arrays.asList(group));
		ViewGroup list = ex.findViewById(R.id.elv_exercises);
		View row = adapter.getGroupView(0, false, null, list);
		assertEquals("函数", text(row, R.id.tv_name));
		// The group row is passed back in as convertView for the child, so the adapter has to
		// overwrite the name it reuses.
		assertEquals("定义域", text(adapter.getChildView(0, 0, true, row, list), R.id.tv_name));

		// iv_wrong starts the wrong-note screen; iv_left closes it again, as it does on the about
		// screen.
		click(ex, R.id.iv_wrong);
		Intent intent = started(ex);
		assertEquals(WrongNoteActivity.class.getName(), intent.getComponent().getClassName());
		Activity wrong = open(WrongNoteActivity.class, intent);
		assertEquals("错题本", text(wrong, R.id.tv_title));
		click(wrong, R.id.iv_left);
		assertTrue(wrong.isFinishing());

		Activity about = Robolectric.setupActivity(AboutActivity.class);
		assertEquals("关于", text(about, R.id.tv_title));
		click(about, R.id.iv_left);
		assertTrue(about.isFinishing());
	}

	/** The mall's exchange dialog for a good, with the given balance saved. */
	private static ExchangeDialog exchangeDialog(Activity host, int points, Mall mall, ExchangeDialog.OnClickListener report) {
		// Saved before the dialog is built, because the dialog compares the good's points with
		// this balance.
		Configs.setPoints(app(), points);
		ExchangeDialog dialog = new ExchangeDialog(host);
		dialog.show();
		dialog.setOnClickListener(report);
		dialog.setData(mall);
		return dialog;
	}

	@Test
	public void dialogs() throws Exception {
		logIn();
		MainActivity home = openHome();
		List<String> heard = new ArrayList<>();

		ExchangeDialog.OnClickListener report = new ExchangeDialog.OnClickListener() {
			public void onConfirmClick() { heard.add("confirm"); }
			public void onMakeClick() { heard.add("make"); }
			public void onNextClick() { heard.add("next"); }
		};
		// A 10元 话费 good that costs 100 points.
		Mall mall = new Mall(1, "话费", 10, "元", 100);
		// A balance of 100 equals the cost, so the dialog offers to confirm, hides btn_2, and
		// btn_1 reports confirm.
		ExchangeDialog enough = exchangeDialog(home, 100, mall, report);
		assertTrue(text(enough, R.id.tv_name).startsWith("确认花费100积分换10元话费"));
		assertEquals("你目前有100积分", text(enough, R.id.tv_hint));
		assertEquals(View.GONE, enough.findViewById(R.id.btn_2).getVisibility());
		enough.findViewById(R.id.btn_1).performClick();
		// A balance of 99 is one point short: btn_1 then reports next and btn_2 reports make,
		// giving the order asserted below.
		ExchangeDialog shortOf = exchangeDialog(home, 99, mall, report);
		assertTrue(text(shortOf, R.id.tv_name).contains("你的积分不够"));
		assertTrue(shortOf.findViewById(R.id.btn_2).isShown());
		shortOf.findViewById(R.id.btn_1).performClick();
		shortOf.findViewById(R.id.btn_2).performClick();
		assertEquals("[confirm, next, make]", heard.toString());

		ExerciseExamSettingDialog exam = new ExerciseExamSettingDialog(home);
		exam.show();
		// The question count starts at 5.
		assertEquals("5", text(exam, R.id.et_question_num));
		// Five minus clicks from 5 stop at 1, because the count does not go below 1; two plus
		// clicks then give 3.
		for (int i = 0; i < 5; i++) {
			exam.findViewById(R.id.iv_question_num_minus).performClick();
		}
		assertEquals("1", text(exam, R.id.et_question_num));
		exam.findViewById(R.id.iv_question_num_plus).performClick();
		exam.findViewById(R.id.iv_question_num_plus).performClick();
		assertEquals("3", text(exam, R.id.et_question_num));
		// an emptied box keeps the last count
		((TextView) exam.findViewById(R.id.et_question_num)).setText("");
		// The emptied box falls back to the last count, 3, so minus gives 2.
		exam.findViewById(R.id.iv_question_num_minus).performClick();
		assertEquals("2", text(exam, R.id.et_question_num));
	}
}
