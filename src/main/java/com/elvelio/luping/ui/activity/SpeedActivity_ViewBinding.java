/*
 * Adds the speed radio group to the shared tool-screen bindings and clears it on unbind.
 */
package com.elvelio.luping.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.elvelio.luping.R;

public class SpeedActivity_ViewBinding extends VideoToolActivity_ViewBinding {
  private SpeedActivity target;

  public SpeedActivity_ViewBinding(SpeedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rgSpeed = Utils.findRequiredViewAsType(source, R.id.rg_speed, "field 'rgSpeed'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SpeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgSpeed = null;

    // The parent then releases the back and save listeners and the shared views.
    super.unbind();
  }
}
