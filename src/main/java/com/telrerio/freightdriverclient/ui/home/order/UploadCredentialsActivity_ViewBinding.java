/*
 * Binds the upload activity's five view fields and clears them again. The one-argument constructor
 * uses the window's decor view as the root, so lookups search the whole activity content. The
 * two-argument form finds each field by id in the given view. unbind nulls the fields and may run
 * only once.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.onlyloveyd.slidetoggleview.SlideToggleView;

import com.telrerio.freightdriverclient.R;

public class UploadCredentialsActivity_ViewBinding implements Unbinder {
  private UploadCredentialsActivity target;

  public UploadCredentialsActivity_ViewBinding(UploadCredentialsActivity target) {
    // The decor view exists only once the activity has a window, so this form needs an attached
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public UploadCredentialsActivity_ViewBinding(UploadCredentialsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view found has a different type.
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_picCount, "field 'tvPicCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.slideView = Utils.findRequiredViewAsType(source, R.id.slideView, "field 'slideView'", SlideToggleView.class);
    target.danwei = Utils.findRequiredViewAsType(source, R.id.danwei, "field 'danwei'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadCredentialsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPicCount = null;
    target.recyclerView = null;
    target.etRemark = null;
    target.slideView = null;
    target.danwei = null;
  }
}
