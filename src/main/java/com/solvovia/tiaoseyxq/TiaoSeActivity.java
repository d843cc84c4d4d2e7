/*
 * Screen with one button that slides two views upward: each click starts a 100 ms translationY
 * animation to -80 pixels on bottomTitle and on categoryDuibi.
 */
package com.solvovia.tiaoseyxq;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import databinding.BindingFactory;
import databinding.TiaoSeBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TiaoSeActivity extends AppCompatActivity implements View.OnClickListener {
    public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 6));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((TiaoSeBinding) this.binding.getValue()).root);
        ((TiaoSeBinding) this.binding.getValue()).animateButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        TextView bottomTitle = ((TiaoSeBinding) this.binding.getValue()).bottomTitle;
        this.animatePosition(bottomTitle);
        LinearLayout categoryDuibi = ((TiaoSeBinding) this.binding.getValue()).categoryDuibi;
        this.animatePosition(categoryDuibi);
    }

    public final void animatePosition(View targetView) {
        targetView.getX();
        targetView.getY();
        int offset = -80;
        // With a single value, the animator starts from the view's current translationY. The first
        // click moves the view up 80 px, and later clicks leave it in place because it is already
        // at -80.
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationY", new float[] {(float) offset});
        animator.setDuration(100L);
        animator.start();
    }
}
