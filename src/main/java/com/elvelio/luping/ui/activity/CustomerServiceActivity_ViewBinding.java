/*
 * Binds the views of CustomerServiceActivity and routes five clicks to its onViewClicked method,
 * and unbind clears all of it. The constructor looks up each id in the source view, sets the four
 * annotated fields on the activity and attaches debounced click listeners. It keeps each clicked
 * view in its own field only so that unbind can detach the listener later. unbind clears the
 * activity's fields and listeners and may run once.
 */
package com.elvelio.luping.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvelio.luping.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * The five clicked views are kept here only so that unbind can remove their listeners; call,
   * copy_public_account and intoPopularized have no field on the activity.
   */
  private View btnLeftView;

  private View gotoQQView;

  private View callView;

  private View copyPublicAccountView;

  private View intoPopularizedView;

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so every bound id must exist
    // in activity_customer_service.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    // The debounced listener lets quick repeated taps trigger only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_QQ, "field 'tvQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_QQ, "field 'gotoQQ' and method 'onViewClicked'");
    target.gotoQQ = Utils.castView(view, R.id.goto_QQ, "field 'gotoQQ'", TextView.class);
    gotoQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.call, "method 'onViewClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_public_account, "method 'onViewClicked'");
    copyPublicAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.intoPopularized, "method 'onViewClicked'");
    intoPopularizedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // The first call sets target to null, so a second unbind throws in place of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvQQ = null;
    target.gotoQQ = null;
    target.scroll = null;

    // Removing the listeners drops the view's references back to the activity through the
    // anonymous listener classes.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    gotoQQView.setOnClickListener(null);
    gotoQQView = null;
    callView.setOnClickListener(null);
    callView = null;
    copyPublicAccountView.setOnClickListener(null);
    copyPublicAccountView = null;
    intoPopularizedView.setOnClickListener(null);
    intoPopularizedView = null;
  }
}
