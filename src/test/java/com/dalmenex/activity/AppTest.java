/*
 * Robolectric tests that drive the screens and helpers against a local HTTP server: the
 * constructor points the Retrofit factory at it, each test plants data on the server or reads the
 * codes it sent, and await idles the main looper until the asynchronous result appears. Server
 * state such as codes and activities lasts for one test only, since JUnit builds a new instance
 * and server for every test method and stopServer shuts it down afterwards.
 */
package com.dalmenex.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalmenex.R;
import com.dalmenex.bean.ZhangbianTypeBean;
import com.dalmenex.comm.CommonUtils;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.App3DesUtils;
import com.dalmenex.utils.GsonUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ApiServer server = new ApiServer();

    /**
     * Utils.init comes first because ToastUtils and FileIOUtils reach the app through
     * Utils.getApp.
     */
    public AppTest() throws Exception {
        Utils.init(app);
        RetrofitFactory.refreshCreate(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, about ten seconds, idling the main looper on each
     * turn because Robolectric runs posted main-thread work, such as observeOn results, only when
     * idled; then it asserts the condition.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerWithTheSentCodeOnly() throws Exception {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        TextView email = activity.findViewById(R.id.email), code = activity.findViewById(R.id.regsms), register = activity.findViewById(R.id.registerBtn);
        email.setText("ann");
        activity.findViewById(R.id.getCodeBtn).performClick();
        awaitToast("Code sent to ann");
        // Clicked with the code field empty, so the server rejects it; the click disabled the
        // button, and the rejection must enable it again.
        register.performClick();
        awaitToast("Wrong verification code");
        assertTrue(register.isEnabled());
        // Reads the code the server generated for ann from server.codes.
        code.setText(server.codes.get("ann"));
        register.performClick();
        await(activity::isFinishing);
    }

    @Test
    public void bindPhoneWithTheSentCode() throws Exception {
        BindPhoneActivity activity = Robolectric.setupActivity(BindPhoneActivity.class);
        ((TextView) activity.findViewById(R.id.account)).setText("ann");
        activity.findViewById(R.id.getCodeBtn).performClick();
        awaitToast("Code sent to ann");
        ((TextView) activity.findViewById(R.id.twocode)).setText(server.codes.get("ann"));
        activity.findViewById(R.id.bindBtn).performClick();
        awaitToast("Phone bound to ann");
        assertTrue(activity.isFinishing());
        // After the screen finishes, its presenter still sends a code request and the reply still
        // reaches a toast.
        activity.presenter.getSms("5550100");
        awaitToast("Code sent to 5550100");
    }

    @Test
    public void requestsGoToTheSetServerWithCommonHeaders() {
        SPUtils.getInstance().put("token", "tok-2");
        RetrofitFactory.create().getsms("1", 2).blockingFirst();
        // lastHeaders.get returns a list, so each header prints in brackets; Origin stays fixed
        // while the base URL points at the local server.
        assertEquals("[tok-2][android][en][https://api.service.example/]", "" + server.lastHeaders.get("Authorization")
                + server.lastHeaders.get("User-Agent") + server.lastHeaders.get("language") + server.lastHeaders.get("Origin"));
    }

    @Test
    public void launcherListsTheServersActivities() throws Exception {
        for (String id : new String[]{"1", "2"}) {
            // Two activities, ids 1 and 2, so starttime becomes 12-01 and 12-02; only /1 has a
            // picture, so /2 gets a 404.
            server.activities.add(Map.of("headimg", id, "title", "Sale", "starttime", "12-0" + id, "endtime", "12-24"));
        }
        server.pictures.put("/1", Files.readAllBytes(new File("src/main/res/mipmap/hf7_logo.png").toPath()));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.list);
        // getCreatedFromResId is -1 once the row's image comes from a bitmap rather than the
        // placeholder resource; findViewById checks the first row.
        await(() -> list.getChildCount() == 2 && shadowOf(((ImageView) list.findViewById(R.id.img)).getDrawable()).getCreatedFromResId() == -1);
        assertEquals("Start time: 12-01", ((TextView) list.findViewById(R.id.starttimeTv)).getText().toString());
    }

    @Test
    public void heartBeatFrame() throws Exception {
        SPUtils.getInstance().put("token", "tok-1");
        String frame = new String(CommonUtils.getHeartBeatData());
        assertTrue(frame.endsWith("####"));
        assertEquals("{\"code\":1,\"versionName\":\"1.0\",\"versionCode\":1,\"token\":\"tok-1\",\"data\":\"\",\"type\":0,\"status\":0,\"count\":0}",
                new String(EncryptUtils.decryptBase64DES(frame.replace("####", "").getBytes(), App3DesUtils.build3DesKey(), "DES", null)));
        assertTrue(new String(Files.readAllBytes(new File(app.getFilesDir(), "heartLog.txt").toPath())).contains("心跳数据开始处理"));
    }

    @Test
    public void dfTipOncePerIdKeepingTheLatestHundred() {
        assertTrue(CommonUtils.needDfTip("first"));
        assertFalse(CommonUtils.needDfTip("first"));
        for (int i = 0; i < 100; i++) {
            assertTrue(CommonUtils.needDfTip("id" + i));
        }
        // Here 'first' plus 100 new ids make 101, so 'first' has dropped out and counts as new
        // again.
        assertTrue(CommonUtils.needDfTip("first"));
    }

    @Test
    public void simplifiedSystemOnLowRam() {
        assertFalse(CommonUtils.isSimplifiedSystem(app));
        shadowOf(app.getSystemService(ActivityManager.class)).setIsLowRamDevice(true);
        assertTrue(CommonUtils.isSimplifiedSystem(app));
    }

    @Test
    public void zhangbianTypesAllThenOneToEighteen() {
        List<ZhangbianTypeBean> list = CommonUtils.getZhangbianTypeList();
        // Index 0 is All with an empty type, then types 1 to 18 follow.
        assertEquals(19, list.size());
        assertEquals("{\"name\":\"All\",\"type\":\"\"}{\"name\":\"Administrator Adjustment Amount\",\"type\":\"18\"}",
                GsonUtils.toJson(list.get(0)) + GsonUtils.toJson(list.get(18)));
    }

    @Test
    public void validJson() {
        assertTrue(CommonUtils.isValidJson("{\"code\":1,\"data\":[1,2]}"));
        assertFalse(CommonUtils.isValidJson("{\"code\":1,"));
    }

    @Test
    public void channelFlagsAndTheAppIconAsLogo() {
        assertTrue(CommonUtils.isHF() && CommonUtils.isYd() && !CommonUtils.isHf1() && !CommonUtils.isXHS());
        assertEquals(app.getApplicationInfo().icon, CommonUtils.getLogo());
    }
}
