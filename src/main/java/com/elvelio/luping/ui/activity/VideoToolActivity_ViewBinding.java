/*
 * Looks up the back button, save button and frame image of a tool screen, routes both buttons to
 * onViewClicked through debounced listeners, and on unbind nulls the three fields and detaches
 * both listeners.
 */
package com.elvelio.luping.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvelio.luping.R;

/**
 * Binds the views and click handlers that every tool screen shares. A tool screen with views of
 * its own extends this binding.
 */
public class VideoToolActivity_ViewBinding implements Unbinder {
  private VideoToolActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View cutBackView;

  private View cutSaveView;

  /**
   * Runs from the constructors of the screen-specific bindings before they look up their own
   * views.
   */
  public VideoToolActivity_ViewBinding(final VideoToolActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cut_back, "field 'cutBack' and method 'onViewClicked'");
    target.cutBack = Utils.castView(view, R.id.cut_back, "field 'cutBack'", ImageView.class);
    cutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut_save, "field 'cutSave' and method 'onViewClicked'");
    target.cutSave = Utils.castView(view, R.id.cut_save, "field 'cutSave'", ImageView.class);
    cutSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame image only needs a field; it has no click handler.
    target.palyLogo = Utils.findRequiredViewAsType(source, R.id.palyLogo, "field 'palyLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoToolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling again.
    this.target = null;

    target.cutBack = null;
    target.cutSave = null;
    target.palyLogo = null;

    cutBackView.setOnClickListener(null);
    cutBackView = null;
    cutSaveView.setOnClickListener(null);
    cutSaveView = null;
  }
}
