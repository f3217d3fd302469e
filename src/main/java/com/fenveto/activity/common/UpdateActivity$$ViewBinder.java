/*
 * Attaches the six views of the update screen to the matching fields of an UpdateActivity by
 * resource id. It also sets a click listener on the update-now view that calls the activity's
 * updateNow method. Every lookup uses findRequiredView, so bind fails if any id is missing from
 * the loaded layout. unbind clears the same six fields.
 */
package com.fenveto.activity.common;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class UpdateActivity$$ViewBinder<T extends com.fenveto.activity.common.UpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view is both cast into tvUpdateNow and given the listener below, so clicks on that
    // text view trigger updateNow.
    view = finder.findRequiredView(source, R.id.tv_update_now, "field 'tvUpdateNow' and method 'updateNow'");
    target.tvUpdateNow = finder.castView(view, R.id.tv_update_now, "field 'tvUpdateNow'");
    // The debouncing listener drops rapid repeat clicks, which adds to the activity's own guard
    // against starting two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateNow();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_chose_update, "field 'layoutChoseUpdate'");
    target.layoutChoseUpdate = finder.castView(view, R.id.layout_chose_update, "field 'layoutChoseUpdate'");
    view = finder.findRequiredView(source, R.id.tv_dowloading_progress, "field 'tvDowloadingProgress'");
    target.tvDowloadingProgress = finder.castView(view, R.id.tv_dowloading_progress, "field 'tvDowloadingProgress'");
    view = finder.findRequiredView(source, R.id.progress_dowload_precent, "field 'progressDowloadPrecent'");
    target.progressDowloadPrecent = finder.castView(view, R.id.progress_dowload_precent, "field 'progressDowloadPrecent'");
    view = finder.findRequiredView(source, R.id.layout_download_app, "field 'layoutDownloadApp'");
    target.layoutDownloadApp = finder.castView(view, R.id.layout_download_app, "field 'layoutDownloadApp'");
    view = finder.findRequiredView(source, R.id.layout_update_content, "field 'layoutUpdateContent'");
    target.layoutUpdateContent = finder.castView(view, R.id.layout_update_content, "field 'layoutUpdateContent'");
  }

  /**
   * Only the field references are cleared here; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.tvUpdateNow = null;
    target.layoutChoseUpdate = null;
    target.tvDowloadingProgress = null;
    target.progressDowloadPrecent = null;
    target.layoutDownloadApp = null;
    target.layoutUpdateContent = null;
  }
}
