/*
 * Connects five views in a fragment's layout to the fragment's single onClick handler, following
 * ButterKnife's Unbinder contract. The constructor finds each required view in the source view,
 * keeps a reference to it, and installs a click listener that forwards to target.onClick. unbind
 * later detaches those listeners and drops every reference. unbind may run only once: the first
 * call nulls target, so a second call throws.
 */
package com.cydalio.transcendware.index.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.transcendware.R;

public class FragmentIndex_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value is how unbind tells that the bindings were already cleared.
     */
    private FragmentIndex target;

    /**
     * These view references are kept only so that unbind can detach their listeners later.
     */
    private View view7f0905da;
    private View view7f0906ca;
    private View view7f09017d;
    private View view7f0901ea;
    private View view7f0903c2;

    public FragmentIndex_ViewBinding(final FragmentIndex target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the 'onClick' method if this id is not
        // present under source.
        view = Utils.findRequiredView(source, R.id.tv_location_city, "method 'onClick'");
        view7f0905da = view;
        // The debouncing listener drops rapid repeat taps before it forwards the event, so onClick
        // receives the tapped view and can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_hint, "method 'onClick'");
        view7f0906ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add_supplier, "method 'onClick'");
        view7f09017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_serveice, "method 'onClick'");
        view7f0901ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_login, "method 'onClick'");
        view7f0903c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listeners stops the views from calling into a fragment that is no longer
        // bound.
        view7f0905da.setOnClickListener(null);
        view7f0905da = null;
        view7f0906ca.setOnClickListener(null);
        view7f0906ca = null;
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
        view7f0901ea.setOnClickListener(null);
        view7f0901ea = null;
        view7f0903c2.setOnClickListener(null);
        view7f0903c2 = null;
    }
}
