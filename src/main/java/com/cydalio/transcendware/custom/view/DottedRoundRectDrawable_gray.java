package com.cydalio.transcendware.custom.view;

import android.graphics.Color;

/** Rounded rectangle with a dashed gray border on white: an option not selected. */
public class DottedRoundRectDrawable_gray extends DottedRoundRectDrawable_blue {

    public DottedRoundRectDrawable_gray(float radius) {
        super(radius, Color.parseColor("#C9CDD4"), Color.WHITE);
    }
}
