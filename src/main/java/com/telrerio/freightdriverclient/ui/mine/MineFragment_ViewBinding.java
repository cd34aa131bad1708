/*
 * Wires views from an inflated layout into fields of a MineFragment and sends clicks on six of
 * those views to the fragment's single onViewClicked handler. The constructor does every lookup
 * and listener setup at once, and unbind later reverses that work. The fragment fields and the
 * binding's private view fields are shared state between the two, so unbind has to run after
 * construction and only once. Each handler receives the clicked view as its argument, which is the
 * only way it can tell the six sources apart.
 */
package com.telrerio.freightdriverclient.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrerio.freightdriverclient.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only for the clickable views, so unbind can detach their listeners without reading
   * fragment fields. The logout button has no fragment field, so this is its sole reference.
   */
  private View rlPersonInfoView;
  private View rlMywalletView;
  private View rlCarInfoView;
  private View rlConsultView;
  private View rlCustomerView;
  private View btnLoginoutView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent from source or the view has another type. The quoted
    // description names the field in that error. Source must therefore be the root holding every
    // id used here.
    target.imgDriverIcon = Utils.findRequiredViewAsType(source, R.id.img_driver_icon, "field 'imgDriverIcon'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    target.tvFleetName = Utils.findRequiredViewAsType(source, R.id.tv_fleet_name, "field 'tvFleetName'", TextView.class);
    target.tvCarplateNum = Utils.findRequiredViewAsType(source, R.id.tv_carplate_num, "field 'tvCarplateNum'", TextView.class);
    target.tvIsFullTime = Utils.findRequiredViewAsType(source, R.id.tv_is_full_time, "field 'tvIsFullTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'imgMine'", ImageView.class);
    // Looked up first as a plain View and then cast, so that one instance is both stored on the
    // fragment and given the listener. The description mentions field and method because both
    // depend on this id.
    view = Utils.findRequiredView(source, R.id.rl_person_info, "field 'rlPersonInfo' and method 'onViewClicked'");
    target.rlPersonInfo = Utils.castView(view, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
    rlPersonInfoView = view;
    // The listener ignores a click that arrives while an earlier one is still pending. It captures
    // the constructor's final target parameter, so it does not depend on this.target, which unbind
    // later sets to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMywallet = Utils.findRequiredViewAsType(source, R.id.img_mywallet, "field 'imgMywallet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mywallet, "field 'rlMywallet' and method 'onViewClicked'");
    target.rlMywallet = Utils.castView(view, R.id.rl_mywallet, "field 'rlMywallet'", RelativeLayout.class);
    rlMywalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCarInfo = Utils.findRequiredViewAsType(source, R.id.img_car_info, "field 'imgCarInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_info, "field 'rlCarInfo' and method 'onViewClicked'");
    target.rlCarInfo = Utils.castView(view, R.id.rl_car_info, "field 'rlCarInfo'", RelativeLayout.class);
    rlCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgConsult = Utils.findRequiredViewAsType(source, R.id.img_consult, "field 'imgConsult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_consult, "field 'rlConsult' and method 'onViewClicked'");
    target.rlConsult = Utils.castView(view, R.id.rl_consult, "field 'rlConsult'", RelativeLayout.class);
    rlConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCustomer = Utils.findRequiredViewAsType(source, R.id.img_customer, "field 'imgCustomer'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_customer, "field 'rlCustomer' and method 'onViewClicked'");
    target.rlCustomer = Utils.castView(view, R.id.rl_customer, "field 'rlCustomer'", RelativeLayout.class);
    rlCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear_count, "field 'linear'", LinearLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    // Bound only for its click, with no fragment field and no type check, because only View's own
    // setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.btn_loginout, "method 'onViewClicked'");
    btnLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment fields be cleared after this.target is nulled. The null check
    // makes a second unbind throw instead of silently doing nothing.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields gets null, so it must not touch them
    // once unbind has run.
    target.imgDriverIcon = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.tvFleetName = null;
    target.tvCarplateNum = null;
    target.tvIsFullTime = null;
    target.tvCount = null;
    target.tvMoney = null;
    target.imgMine = null;
    target.rlPersonInfo = null;
    target.imgMywallet = null;
    target.rlMywallet = null;
    target.imgCarInfo = null;
    target.rlCarInfo = null;
    target.imgConsult = null;
    target.rlConsult = null;
    target.imgCustomer = null;
    target.tvPhone = null;
    target.rlCustomer = null;
    target.tvPersonInfo = null;
    target.tvCarInfo = null;
    target.linear = null;
    target.smartrefresh = null;

    // Removing each listener stops the view from holding an anonymous listener that points at the
    // fragment. These calls use the binding's own fields, so their order relative to the nulling
    // above does not matter.
    rlPersonInfoView.setOnClickListener(null);
    rlPersonInfoView = null;
    rlMywalletView.setOnClickListener(null);
    rlMywalletView = null;
    rlCarInfoView.setOnClickListener(null);
    rlCarInfoView = null;
    rlConsultView.setOnClickListener(null);
    rlConsultView = null;
    rlCustomerView.setOnClickListener(null);
    rlCustomerView = null;
    btnLoginoutView.setOnClickListener(null);
    btnLoginoutView = null;
  }
}
