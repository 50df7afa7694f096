/*
 * Slides a view in from the left while fading it in, or slides it out to the left and then sets it
 * GONE. Each call also gives the parent a fresh LayoutTransition with CHANGING enabled, so sibling
 * views animate as the target takes or frees space. Any transition the container already had is
 * replaced.
 */
package com.cydalio.transcendware.utils.animation;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public class RelativeLayoutTransitionHelper {

    // 从左侧滑入并淡入显示指定 view
    public static void showViewWithTransition(ViewGroup container, View targetView, long duration) {
        if (container == null || targetView == null) return;

        // 1️⃣ 已经显示就不重复动画
        boolean wasVisible = targetView.getVisibility() == View.VISIBLE;
        // Cancelling first stops a hide that is still running from firing its end action and
        // setting the view GONE after this show.
        targetView.animate().cancel();
        // Only a view fully shown and at rest is skipped; a view stopped mid-slide keeps its
        // current offset and finishes from there.
        if (wasVisible && targetView.getAlpha() == 1f && targetView.getTranslationX() == 0f) return;

        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(duration);

        // 排挤动画（其他 view 位置变化）
        transition.enableTransitionType(LayoutTransition.CHANGING);

        container.setLayoutTransition(transition);

        // 2️⃣ 初始状态：从左侧隐藏
        if (!wasVisible) {
            // The offset is the view's current width, which is 0 if it has not been laid out, so a
            // first show may only fade.
            targetView.setTranslationX(-targetView.getWidth());
            targetView.setAlpha(0f);
        }
        targetView.setVisibility(View.VISIBLE);

        // 3️⃣ 开始动画（回到原位）
        targetView.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(duration)
                .start();
    }

    public static void hideViewWithTransition(ViewGroup container, View targetView, long duration) {
        if (container == null || targetView == null) return;

        // A view that is already INVISIBLE or GONE is left untouched.
        if (targetView.getVisibility() != View.VISIBLE) return;

        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(duration);
        transition.enableTransitionType(LayoutTransition.CHANGING);
        container.setLayoutTransition(transition);

        targetView.animate()
                .translationX(-targetView.getWidth()) // 向左隐藏
                .alpha(0f)
                .setDuration(duration)
                .withEndAction(() -> targetView.setVisibility(View.GONE))
                .start();
    }
}
