/*
 * Robolectric tests that log a seeded driver into a test backend, open the wallet from the main
 * screen, tap its account-flow entry and check the list that the next screen shows. Each test
 * starts a fresh backend in setUp and stops it in tearDown. openFlow chains openWallet, a click
 * and next to reach the list, and the tests read both the adapter's data and the bound row views.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet.accountflow;

import static com.telrerio.freightdriverclient.Screens.await;
import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.next;
import static com.telrerio.freightdriverclient.Screens.text;
import static com.telrerio.freightdriverclient.ui.mine.wallet.WalletFlow.openWallet;
import static com.telrerio.freightdriverclient.ui.mine.wallet.WalletFlow.row;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.adapter.AccountFlowAdapter;
import com.telrerio.freightdriverclient.ui.mine.wallet.MyWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The account flow from the wallet's tv_account_flow. */
@RunWith(RobolectricTestRunner.class)
public class AccoutFlowActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void flowListsEarningsAndPaidWithdrawalsLatestFirst() throws Exception {
        TestBackend.login(backend, "13800000001");
        RecyclerView list = openFlow();
        AccountFlowAdapter adapter = (AccountFlowAdapter) list.getAdapter();
        // The list fills from a backend request, so its rows are read only after the adapter has
        // data.
        await(() -> adapter.getData().size() > 0);
        // ten finished orders and one paid withdrawal
        assertEquals(11, adapter.getItemCount());
        assertEquals("运费收入（YD202405181018）", text(row(list, 0), R.id.tv_order_state));
        assertEquals("2024-05-18 20:00:00", text(row(list, 0), R.id.tv_time));
        assertEquals("3675.0元", text(row(list, 0), R.id.tv_money));
        // Index 4 places the withdrawal among the earnings, ordered latest first. A withdrawal's
        // money is negative, while row 0's earning shows 3675.0.
        assertEquals("提现（TX202405060004）", adapter.getData().get(4).getName());
        assertEquals(-9412.5, adapter.getData().get(4).getMoney(), 0.001);
    }

    @Test
    public void driverWithoutEntriesSeesTheEmptyView() throws Exception {
        TestBackend.login(backend, "13800000002");
        RecyclerView list = openFlow();
        AccountFlowAdapter adapter = (AccountFlowAdapter) list.getAdapter();
        // The data list object is captured because an empty answer leaves the size at 0 both
        // before and after loading. The wait instead passes once the adapter holds a different
        // list.
        Object before = adapter.getData();
        await(() -> adapter.getData() != before);
        assertEquals(0, adapter.getData().size());
        // With no data, position 0 is the adapter's empty-view item, so the count of 1 there is
        // not a row.
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
    }

    private static RecyclerView openFlow() {
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.tv_account_flow));
        return next(wallet, AccoutFlowActivity.class).findViewById(R.id.recyclerView);
    }
}
