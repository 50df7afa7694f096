/*
 * Spins a view endlessly at one linear turn every four seconds. The animator field links start and
 * stop, so stop must be called on the same instance.
 */
package com.cydalio.transcendware.utils.animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class RotateAnimationUtil {
    private ObjectAnimator animator;

    /** 开始旋转 */
    public void startRotate(View view) {
        if (animator != null && animator.isRunning()) return;  // 避免重复启动

        animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(4000);  // 4秒转一圈
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);  // 无限循环
        animator.start();
    }

    /** 停止旋转 */
    public void stopRotate() {
        if (animator != null) {
            // Cancelling leaves the view at its current angle, and the next start snaps it back to
            // 0.
            animator.cancel();
            animator = null;
        }
    }
}
