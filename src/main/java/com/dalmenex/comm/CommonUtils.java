/*
 * Gathers app-wide helpers: fixed channel flags and the logo, a capped record of ids seen by
 * needDfTip, the encrypted heartbeat frame, detection of low-memory or Go-edition devices, the
 * localized list of balance-change type filters, a JSON check, and the current API base URL.
 * needDfTip keeps its state in the "dftip" preference file. getApi reads RetrofitFactory.fastApi,
 * so it reflects the last host passed to refreshCreate.
 */
package com.dalmenex.comm;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalmenex.R;
import com.dalmenex.bean.SocketBean;
import com.dalmenex.bean.ZhangbianTypeBean;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.App3DesUtils;
import com.dalmenex.utils.AppUtils;
import com.dalmenex.utils.EncryptUtils;
import com.dalmenex.utils.FileIOUtils;
import com.dalmenex.utils.GsonUtils;
import com.dalmenex.utils.PreferenceUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 常规工具类
 */
public class CommonUtils {

    //切换渠道标志位----------------------------------------------------------------------------------------------/
    public static boolean isHF() {
        // Each channel flag returns a constant: isHF and isYd return true and the rest false, so
        // any branch keyed on them is fixed for the whole run.
        return true;
    }

    public static boolean isHf1() {
        return false;
    }

    public static boolean isYd() {
        return true;
    }

    public static boolean isK2() {
        return false;
    }

    public static boolean isJs() {
        return false;
    }

    public static boolean isHf2() {
        return false;
    }

    public static boolean isXHS() {
        return false;
    }
    //切换渠道标志位----------------------------------------------------------------------------------------------//

    public static String getGoogleApkDownUrl() {
        return "";
    }

    public static int getLogo() {
        return R.mipmap.hf7_logo;
    }


    /**
     * Returns true and records the id the first time it is seen, and false for an id already
     * stored. Seen ids are kept as one comma-joined string under the key "id" in the "dftip"
     * preferences.
     */
    public static boolean needDfTip(String newId) {
        SPUtils spUtils = SPUtils.getInstance("dftip");
        String idStr = spUtils.getString("id");
        // Copying into an ArrayList gives a mutable list, so ids can be appended and the oldest
        // removed.
        List<String> ids = new ArrayList<>(Arrays.asList(idStr.split(",")));
        if (ids.isEmpty()) {
            ids.add(newId);
            spUtils.put(newId, String.join(",", ids));
            return true;
        } else if (ids.contains(newId)) {
            return false;
        } else {
            ids.add(newId);
            //最多放100个，如果大于100，就移除最早一个
            if (ids.size() > 100) ids.remove(0);
            spUtils.put("id", String.join(",", ids));
            return true;
        }
    }


    /**
     * Builds one heartbeat frame from a SocketBean holding the heartbeat code, app version name
     * and code, and the login token, with the remaining fields empty or zero. The bean is
     * serialized with Gson, 3DES-encrypted with the app key into Base64, then terminated with
     * "####".
     */
    public static byte[] getHeartBeatData() {
        FileIOUtils.writeHeartLog("\n\n心跳数据开始处理");
        SocketBean bean = new SocketBean(TcpSocketUtils.heartbeatCode
                , AppUtils.getAppVersionName(),
                AppUtils.getAppVersionCode(),
                PreferenceUtils.getToken(),
                "",
                0, 0, 0);
        String jsonEn = GsonUtils.toJson(bean);
        byte[] data = EncryptUtils.encrypt3DES2Base64(jsonEn.getBytes(), App3DesUtils.build3DesKey(), "DES", null);
        // The Base64 bytes are turned back into text so "####" can be appended after them; both
        // getBytes calls use the platform default charset.
        String finish = new String(data) + "####";
        return finish.getBytes();
    }

    /**
     * Describe: 判断是否是极简系统
     */
    public static boolean isSimplifiedSystem(Context context) {
        // Checks stop at the first hit, in this order: the low-RAM device flag, a "_go_" build
        // fingerprint, the ro.config.low_ram property, a Go or Lite model name, then the low-RAM
        // system feature.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //是否是低内存设备
        if (activityManager.isLowRamDevice()) {
            return true;
        }
        //方式一：
        String fingerprint = Build.FINGERPRINT.toLowerCase();
        if (fingerprint.contains("_go_")) {
            return true;
        }
        //方式二：读取系统属性 ro.config.low_ram
        try {
            // SystemProperties is outside the public SDK, so it is reached by reflection; any
            // failure is swallowed and the later checks still run.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class);
            if ("true".equals(getMethod.invoke(null, "ro.config.low_ram"))) {
                return true;
            }
        } catch (Exception e) {
            // 读取失败时继续其它判断
        }
        //方式三：
        String[] simplifiedSystems = new String[]{
                "Go",
                "Lite",
                "Lite Edition"
        };

        // Both the model and each candidate are lower-cased, and the match is a substring anywhere
        // in the model name, so "Lite" matches "xyz lite".
        String model = Build.MODEL.toLowerCase();
        for (String system : simplifiedSystems) {
            if (model.contains(system.toLowerCase())) {
                return true;
            }
        }
        //方式四：
        if (context.getPackageManager().hasSystemFeature("android.hardware.ram.low")) {
            return true;
        }
        return false;
    }

    /**
     * Returns a new list of 19 entries, each a localized label with a server type code: "" for
     * All, then "1" through "18".
     */
    public static List<ZhangbianTypeBean> getZhangbianTypeList() {
        List<ZhangbianTypeBean> list = new ArrayList<>();
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.All),""));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Top_up_deposit),"1"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Commission_to_account),"2"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Deduction_deposit),"3"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Subordinate_Rebate_to_Account),"4"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Margin_transfer_balance),"5"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Balance_to_margin),"6"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Balance_Withdrawal),"7"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Abnormal_order_arrival),"8"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Deposit_transferred_to_subordinate),"9"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Balance_transferred_to_superior),"10"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Subordinate_balance_transfer),"11"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Dispatch_Blocked_Balance_to_Blocked_Account),"12"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Confirm_Order_Deduct_Frozen_Amount),"13"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Invalid_Order_Return_Balance),"14"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Force_void_order_return_balance),"15"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Purchase_Order_Rebate),"16"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Order_offset),"17"));
        list.add(new ZhangbianTypeBean(StringUtils.getString(R.string.Administrator_Adjustment_Amount),"18"));
        return list;
    }

    /**
     * 判断是否是json
     */
    public static boolean isValidJson(String content) {
        // Only fastjson's JSONException maps to false; any other exception from parse propagates
        // to the caller.
        try {
            JSON.parse(content);
            return true;
        } catch (JSONException ex) {
            return false;
        }
    }

    /**
     * Returns RetrofitFactory.fastApi when it is non-empty, otherwise the built-in default, the
     * same fallback initRetrofit applies to an empty url.
     */
    public static String getApi() {
        if (TextUtils.isEmpty(RetrofitFactory.fastApi)) {
            return "https://api.service.example/";
        } else {
            return RetrofitFactory.fastApi;
        }
    }

}
