/*
 * Binds the picture view and the delete badge of a PictureSelectAdapter holder from its item view,
 * and clears both in unbind. A second unbind throws IllegalStateException because the target has
 * already been set to null.
 */
package com.telrerio.freightdriverclient.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class PictureSelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PictureSelectAdapter.MyViewHolder target;

  public PictureSelectAdapter$MyViewHolder_ViewBinding(PictureSelectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if item_picture has no view with this id, or if that view is
    // not an ImageView.
    target.draweeView = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'draweeView'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureSelectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.draweeView = null;
    target.imgDelete = null;
  }
}
