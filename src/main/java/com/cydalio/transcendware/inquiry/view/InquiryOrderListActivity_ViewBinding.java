/*
 * Connects the back button and the four status tabs of InquiryOrderListActivity to its single
 * onClick method, which tells them apart by view id, and releases them in unbind. The one-argument
 * constructor searches the activity's decor view. Each listener is a debouncing one, so a rapid
 * repeated click is dropped. unbind works once and throws if it is called again.
 */
package com.cydalio.transcendware.inquiry.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class InquiryOrderListActivity_ViewBinding implements Unbinder {
    private  InquiryOrderListActivity target;
    private View viewImgBack;
    private View viewTvAll;
    private View viewTvYibaojia;
    private View viewTvBaojiazhong;
    private View viewTvYichexiao;

    public InquiryOrderListActivity_ViewBinding(InquiryOrderListActivity target) {
        // Uses the whole window as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    public InquiryOrderListActivity_ViewBinding(final InquiryOrderListActivity target, View source) {
        this.target = target;

        // Throws if img_back is missing from source, so each of the five ids must exist in the
        // layout.
        viewImgBack = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTvAll = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
        viewTvAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTvYibaojia = Utils.findRequiredView(source, R.id.tv_yibaojia, "method 'onClick'");
        viewTvYibaojia.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTvBaojiazhong = Utils.findRequiredView(source, R.id.tv_baojiazhong, "method 'onClick'");
        viewTvBaojiazhong.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTvYichexiao = Utils.findRequiredView(source, R.id.tv_yichexiao, "method 'onClick'");
        viewTvYichexiao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching each listener stops the views from referencing the activity through the
        // anonymous listener classes.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewTvYibaojia.setOnClickListener(null);
        viewTvYibaojia = null;
        viewTvBaojiazhong.setOnClickListener(null);
        viewTvBaojiazhong = null;
        viewTvYichexiao.setOnClickListener(null);
        viewTvYichexiao = null;
    }
}
