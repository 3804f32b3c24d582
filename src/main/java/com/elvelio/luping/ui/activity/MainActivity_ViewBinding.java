/*
 * Looks up each of MainActivity's views by id, fails on any that is missing, stores them in the
 * activity's fields and routes clicks on eight of them to onViewClicked; unbind nulls the fields
 * and detaches every listener. The constructor must run after setContentView, since every lookup
 * needs the inflated layout.
 */
package com.elvelio.luping.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvelio.luping.R;

/**
 * Binds the views and click handlers declared on MainActivity. customer_service is bound only for
 * its click and gets no activity field.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; a second unbind finds it null and throws.
   */
  private MainActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity fields
   * are nulled.
   */
  private View recordView;

  private View cbAudioView;

  private View rbPortraitView;

  private View rbLandscapeView;

  private View rbStandardView;

  private View rbHighView;

  private View rbSuperView;

  private View customerServiceView;

  /**
   * target is final because each anonymous listener below calls it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and appears in the exception if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    // castView checks the type and throws if the view is not a TextView.
    target.record = Utils.castView(view, R.id.record, "field 'record'", TextView.class);
    recordView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, then hands the view to the shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The timer label has no click handler, so only its field is set.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_audio, "field 'cbAudio' and method 'onViewClicked'");
    target.cbAudio = Utils.castView(view, R.id.cb_audio, "field 'cbAudio'", CheckBox.class);
    cbAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons follow the same pattern: a required view, a typed cast, a stored reference
    // and a debounced click listener.
    view = Utils.findRequiredView(source, R.id.rb_portrait, "field 'rbPortrait' and method 'onViewClicked'");
    target.rbPortrait = Utils.castView(view, R.id.rb_portrait, "field 'rbPortrait'", RadioButton.class);
    rbPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_landscape, "field 'rbLandscape' and method 'onViewClicked'");
    target.rbLandscape = Utils.castView(view, R.id.rb_landscape, "field 'rbLandscape'", RadioButton.class);
    rbLandscapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_standard, "field 'rbStandard' and method 'onViewClicked'");
    target.rbStandard = Utils.castView(view, R.id.rb_standard, "field 'rbStandard'", RadioButton.class);
    rbStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_high, "field 'rbHigh' and method 'onViewClicked'");
    target.rbHigh = Utils.castView(view, R.id.rb_high, "field 'rbHigh'", RadioButton.class);
    rbHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_super, "field 'rbSuper' and method 'onViewClicked'");
    target.rbSuper = Utils.castView(view, R.id.rb_super, "field 'rbSuper'", RadioButton.class);
    rbSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound last; MainActivity.initView then gives it a layout manager and adapter.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nine view fields so the activity no longer holds its views.
    target.record = null;
    target.tvTime = null;
    target.cbAudio = null;
    target.rbPortrait = null;
    target.rbLandscape = null;
    target.rbStandard = null;
    target.rbHigh = null;
    target.rbSuper = null;
    target.rvVideo = null;

    // Detaches the eight click listeners, which hold the activity, then drops each stored view.
    recordView.setOnClickListener(null);
    recordView = null;
    cbAudioView.setOnClickListener(null);
    cbAudioView = null;
    rbPortraitView.setOnClickListener(null);
    rbPortraitView = null;
    rbLandscapeView.setOnClickListener(null);
    rbLandscapeView = null;
    rbStandardView.setOnClickListener(null);
    rbStandardView = null;
    rbHighView.setOnClickListener(null);
    rbHighView = null;
    rbSuperView.setOnClickListener(null);
    rbSuperView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}
