/*
 * Wires ControlCarFragment to its layout. bind looks up four views by id and stores each in the
 * matching fragment field. It also attaches click handlers to the three image buttons. unbind
 * clears those fields again. The description string passed with each lookup goes into the error
 * message raised when a view is absent or has the wrong type.
 */
package com.fenveto.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class ControlCarFragment$$ViewBinder<T extends ControlCarFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found under the source view, so the layout
        // must contain all four ids.
        view = finder.findRequiredView(source, R.id.iv_car_detail_open, "field 'ivCarDetailOpen' and method 'openDoor'");
        target.ivCarDetailOpen = finder.castView(view, R.id.iv_car_detail_open, "field 'ivCarDetailOpen'");
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap calls openDoor once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.openDoor();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_car_detail_start, "field 'ivCarDetailStart' and method 'startCar'");
        target.ivCarDetailStart = finder.castView(view, R.id.iv_car_detail_start, "field 'ivCarDetailStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.startCar();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_car_detail_close, "field 'ivCarDetailClose' and method 'closeDoor'");
        target.ivCarDetailClose = finder.castView(view, R.id.iv_car_detail_close, "field 'ivCarDetailClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.closeDoor();
            }
        });
        // The shake-hint layout gets a field only; it has no click handler.
        view = finder.findRequiredView(source, R.id.ll_control_car_yaoyiyao, "field 'llControlCarYaoyiyao'");
        target.llControlCarYaoyiyao = finder.castView(view, R.id.ll_control_car_yaoyiyao, "field 'llControlCarYaoyiyao'");
    }

    /**
     * Nulls all four fields so the fragment holds no views after its view is gone. The click
     * listeners stay set on the views themselves.
     */
    @Override public void unbind(T target) {
        target.ivCarDetailOpen = null;
        target.ivCarDetailStart = null;
        target.ivCarDetailClose = null;
        target.llControlCarYaoyiyao = null;
    }
}
