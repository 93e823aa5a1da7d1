/*
 * Boots the app the way Android would, by asking the manifest for its launcher activity, then
 * checks what poppet sets up: the GL view, the analytics calls, the pay flow and its helpers. A
 * shadowed CppBridge collects every code the Java side sends to the game, while ShadowLog,
 * ShadowToast and a captured System.out show the rest. Each test starts from a fresh activity that
 * is already created, started and resumed, so everything poppet does on launch has happened before
 * the test body runs.
 */
package com.branenor.petrunaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** What the shell does, run from poppet as Robolectric launches it from the manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PoppetTest.ShadowCppBridge.class)
public class PoppetTest {
	/** Stands for the game: records what reaches its native side. */
	@Implements(CppBridge.class)
	public static class ShadowCppBridge {
		/**
		 * Static because the shadowed native method is static, so it outlives each test; launch
		 * clears it first.
		 */
		static final List<Integer> codes = new ArrayList<>();

		@Implementation
		protected static void MiLiCallBack(int code) {
			codes.add(code);
		}
	}

	private ActivityController<? extends Activity> controller;
	private poppet activity;

	@Before
	public void launch() throws Exception {
		ShadowCppBridge.codes.clear();
		Context app = RuntimeEnvironment.getApplication();
		// The launcher is looked up rather than named, so the test follows whatever activity the
		// manifest declares; the cast below fails unless that activity is poppet.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives create, start, resume and visible, so init and the first resume have
		// already run.
		controller = Robolectric.buildActivity(launcher, intent).setup();
		activity = (poppet) controller.get();
	}

	/**
	 * Runs job with System.out pointed at a buffer and returns what it printed, decoded as UTF-8.
	 * The finally block restores the real stream even if job throws, so later tests still print
	 * normally.
	 */
	private static String printed(Runnable job) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// With autoflush on, each println is written through at once, so nothing is left buffered
		// when the bytes are read.
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Counts the log lines under tag whose message equals text exactly; a message that only
	 * contains text is not counted.
	 */
	private static int logged(String tag, String text) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(text)) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void start() {
		assertSame(activity, poppet.getInstance());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof LuaGLSurfaceView);
		// Expects exactly one sign-in, under the same id that getMacAddress gives now, which is
		// the fixed Robolectric MAC.
		assertEquals(1, logged("UMGameAgent", "sign in " + poppet.getMacAddress()));
	}

	@Test
	public void sdkReadyIsShownAndLetsPay() {
		assertTrue(activity.isInit);
		// The toast holds the INIT_OK reason text after the init-result prefix.
		assertEquals("初始化结果：" + Purchase.getReason(Purchase.INIT_OK), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payBeforeReadyOrdersNothing() {
		// Forcing the flag back makes MiLiPay refuse. idle() runs anything queued on the main
		// looper, so the toast exists before it is read.
		activity.isInit = false;
		poppet.MiLiPay("30000001", "2");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("初始化失败，无法支付", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowCppBridge.codes.isEmpty());
	}

	@Test
	public void unpaidOrderFailsToTheGame() {
		String out = printed(() -> {
			poppet.MiLiPay("30000001", "2");
			shadowOf(Looper.getMainLooper()).idle();
		});
		assertEquals("订单失败", ShadowToast.getTextOfLatestToast());
		// An order answered NOT_PAID reaches the game as 4006, not 401, and the missing order
		// number is logged once under orderNum.
		assertEquals(List.of(4006), ShadowCppBridge.codes);
		assertTrue(out.contains("订购结果：" + Purchase.getReason(Purchase.NOT_PAID)));
		assertEquals(1, logged("orderNum", "general order number error"));
	}

	@Test
	public void paidOrderCodesReachTheGameWithPresentFields() {
		HashMap<String, String> info = new HashMap<>();
		info.put("OrderId", "A1");
		// Paycode is blank, and the check below expects no Paycode text, so blank fields are left
		// out of the printed result.
		info.put("Paycode", " ");
		info.put("TradeID", "T9");
		String out = printed(() -> {
			// Three different success codes all map to the single game code 9000.
			for (int code : new int[] {102, 104, 1001}) {
				activity.listener.onBillingFinish(code, info);
			}
		});
		assertEquals(List.of(9000, 9000, 9000), ShadowCppBridge.codes);
		assertTrue(out.contains("订购结果：订购成功,OrderID ： A1,tradeID:T9\n"));
		assertFalse(out.contains("Paycode"));
	}

	@Test
	public void queryAndUnsubscribeResultsArePrinted() {
		HashMap<String, String> info = new HashMap<>();
		info.put("LeftDay", "3");
		String out = printed(() -> {
			// Query code 101 with LeftDay prints the time left; other codes, here NOT_PAID, print
			// their reason text, as unsubscribe results do.
			activity.listener.onQueryFinish(101, info);
			activity.listener.onQueryFinish(Purchase.NOT_PAID, info);
			activity.listener.onUnsubscribeFinish(Purchase.NOT_PAID);
		});
		String reason = Purchase.getReason(Purchase.NOT_PAID);
		assertTrue(out.contains("查询成功,该商品已购买,剩余时间 ： 3\n"));
		assertTrue(out.contains("查询结果：" + reason + "\n"));
		assertTrue(out.contains("退订结果：" + reason + "\n"));
	}

	@Test
	public void errorTextOfStatusCodes() {
		assertEquals("支付失败", ErrorCode.GetErrorMsg(4006));
		assertEquals("此号码已达当天最大额度", ErrorCode.GetErrorMsg(60125));
		// A code with no entry, such as 0, falls back to the unknown-error text.
		assertEquals("未知错误", ErrorCode.GetErrorMsg(0));
	}

	@Test
	public void configValueIsReadFromAssets() {
		assertEquals("YOUR_MM_PAY_ID", ReadXML.Read(activity, "payId"));
		// A key that the asset config lacks reads back as empty rather than null.
		assertEquals("", ReadXML.Read(activity, "appKey"));
	}

	@Test
	public void playerIdIsTheMacOrARandomId() {
		// Robolectric's default Wi-Fi connection reports this MAC.
		assertEquals("02:00:00:00:00:00", poppet.getMacAddress());
		WifiInfo noMac = ShadowWifiInfo.newInstance();
		((ShadowWifiInfo) Shadow.extract(noMac)).setMacAddress(null);
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(noMac);
		String id = poppet.getMacAddress();
		assertTrue(id.matches("[a-zA-Z0-9]{8}"));
		assertNotEquals(id, poppet.getMacAddress());
	}

	@Test
	public void analyticsFollowTheActivity() {
		controller.pause();
		assertEquals(1, logged("UMGameAgent", "pause"));
		controller.resume();
		// The count is two because setup() had already resumed once before this test.
		assertEquals(2, logged("UMGameAgent", "resume"));
		controller.pause().stop().destroy();
		// The teardown chain signs off exactly once.
		assertEquals(1, logged("UMGameAgent", "sign off"));
	}
}
