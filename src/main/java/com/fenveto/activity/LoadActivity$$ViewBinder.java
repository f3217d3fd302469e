/*
 * Hooks LoadActivity's ivSplash field to the splash image view when ButterKnife.bind runs, and
 * clears it again in unbind.
 */
package com.fenveto.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenveto.R;

public class LoadActivity$$ViewBinder<T extends LoadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash'");
        target.ivSplash = finder.castView(view, R.id.iv_splash, "field 'ivSplash'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference lets the old view hierarchy go after unbind.
        target.ivSplash = null;
    }
}
