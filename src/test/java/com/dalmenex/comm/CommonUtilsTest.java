package com.dalmenex.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalmenex.bean.ZhangbianTypeBean;
import com.dalmenex.utils.App3DesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void heartBeatFrame() throws Exception {
        SPUtils.getInstance().put("token", "tok-1");
        String frame = new String(CommonUtils.getHeartBeatData());
        assertTrue(frame.endsWith("####"));
        byte[] json = EncryptUtils.decryptBase64DES(frame.replace("####", "").getBytes(), App3DesUtils.build3DesKey(), "DES", null);
        assertEquals("{\"code\":1,\"versionName\":\"1.0\",\"versionCode\":1,\"token\":\"tok-1\",\"data\":\"\",\"type\":0,\"status\":0,\"count\":0}",
                new String(json));
        assertTrue(new String(Files.readAllBytes(new File(app.getFilesDir(), "heartLog.txt").toPath())).contains("心跳数据开始处理"));
    }

    @Test
    public void dfTipOncePerIdKeepingTheLatestHundred() {
        assertTrue(CommonUtils.needDfTip("first"));
        assertFalse(CommonUtils.needDfTip("first"));
        for (int i = 0; i < 100; i++) {
            assertTrue(CommonUtils.needDfTip("id" + i));
        }
        assertFalse(CommonUtils.needDfTip("id0"));
        assertTrue(CommonUtils.needDfTip("first"));
    }

    @Test
    public void simplifiedSystemFromLowRamOrItsFeature() {
        assertFalse(CommonUtils.isSimplifiedSystem(app));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.ram.low", true);
        assertTrue(CommonUtils.isSimplifiedSystem(app));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.ram.low", false);
        shadowOf(app.getSystemService(ActivityManager.class)).setIsLowRamDevice(true);
        assertTrue(CommonUtils.isSimplifiedSystem(app));
    }

    @Test
    public void zhangbianTypesAllThenOneToEighteen() {
        List<ZhangbianTypeBean> list = CommonUtils.getZhangbianTypeList();
        assertEquals(19, list.size());
        for (int i = 0; i < 19; i++) {
            assertEquals(i == 0 ? "" : "" + i, list.get(i).getType());
        }
        assertEquals("All", list.get(0).getName());
        assertEquals("Administrator Adjustment Amount", list.get(18).getName());
    }

    @Test
    public void jsonChannelFlagsAndLogo() {
        assertTrue(CommonUtils.isValidJson("{\"code\":1,\"data\":[1,2]}"));
        assertFalse(CommonUtils.isValidJson("{\"code\":1,"));
        assertTrue(CommonUtils.isHF() && CommonUtils.isYd());
        assertFalse(CommonUtils.isHf1() || CommonUtils.isHf2() || CommonUtils.isK2() || CommonUtils.isJs() || CommonUtils.isXHS());
        assertEquals("", CommonUtils.getGoogleApkDownUrl());
        assertEquals(app.getApplicationInfo().icon, CommonUtils.getLogo());
    }
}
