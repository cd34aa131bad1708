/*
 * Connects SourceFragment's RecyclerView and SmartRefreshLayout fields to views under the given
 * root, and unbind sets them back to null.
 */
package com.telrerio.freightdriverclient.ui.source;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrerio.freightdriverclient.R;

public class SourceFragment_ViewBinding implements Unbinder {
  private SourceFragment target;

  /**
   * Each lookup fails at bind time if the layout lacks the id or the view has another type.
   */
  public SourceFragment_ViewBinding(SourceFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SourceFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartrefresh = null;
  }
}
