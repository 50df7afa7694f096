/*
 * Wires the three clickable views of InquiryOrderDetailActivity to its onClick method, and removes
 * that wiring again in unbind; unbind may run only once.
 */
package com.cydalio.transcendware.inquiry.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class InquiryOrderDetailActivity_ViewBinding implements Unbinder {
    private  InquiryOrderDetailActivity target;
    private View viewImgBack;
    private View viewRelativeChoose;
    private View viewTvSettlement;

    public InquiryOrderDetailActivity_ViewBinding(InquiryOrderDetailActivity target) {
        // Delegates with the decor view, so each id is searched for across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public InquiryOrderDetailActivity_ViewBinding(final InquiryOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from source, so a layout without img_back
        // fails at bind time rather than on a later click.
        viewImgBack = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewRelativeChoose = Utils.findRequiredView(source, R.id.relative_choose, "method 'onClick'");
        viewRelativeChoose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTvSettlement = Utils.findRequiredView(source, R.id.tv_settlement, "method 'onClick'");
        viewTvSettlement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means the bindings were already released, so a second unbind throws
        // instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each listener drops the anonymous class that holds the activity, so these views
        // no longer keep it reachable.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewRelativeChoose.setOnClickListener(null);
        viewRelativeChoose = null;
        viewTvSettlement.setOnClickListener(null);
        viewTvSettlement = null;
    }
}
