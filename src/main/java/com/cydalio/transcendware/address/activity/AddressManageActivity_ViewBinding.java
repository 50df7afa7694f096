/*
 * Connects the five clickable views of the address management screen to
 * AddressManageActivity.onClick, and detaches them again in unbind. The constructor looks up each
 * view by ID in the source view, keeps a reference to it and installs a debouncing listener that
 * passes the clicked view to onClick. Unbind may be called only once; a second call throws.
 */
package com.cydalio.transcendware.address.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; setting it to null marks the bindings as cleared.
     */
    private AddressManageActivity target;

    private View view7f09017e;
    private View view7f0905e5;
    private View view7f090371;
    private View view7f0904e8;
    private View view7f0906bb;

    public AddressManageActivity_ViewBinding(AddressManageActivity target) {
        // Uses the window's decor view as the source, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
        this.target = target;

        View view;
        // Fails immediately if the ID is missing from the source, instead of leaving the field
        // null.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f09017e = view;
        // The debouncing listener drops rapid repeated clicks before it forwards the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manage, "method 'onClick'");
        view7f0905e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_choose, "method 'onClick'");
        view7f090371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onClick'");
        view7f0904e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remove, "method 'onClick'");
        view7f0906bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a second unbind, which would otherwise dereference fields that are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        // Clearing each listener stops the views from calling into the activity after unbinding,
        // and dropping the references lets them be collected.
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
        view7f0905e5.setOnClickListener(null);
        view7f0905e5 = null;
        view7f090371.setOnClickListener(null);
        view7f090371 = null;
        view7f0904e8.setOnClickListener(null);
        view7f0904e8 = null;
        view7f0906bb.setOnClickListener(null);
        view7f0906bb = null;
    }
}
