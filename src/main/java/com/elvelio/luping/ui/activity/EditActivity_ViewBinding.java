/*
 * Connects EditActivity's annotated fields to the views of its inflated layout and sends clicks on
 * cut_back and editStart to onViewClicked. The constructor looks up each view, which must exist
 * with the expected type, and keeps the two clickable views so unbind can detach their listeners.
 * unbind clears every bound field and listener and works once; a second call throws
 * IllegalStateException.
 */
package com.elvelio.luping.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvelio.luping.R;
import com.elvelio.luping.widget.ResizeAbleSurfaceView;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  private View cutBackView;

  private View editStartView;

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.cut_back, "field 'cutBack' and method 'onViewClicked'");
    target.cutBack = Utils.castView(view, R.id.cut_back, "field 'cutBack'", ImageView.class);
    cutBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession; the clicked view is
    // forwarded so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // palyLogo, editSv and editRv get no click listener; the surface takes taps through the touch
    // listener set in initListeners.
    target.palyLogo = Utils.findRequiredViewAsType(source, R.id.palyLogo, "field 'palyLogo'", ImageView.class);
    target.editSv = Utils.findRequiredViewAsType(source, R.id.editSv, "field 'editSv'", ResizeAbleSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.editStart, "field 'editStart' and method 'onViewClicked'");
    target.editStart = Utils.castView(view, R.id.editStart, "field 'editStart'", ImageView.class);
    editStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editRv = Utils.findRequiredViewAsType(source, R.id.editRv, "field 'editRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cutBack = null;
    target.palyLogo = null;
    target.editSv = null;
    target.editStart = null;
    target.editRv = null;

    cutBackView.setOnClickListener(null);
    cutBackView = null;
    editStartView.setOnClickListener(null);
    editStartView = null;
  }
}
