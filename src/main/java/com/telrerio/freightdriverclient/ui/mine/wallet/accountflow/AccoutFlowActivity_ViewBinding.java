/*
 * Connects AccoutFlowActivity's recyclerView and smartrefresh fields to the views with the same
 * ids, searching either the window's decor view or a given root. unbind sets both fields to null
 * and may run only once; a second call throws IllegalStateException.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet.accountflow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrerio.freightdriverclient.R;

public class AccoutFlowActivity_ViewBinding implements Unbinder {
    private AccoutFlowActivity target;

    public AccoutFlowActivity_ViewBinding(AccoutFlowActivity target) {
        // The whole window's decor view serves as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public AccoutFlowActivity_ViewBinding(AccoutFlowActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AccoutFlowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartrefresh = null;
    }
}
