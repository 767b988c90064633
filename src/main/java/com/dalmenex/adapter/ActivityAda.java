/*
 * Binds each ActivityBean to an activity_item row for a BaseQuickAdapter list. It loads the header
 * image from the current API host and shows the title with labelled start and end times.
 */
package com.dalmenex.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenex.R;
import com.dalmenex.bean.ActivityBean;
import com.dalmenex.comm.CommonUtils;
import com.dalmenex.utils.ImageLoadUtil;

import java.util.List;

public class ActivityAda extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {
    public ActivityAda(List<ActivityBean> data) {
        super(R.layout.activity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        // The relative headimg path is joined directly onto getApi(), so row images follow
        // whatever base URL refreshCreate last set.
        ImageLoadUtil.GlideLoad(mContext, CommonUtils.getApi() + item.getHeadimg(), R.mipmap.img_bg, helper.getView(R.id.img));
        helper.setText(R.id.titleTv, item.getTitle())
                .setText(R.id.starttimeTv, StringUtils.getString(R.string.Start_time) + item.getStarttime())
                .setText(R.id.endtimeTv, StringUtils.getString(R.string.End_Time) + item.getEndtime());
    }
}
