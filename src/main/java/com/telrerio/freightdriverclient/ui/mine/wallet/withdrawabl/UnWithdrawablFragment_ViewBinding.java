/*
 * Binds UnWithdrawablFragment's recyclerView, smartrefresh, the two money TextViews and btnNext
 * from the given root view. Clicks on btn_next reach onViewClicked through a
 * DebouncingOnClickListener, which ignores repeat taps that come in quick succession. unbind may
 * run only once: it sets the fields to null, and it removes the click listener so the button stops
 * calling the fragment.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet.withdrawabl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrerio.freightdriverclient.R;

public class UnWithdrawablFragment_ViewBinding implements Unbinder {
    private UnWithdrawablFragment target;

    /**
     * The button is kept here as well because unbind sets target.btnNext to null but must still
     * remove this listener afterwards.
     */
    private View btnNextView;

    public UnWithdrawablFragment_ViewBinding(final UnWithdrawablFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        target.tvCanMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_money, "field 'tvCanMoney'", TextView.class);
        target.tvSelectMoney = Utils.findRequiredViewAsType(source, R.id.tv_select_money, "field 'tvSelectMoney'", TextView.class);
        // One lookup serves both the btnNext field and the click listener; the description names
        // both, so a missing view is reported against each.
        View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UnWithdrawablFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartrefresh = null;
        target.tvCanMoney = null;
        target.tvSelectMoney = null;
        target.btnNext = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
