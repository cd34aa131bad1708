/*
 * Binds the fragment's views in the ButterKnife style. The constructor finds the recycler view and
 * the refresh layout under the given root and assigns them to the fragment's fields, and unbind
 * sets both back to null.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet.withdrawabl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrerio.freightdriverclient.R;

public class WithDrawablingFragment_ViewBinding implements Unbinder {
  private WithDrawablingFragment target;

  @UiThread
  public WithDrawablingFragment_ViewBinding(WithDrawablingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawablingFragment target = this.target;
    // Unbinding can happen only once: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartrefresh = null;
  }
}
