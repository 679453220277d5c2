/*
 * Robolectric tests that drive MyActivity through its lifecycle against stub SDK classes whose
 * static fields record what the activity handed them. Most tests build the activity with start,
 * which fixes the SIM operator first, then read the stubs' static fields or Robolectric shadows
 * (logs, toasts, dialogs, sound pool) to check the outcome. Static state outlives a single test,
 * so tests that change GameInterface fields set them back.
 */
package com.tallaro.DontsCrush;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.telephony.TelephonyManager;
import cn.cmgame.billing.api.GameInterface;
import com.tallaro.DontsCrush.wxapi.WXEntryActivity;
import com.umeng.social.CCUMSocialController;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
	Context app = RuntimeEnvironment.getApplication();

	/**
	 * The operator is set on the telephony shadow before setup(), because setup() runs create and
	 * resume and the test expects getMobileName to reflect it straight after.
	 */
	static MyActivity start(String operator) {
		ActivityController<MyActivity> c = Robolectric.buildActivity(MyActivity.class);
		shadowOf((TelephonyManager) c.get().getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
		return c.setup().get();
	}

	@Test
	public void appStart() {
		assertTrue(app instanceof CmgameApplication);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.tallaro.DontsCrush");
		assertEquals(MyActivity.class.getName(), launch.getComponent().getClassName());
		MyActivity activity = Robolectric.buildActivity(MyActivity.class, launch).setup().get();
		assertTrue(activity.isResumed());
		assertSame(activity, MyActivity.rtnActivity());
		assertTrue(SoundManage.music0 > 0 && SoundManage.music1 > SoundManage.music0);
	}

	@Test
	public void operatorDetection() {
		// Each operator code pairs with the expected getMobileName value at the same index; null
		// and unlisted codes both expect 10000, and only the first three expect billing to be
		// initialised.
		String[] ops = {"46000", "46002", "46007", "46001", "46003", "46009", null};
		int[] names = {46000, 46000, 46000, 46001, 46003, 10000, 10000};
		for (int i = 0; i < ops.length; i++) {
			// The flag is static, so it is cleared each round or an earlier start would make the
			// check pass.
			GameInterface.initialized = false;
			start(ops[i]);
			assertEquals(names[i], MyActivity.getMobileName());
			assertEquals(i < 3, GameInterface.initialized);
		}
	}

	@Test
	public void sounds() {
		start("46000");
		for (int n = 0; n < 3; n++) SoundManage.playSound(n);
		ShadowSoundPool pool = shadowOf(SoundManage.sp);
		assertEquals(1, pool.getResourcePlaybacks(R.raw.soucer).size());
		assertEquals(1, pool.getResourcePlaybacks(R.raw.win).size());
		assertEquals(2, pool.getResourcePlaybacks(R.raw.win).get(0).priority);
	}

	@Test
	public void buyingReportsOnTheGLThread() throws Exception {
		MyActivity activity = start("46000");
		CountDownLatch release = new CountDownLatch(1), done = new CountDownLatch(1);
		// The GL work runs on one single-thread executor, so this blocking task holds back every
		// billing report queued after it.
		activity.runOnGLThread(() -> { try { release.await(); } catch (InterruptedException e) { } });
		for (int code : new int[] {2, 1, 4}) {
			GameInterface.billingResult = code;
			activity.HeYouXiDoBilling("5");
		}
		// Restores the unpaid default for later tests, since the field is static.
		GameInterface.billingResult = 2;
		assertTrue(ShadowLog.getLogsForTag("OnPayComplete").isEmpty());
		release.countDown();
		// Tasks on the single thread run in order, so once this one counts down, all three reports
		// have been logged.
		activity.runOnGLThread(done::countDown);
		done.await();
		List<String> got = new ArrayList<>();
		ShadowLog.getLogsForTag("OnPayComplete").forEach(item -> got.add(item.msg));
		// Results 2, 1 and 4 are expected as logs "2 0 2", "1 0 1" and "4 0 3", in call order.
		assertEquals(List.of("2 0 2", "1 0 1", "4 0 3"), got);
	}

	@Test
	public void exitCancelShowsToast() {
		MyActivity activity = start("46000");
		activity.HeYouXiGameExit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs any work posted to the main looper before the toast is read.
		ShadowLooper.idleMainLooper();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGames() {
		start("46000").HeYouXiMoreGame();
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundSetting() {
		GameInterface.musicEnabled = false;
		assertFalse(MyActivity.HeYouXiYinXiao());
		// Turns music back on so later tests see the default.
		GameInterface.musicEnabled = true;
	}

	@Test
	public void socialSdk() {
		MyActivity activity = start("46000");
		assertSame(activity, CCUMSocialController.activity);
		assertEquals("com.tallaro.DontsCrush", CCUMSocialController.descriptor);
		Intent data = new Intent();
		activity.onActivityResult(7, 9, data);
		assertSame(data, CCUMSocialController.data);
		assertEquals(7, CCUMSocialController.requestCode);
		assertEquals(9, CCUMSocialController.resultCode);
	}

	@Test
	public void weChatCallbackCloses() throws Exception {
		// The manifest must mark the WeChat callback activity exported, so other apps can start
		// it.
		assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0).exported);
		Intent intent = new Intent().setClassName(app, WXEntryActivity.class.getName());
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
	}
}
