package cn.draravik.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;
import cn.draravik.app.ui.LoginActivity;
import cn.draravik.app.ui.MainActivity;
import cn.draravik.app.utils.Configs;

/**
 * Runs each test against a fresh API server replacement on 127.0.0.1, to which api.host points
 * the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected ApiServer server;

	@Before
	public void startServer() {
		server = ApiServer.start(0);
		System.setProperty("api.host", server.url());
	}

	@After
	public void stopServer() {
		System.clearProperty("api.host");
		server.stop();
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Idles the main looper until the condition holds: AsyncTask works on a background thread. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static void offline() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Logs in with the Weibo row of LoginActivity, as a person would. */
	protected static void logIn() {
		Activity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.btn_weibo).performClick();
		waitFor(() -> Configs.getUid(app()) != 0);
	}

	/** The home screen with the share prompt's 10% draw always lost, so no timer outlives a test. */
	public static class QuietMainActivity extends MainActivity {
		@Override
		public boolean isShowShare() {
			return false;
		}
	}

	/** Opens the home screen and waits until it has the user's info from the server. */
	protected static MainActivity openHome() {
		ActivityController<QuietMainActivity> controller = Robolectric.buildActivity(QuietMainActivity.class).setup();
		waitFor(() -> !Configs.getUserinfoJson(app()).isEmpty());
		return controller.get();
	}

	/** The activity that the given one started last, or fails. */
	protected static Intent started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertTrue("nothing started", intent != null);
		return intent;
	}
}
