/*
 * Binds 28 fields of NodeClockInFragment to views found under source. Display views are looked up
 * and cast in one step and get no listener; these are the relative layouts, the text views, and
 * the plain views v1, v2 and v3. Thirteen views each get a debouncing listener that calls
 * target.onViewClicked with the clicked view: three arrive images, their three delete icons, three
 * transporting images, their three delete icons, and btnNext. That single method has to tell these
 * views apart by id. unbind nulls every field, removes the thirteen listeners and throws if called
 * a second time.
 */
package com.telrerio.freightdriverclient.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.freightdriverclient.R;

public class NodeClockInFragment_ViewBinding implements Unbinder {
  private NodeClockInFragment target;

  /**
   * Each of these thirteen fields holds one clickable view, so unbind can clear its listener after
   * the fragment's own fields have been set to null.
   */
  private View view7f090104;

  private View view7f090105;

  private View view7f090106;

  private View view7f090107;

  private View view7f090108;

  private View view7f090109;

  private View view7f090126;

  private View view7f090127;

  private View view7f090128;

  private View view7f090129;

  private View view7f09012a;

  private View view7f09012b;

  private View view7f09007f;

  public NodeClockInFragment_ViewBinding(final NodeClockInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one call. It throws if the id is missing from
    // source or the view is of another type, and names the quoted field in the message.
    target.rlArrive = Utils.findRequiredViewAsType(source, R.id.rl_arrive, "field 'rlArrive'", RelativeLayout.class);
    target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
    target.tvArriveUnsign = Utils.findRequiredViewAsType(source, R.id.tv_arrive_unsign, "field 'tvArriveUnsign'", TextView.class);
    // v3 is bound as a plain View with no cast, so any view class in the layout satisfies it.
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    // For clickable views, the lookup and cast are separate steps so the same View object can go
    // into the fragment field and into view7f090104 for the listener. The description names both
    // the field and onViewClicked, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.img_arrive1, "field 'imgArrive1' and method 'onViewClicked'");
    target.imgArrive1 = Utils.castView(view, R.id.img_arrive1, "field 'imgArrive1'", ImageView.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each delete icon shares onViewClicked with its image, so the handler must branch on the
    // clicked view's id to tell adding from deleting.
    view = Utils.findRequiredView(source, R.id.img_arrive1_delete, "field 'imgArrive1Delete' and method 'onViewClicked'");
    target.imgArrive1Delete = Utils.castView(view, R.id.img_arrive1_delete, "field 'imgArrive1Delete'", ImageView.class);
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrive2, "field 'imgArrive2' and method 'onViewClicked'");
    target.imgArrive2 = Utils.castView(view, R.id.img_arrive2, "field 'imgArrive2'", ImageView.class);
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrive2_delete, "field 'imgArrive2Delete' and method 'onViewClicked'");
    target.imgArrive2Delete = Utils.castView(view, R.id.img_arrive2_delete, "field 'imgArrive2Delete'", ImageView.class);
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrive3, "field 'imgArrive3' and method 'onViewClicked'");
    target.imgArrive3 = Utils.castView(view, R.id.img_arrive3, "field 'imgArrive3'", ImageView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrive3_delete, "field 'imgArrive3Delete' and method 'onViewClicked'");
    target.imgArrive3Delete = Utils.castView(view, R.id.img_arrive3_delete, "field 'imgArrive3Delete'", ImageView.class);
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The transporting and start-transport rows follow the same pattern as the arrive row: layout,
    // text and unsign text fields bound without listeners.
    target.rlTransporting = Utils.findRequiredViewAsType(source, R.id.rl_transporting, "field 'rlTransporting'", RelativeLayout.class);
    target.tvTransporting = Utils.findRequiredViewAsType(source, R.id.tv_transporting, "field 'tvTransporting'", TextView.class);
    target.tvTranportingUnsign = Utils.findRequiredViewAsType(source, R.id.tv_tranporting_unsign, "field 'tvTranportingUnsign'", TextView.class);
    // v2 is, like v3 and v1, an uncast View field.
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.rlStartTransport = Utils.findRequiredViewAsType(source, R.id.rl_start_transport, "field 'rlStartTransport'", RelativeLayout.class);
    target.tvStartTransport = Utils.findRequiredViewAsType(source, R.id.tv_start_transport, "field 'tvStartTransport'", TextView.class);
    target.tvStartTransportUnsign = Utils.findRequiredViewAsType(source, R.id.tv_start_transport_unsign, "field 'tvStartTransportUnsign'", TextView.class);
    // The transporting image and delete pairs repeat the arrive pattern, each stored in its own
    // view field for unbind.
    view = Utils.findRequiredView(source, R.id.img_transporting1, "field 'imgTransporting1' and method 'onViewClicked'");
    target.imgTransporting1 = Utils.castView(view, R.id.img_transporting1, "field 'imgTransporting1'", ImageView.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_transporting1_delete, "field 'imgTransporting1Delete' and method 'onViewClicked'");
    target.imgTransporting1Delete = Utils.castView(view, R.id.img_transporting1_delete, "field 'imgTransporting1Delete'", ImageView.class);
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_transporting2, "field 'imgTransporting2' and method 'onViewClicked'");
    target.imgTransporting2 = Utils.castView(view, R.id.img_transporting2, "field 'imgTransporting2'", ImageView.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_transporting2_delete, "field 'imgTransporting2Delete' and method 'onViewClicked'");
    target.imgTransporting2Delete = Utils.castView(view, R.id.img_transporting2_delete, "field 'imgTransporting2Delete'", ImageView.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_transporting3, "field 'imgTransporting3' and method 'onViewClicked'");
    target.imgTransporting3 = Utils.castView(view, R.id.img_transporting3, "field 'imgTransporting3'", ImageView.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_transporting3_delete, "field 'imgTransporting3Delete' and method 'onViewClicked'");
    target.imgTransporting3Delete = Utils.castView(view, R.id.img_transporting3_delete, "field 'imgTransporting3Delete'", ImageView.class);
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // v1 and the received-order views are display-only and get no listener.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.rlReceivedOrder = Utils.findRequiredViewAsType(source, R.id.rl_received_order, "field 'rlReceivedOrder'", RelativeLayout.class);
    target.tvReceivedOrder = Utils.findRequiredViewAsType(source, R.id.tv_received_order, "field 'tvReceivedOrder'", TextView.class);
    target.tvReceivedOrderUnsign = Utils.findRequiredViewAsType(source, R.id.tv_received_order_unsign, "field 'tvReceivedOrderUnsign'", TextView.class);
    // btnNext is a Button, but it still routes through the same onViewClicked entry point as the
    // twelve image views.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and this.target is nulled before the fields are cleared,
    // so the binding counts as cleared from this point on.
    NodeClockInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields drops its references to this view hierarchy; any later access to
    // them in the fragment sees null until a new binding is made.
    target.rlArrive = null;
    target.tvArrive = null;
    target.tvArriveUnsign = null;
    target.v3 = null;
    target.imgArrive1 = null;
    target.imgArrive1Delete = null;
    target.imgArrive2 = null;
    target.imgArrive2Delete = null;
    target.imgArrive3 = null;
    target.imgArrive3Delete = null;
    target.rlTransporting = null;
    target.tvTransporting = null;
    target.tvTranportingUnsign = null;
    target.v2 = null;
    target.rlStartTransport = null;
    target.tvStartTransport = null;
    target.tvStartTransportUnsign = null;
    target.imgTransporting1 = null;
    target.imgTransporting1Delete = null;
    target.imgTransporting2 = null;
    target.imgTransporting2Delete = null;
    target.imgTransporting3 = null;
    target.imgTransporting3Delete = null;
    target.v1 = null;
    target.rlReceivedOrder = null;
    target.tvReceivedOrder = null;
    target.tvReceivedOrderUnsign = null;
    target.btnNext = null;

    // Listeners are removed through the kept view fields rather than the fragment fields, which
    // were already set to null above.
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
