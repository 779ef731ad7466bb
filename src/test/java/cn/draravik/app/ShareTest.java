/*
 * Tests sharing from the home screen. SharingMainActivity makes the share prompt appear after
 * sign-in, and the prompt's share button opens a popup of five channels. The first test clicks
 * those cells to check the points each share adds and the intents each channel starts. The second
 * test delivers the Weibo app's reply as a new intent carrying errCode and checks that only a
 * success adds points.
 */
package cn.draravik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.draravik.app.ui.MainActivity;
import cn.draravik.app.ui.dialog.SigninShareDialog;
import cn.draravik.app.utils.Configs;

/**
 * Sharing after sign-in: the prompt, the five channels, the share points once per version and
 * the Weibo app's reply.
 */
public class ShareTest extends AppTest {

	/** The home screen with the share prompt's 10% draw always won. */
	public static class SharingMainActivity extends MainActivity {
		/**
		 * Overriding the draw to true makes the prompt appear on every sign-in, so the test does
		 * not depend on chance.
		 */
		@Override
		public boolean isShowShare() {
			return true;
		}
	}

	private static String points(MainActivity home) {
		return ((TextView) home.findViewById(R.id.tv_title_r)).getText().toString();
	}

	private static void choose(GridView cells, int position) {
		// The clicked view is built by the adapter instead of taken from the grid's children, and
		// the same value is passed as position and id.
		cells.performItemClick(cells.getAdapter().getView(position, null, cells), position, position);
		// A condition that is already true makes waitFor idle the main looper once, so work the
		// click posted runs before the test checks.
		waitFor(() -> true);
	}

	@Test
	public void signInOpensSharePromptAndSharesGivePointsOncePerVersion() {
		logIn();
		MainActivity home = Robolectric.buildActivity(SharingMainActivity.class).setup().get();
		// The balance of 100 shows once the user info has arrived, before sign-in.
		waitFor(() -> points(home).equals("100"));
		home.findViewById(R.id.cb_sign).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof SigninShareDialog);
		Dialog prompt = ShadowDialog.getLatestDialog();
		prompt.findViewById(R.id.btn_share).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		GridView cells = (GridView) popup.getContentView().findViewById(R.id.gv_shareds);
		assertEquals(5, cells.getAdapter().getCount());

		// Cell 2 adds the share points: 100 + 5 for signing in + 10 for sharing = 115.
		choose(cells, 2);
		waitFor(() -> points(home).equals("115"));
		assertEquals(115, Configs.getPoints(app()));
		// A second share in the same app version is refused with a toast, and the balance stays at
		// 115.
		choose(cells, 3);
		waitFor(() -> "本版本已经分享过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("115", points(home));

		// Cells 0 and 1 both start the com.tencent.mm package with the same page, differing only
		// in scene 0 and 1.
		choose(cells, 0);
		Intent wechat = started(home);
		assertEquals("com.tencent.mm", wechat.getPackage());
		assertEquals("http://www.study-app.example", wechat.getStringExtra("webpageUrl"));
		assertEquals(0, wechat.getIntExtra("scene", -1));
		choose(cells, 1);
		assertEquals(1, started(home).getIntExtra("scene", -1));

		// Cell 4 starts com.sina.weibo with the share text and an image.
		choose(cells, 4);
		Intent weibo = started(home);
		assertEquals("com.sina.weibo", weibo.getPackage());
		assertTrue(weibo.getStringExtra("text").startsWith("在#X老师#的陪伴下"));
		assertTrue(weibo.getBooleanExtra("hasImage", false));
	}

	@Test
	public void weiboReplyGivesPointsOnlyWhenShared() {
		logIn();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = controller.get();
		waitFor(() -> points(home).equals("100"));

		// errCode 1 reports a cancelled share and adds nothing.
		controller.newIntent(new Intent().putExtra("errCode", 1));
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
		// errCode 0 reports success and adds 10 points, so 100 becomes 110 with no sign-in in this
		// test.
		controller.newIntent(new Intent().putExtra("errCode", 0));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		waitFor(() -> points(home).equals("110"));
		assertEquals(110, Configs.getPoints(app()));
	}
}
