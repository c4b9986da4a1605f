/*
 * Single-method callback interface that receives a View through onAnimationEnd.
 */
package com.k2.vmg.fenrazo.animation;

import android.view.View;

public interface AnimationEndListener {
    public void onAnimationEnd(View view);
}
