/*
 * Connects EditVideoActivity's annotated fields to the views of its inflated layout and sends
 * clicks on nine of them to onViewClicked. The constructor looks each view up by id, requires it
 * to exist with the expected type and stores it in the target's field. For each clickable view it
 * also keeps a reference and installs a debouncing listener that forwards the clicked view. unbind
 * clears all bound fields and removes the nine listeners; it works once, and a second call throws
 * IllegalStateException.
 */
package com.elvelio.luping.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvelio.luping.R;
import com.elvelio.luping.widget.ResizeAbleSurfaceView;

public class EditVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it first and uses the null to detect a
   * repeat call.
   */
  private EditVideoActivity target;

  /**
   * This and the eight View fields below keep each clickable view, so unbind can remove its
   * listener after the target's own fields are cleared.
   */
  private View cutBackView;

  private View cutSaveView;

  private View palyLogoView;

  private View sequenceStartView;

  private View rbTailoringView;

  private View rbVariableSpeedView;

  private View rbUpendView;

  private View tvRightView;

  private View tvBackView;

  public EditVideoActivity_ViewBinding(final EditVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description names field and method for the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.cut_back, "field 'cutBack' and method 'onViewClicked'");
    target.cutBack = Utils.castView(view, R.id.cut_back, "field 'cutBack'", ImageView.class);
    cutBackView = view;
    // Forwards the clicked view, so the switch on getId in onViewClicked picks the cut_back case;
    // the debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cut_save leads to the copy of currentPath into the recordings directory.
    view = Utils.findRequiredView(source, R.id.cut_save, "field 'cutSave' and method 'onViewClicked'");
    target.cutSave = Utils.castView(view, R.id.cut_save, "field 'cutSave'", ImageView.class);
    cutSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // palyLogo is clickable here and shares the playVideo case with sequence_start.
    view = Utils.findRequiredView(source, R.id.palyLogo, "field 'palyLogo' and method 'onViewClicked'");
    target.palyLogo = Utils.castView(view, R.id.palyLogo, "field 'palyLogo'", ImageView.class);
    palyLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The surface gets no click listener; its taps arrive through the touch listener set in
    // initListeners.
    target.sequenceSv = Utils.findRequiredViewAsType(source, R.id.sequence_sv, "field 'sequenceSv'", ResizeAbleSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.sequence_start, "field 'sequenceStart' and method 'onViewClicked'");
    target.sequenceStart = Utils.castView(view, R.id.sequence_start, "field 'sequenceStart'", ImageView.class);
    sequenceStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without a listener; findRequiredViewAsType throws if the view under
    // the id has another type.
    target.cutVideoRl = Utils.findRequiredViewAsType(source, R.id.cutVideo_rl, "field 'cutVideoRl'", RelativeLayout.class);
    target.cutTip = Utils.findRequiredViewAsType(source, R.id.cut_tip, "field 'cutTip'", TextView.class);
    target.cutRv = Utils.findRequiredViewAsType(source, R.id.cut_rv, "field 'cutRv'", RecyclerView.class);
    target.cutPotion = Utils.findRequiredViewAsType(source, R.id.cut_potion, "field 'cutPotion'", ImageView.class);
    target.cutSeekbarLl = Utils.findRequiredViewAsType(source, R.id.cut_seekbar_ll, "field 'cutSeekbarLl'", LinearLayout.class);
    target.layoutTailoring = Utils.findRequiredViewAsType(source, R.id.layout_tailoring, "field 'layoutTailoring'", LinearLayout.class);
    target.Levelmb = Utils.findRequiredViewAsType(source, R.id.Levelmb, "field 'Levelmb'", TextView.class);
    target.seekbarMb1 = Utils.findRequiredViewAsType(source, R.id.seekbar_mb1, "field 'seekbarMb1'", SeekBar.class);
    target.maxLevelmb = Utils.findRequiredViewAsType(source, R.id.maxLevelmb, "field 'maxLevelmb'", TextView.class);
    target.layoutVariableSpeed = Utils.findRequiredViewAsType(source, R.id.layout_variable_speed, "field 'layoutVariableSpeed'", LinearLayout.class);
    // tv_right and tv_back are the two toggles that switch playback between the original and the
    // reversed file.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutUpend = Utils.findRequiredViewAsType(source, R.id.layout_upend, "field 'layoutUpend'", LinearLayout.class);
    // Each of the three radio buttons opens an editor activity through onViewClicked, passing
    // videoPath.
    view = Utils.findRequiredView(source, R.id.rb_tailoring, "field 'rbTailoring' and method 'onViewClicked'");
    target.rbTailoring = Utils.castView(view, R.id.rb_tailoring, "field 'rbTailoring'", RadioButton.class);
    rbTailoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_variable_speed, "field 'rbVariableSpeed' and method 'onViewClicked'");
    target.rbVariableSpeed = Utils.castView(view, R.id.rb_variable_speed, "field 'rbVariableSpeed'", RadioButton.class);
    rbVariableSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_upend, "field 'rbUpend' and method 'onViewClicked'");
    target.rbUpend = Utils.castView(view, R.id.rb_upend, "field 'rbUpend'", RadioButton.class);
    rbUpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the bound fields are nulled.
    EditVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cutBack = null;
    target.cutSave = null;
    target.palyLogo = null;
    target.sequenceSv = null;
    target.sequenceStart = null;
    target.cutVideoRl = null;
    target.cutTip = null;
    target.cutRv = null;
    target.cutPotion = null;
    target.cutSeekbarLl = null;
    target.layoutTailoring = null;
    target.Levelmb = null;
    target.seekbarMb1 = null;
    target.maxLevelmb = null;
    target.layoutVariableSpeed = null;
    target.tvRight = null;
    target.tvBack = null;
    target.layoutUpend = null;
    target.rbTailoring = null;
    target.rbVariableSpeed = null;
    target.rbUpend = null;

    // Each listener captures the target, so it is removed before the reference is dropped, leaving
    // the views with no path back to the activity.
    cutBackView.setOnClickListener(null);
    cutBackView = null;
    cutSaveView.setOnClickListener(null);
    cutSaveView = null;
    palyLogoView.setOnClickListener(null);
    palyLogoView = null;
    sequenceStartView.setOnClickListener(null);
    sequenceStartView = null;
    rbTailoringView.setOnClickListener(null);
    rbTailoringView = null;
    rbVariableSpeedView.setOnClickListener(null);
    rbVariableSpeedView = null;
    rbUpendView.setOnClickListener(null);
    rbUpendView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
