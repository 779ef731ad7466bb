/*
 * Walks the first launch end to end under Robolectric. It finds the launcher activity through the
 * package manager instead of naming it, then taps the Weibo button. It takes the activity that
 * screen asks to start, checks that it is MainActivity and builds it from that same intent. Last,
 * it waits for saved user info before printing three header texts.
 */
package cn.draravik.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.draravik.app.ui.MainActivity;
import cn.draravik.app.utils.Configs;

/**
 * The start: Robolectric launches the manifest's launcher activity against the API server
 * replacement, logs in with Weibo and shows the home screen.
 */
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
		// get(0) throws if the manifest declares no launcher activity for this package, which
		// fails the test.
		ResolveInfo info = app().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		Class<?> cls = Class.forName(info.activityInfo.name);
		android.app.Activity login = Robolectric.buildActivity(cls.asSubclass(android.app.Activity.class)).setup().get();
		login.findViewById(R.id.btn_weibo).performClick();
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent main = started(login);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		waitFor(() -> !Configs.getUserinfoJson(app()).isEmpty());
		System.out.println("Logged in as " + ((TextView) home.findViewById(R.id.tv_title)).getText()
				+ ", points " + ((TextView) home.findViewById(R.id.tv_title_r)).getText()
				+ ", subject " + ((TextView) home.findViewById(R.id.btn_subject)).getText());
	}
}
