/*
 * Connects eight views of an OrderInvoiceListActivity to its onClick(View) method and later
 * disconnects them. The constructor looks each view up by id under a root view, keeps it in its
 * own field and installs a listener that passes the clicked view to target.onClick. Because all
 * eight share one method, the activity tells them apart by view.getId(). unbind must run at most
 * once: it clears target, removes each listener and drops each view reference so the activity and
 * its views are no longer held.
 */
package com.cydalio.transcendware.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class OrderInvoiceListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private OrderInvoiceListActivity target;

    /**
     * Each of these fields keeps one bound view only so unbind can remove its listener.
     */
    private View view7f09017e;
    private View view7f090720;
    private View view7f0905b7;
    private View view7f09058f;
    private View view7f0906ce;
    private View view7f0906d1;
    private View view7f0905b1;
    private View view7f0901b3;

    public OrderInvoiceListActivity_ViewBinding(OrderInvoiceListActivity target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public OrderInvoiceListActivity_ViewBinding(OrderInvoiceListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, with "method 'onClick'" in
        // the message, so each of these eight ids must exist in the layout.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f09017e = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still
        // pending, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_un_invoice, "method 'onClick'");
        view7f090720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invoice_list, "method 'onClick'");
        view7f0905b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_invoice, "method 'onClick'");
        view7f09058f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_all_invoice, "method 'onClick'");
        view7f0906ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_invoice_out, "method 'onClick'");
        view7f0906d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invoice_do, "method 'onClick'");
        view7f0905b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_filter, "method 'onClick'");
        view7f0901b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException instead of touching views that were already
        // set to null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
        view7f090720.setOnClickListener(null);
        view7f090720 = null;
        view7f0905b7.setOnClickListener(null);
        view7f0905b7 = null;
        view7f09058f.setOnClickListener(null);
        view7f09058f = null;
        view7f0906ce.setOnClickListener(null);
        view7f0906ce = null;
        view7f0906d1.setOnClickListener(null);
        view7f0906d1 = null;
        view7f0905b1.setOnClickListener(null);
        view7f0905b1 = null;
        view7f0901b3.setOnClickListener(null);
        view7f0901b3 = null;
    }
}
