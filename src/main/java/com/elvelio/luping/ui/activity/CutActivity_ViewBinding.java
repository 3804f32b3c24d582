/*
 * Binds CutActivity's two seek bars and range label on top of the shared tool-screen bindings, and
 * clears them again on unbind.
 */
package com.elvelio.luping.ui.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elvelio.luping.R;

public class CutActivity_ViewBinding extends VideoToolActivity_ViewBinding {
  private CutActivity target;

  public CutActivity_ViewBinding(CutActivity target, View source) {
    // The parent binding runs first and wires back, save and the frame view.
    super(target, source);

    this.target = target;

    target.seekStart = Utils.findRequiredViewAsType(source, R.id.seek_start, "field 'seekStart'", SeekBar.class);
    target.seekEnd = Utils.findRequiredViewAsType(source, R.id.seek_end, "field 'seekEnd'", SeekBar.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
  }

  @Override
  public void unbind() {
    CutActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekStart = null;
    target.seekEnd = null;
    target.tvRange = null;

    // The shared views and click listeners are released last, by the parent.
    super.unbind();
  }
}
