/*
 * Tests the withdrawal screen that is reached from the wallet: five tabs of applications, a first
 * tab listing withdrawable orders with tick boxes, and a dialog that takes a bank card and
 * submits. setUp starts a backend, logs in driver 13800000001, waits for the wallet to load and
 * taps withdraw, so every test begins on that screen. The helpers find each ViewPager page by its
 * fragment tag, wait until its list has loaded, and tick rows. After a submit, the tests check the
 * withdrawals that the backend recorded and the bank details saved in AppData.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet.withdrawabl;

import static com.telrerio.freightdriverclient.Screens.await;
import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.next;
import static com.telrerio.freightdriverclient.Screens.settle;
import static com.telrerio.freightdriverclient.Screens.text;
import static com.telrerio.freightdriverclient.ui.mine.wallet.WalletFlow.openWallet;
import static com.telrerio.freightdriverclient.ui.mine.wallet.WalletFlow.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.dialog.WithdrawablDialog;
import com.telrerio.freightdriverclient.ui.mine.wallet.MyWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

/** The withdrawal tabs from the wallet's btn_withdrawabl, and withdrawing. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawablActivityTest {

    private Backend backend;
    private WithdrawablActivity screen;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.login(backend, "13800000001");
        MyWalletActivity wallet = openWallet();
        // The withdraw button is tapped only after tv_count shows a value other than "0", that is,
        // once the wallet's data has arrived.
        await(() -> !"0".equals(text(wallet, R.id.tv_count)));
        click(wallet.findViewById(R.id.btn_withdrawabl));
        screen = next(wallet, WithdrawablActivity.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void tabsListApplicationsByTypeAndRowsFoldTheirOrders() {
        assertEquals(5, ((SlidingTabLayout) screen.findViewById(R.id.slTab)).getTabCount());
        // Tab 3 lists rejected applications, and only those rows show a reason.
        RecyclerView rejected = openTab(3);
        View r = row(rejected, 0);
        assertEquals("申请单号： TX202405080003", text(r, R.id.tv_apply_no));
        assertEquals("单数： 1单", text(r, R.id.tv_apply_count));
        assertEquals("提现金额： 4500.00元", text(r, R.id.tv_apply_money));
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_reason).getVisibility());
        assertEquals("驳回原因： 收款银行卡信息有误", text(r, R.id.tv_reason));
        RecyclerView orders = r.findViewById(R.id.recyclerView);
        assertEquals("订单号： YD202405041024", text(row(orders, 0), R.id.tv_order_num));
        assertEquals("处理时间： 2024-05-09 15:00:00", text(row(orders, 0), R.id.tv_apply_time));
        // rl_updown folds the row's nested order list to GONE and unfolds it again. The row is
        // looked up again on each check because the list may rebind its view holders.
        click(r.findViewById(R.id.rl_updown));
        await(() -> row(rejected, 0).findViewById(R.id.recyclerView).getVisibility() == View.GONE);
        click(row(rejected, 0).findViewById(R.id.rl_updown));
        await(() -> row(rejected, 0).findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);

        // Tab 4 lists paid applications: no reason, and two orders in the nested list.
        View paid = row(openTab(4), 0);
        assertEquals("提现金额： 9412.50元", text(paid, R.id.tv_apply_money));
        assertEquals(View.GONE, paid.findViewById(R.id.tv_reason).getVisibility());
        assertEquals(2, ((RecyclerView) paid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void tickedOrdersAreWithdrawnAndTheApplicationShowsOnTheAppliedTab() {
        View page = page(0);
        RecyclerView list = loaded(page);
        assertEquals("23325.00元", text(page, R.id.tv_can_money));
        assertEquals(5, list.getAdapter().getItemCount());
        tick(list, 0);
        tick(list, 1);
        click(page.findViewById(R.id.btn_next));
        WithdrawablDialog dialog = withdrawDialog();
        // Rows 0 and 1 sum to 3675.00 + 5187.50 = 8862.50. These amounts follow from the sums
        // checked in the next test.
        assertEquals("8862.50元", ((TextView) dialog.findViewById(R.id.tv_money_withdrawabl)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_bank_num)).setText("6222020000000000002");
        ((EditText) dialog.findViewById(R.id.et_bank_name)).setText("示例银行上海分行");
        // a finger is on the applied list, dragging it, while the list reloads
        RecyclerView applied = page(1).findViewById(R.id.recyclerView);
        // A down event followed by a 200 px move puts the applied list into the dragging state, so
        // the reload after submitting arrives while a finger still holds the list.
        long t = SystemClock.uptimeMillis();
        applied.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        applied.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        assertEquals(RecyclerView.SCROLL_STATE_DRAGGING, applied.getScrollState());
        click(dialog.findViewById(R.id.btn_commit));
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // A successful submit switches the pager to tab 1, the applied list.
        await(() -> pager.getCurrentItem() == 1);
        await(() -> applied.getAdapter().getItemCount() == 2);
        // Lifting the finger ends the drag, which lets the list show the reloaded rows.
        applied.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));

        // The card and bank name are saved, and the next dialog is prefilled from them.
        assertEquals("6222020000000000002", AppData.getBankCardNum());
        assertEquals("示例银行上海分行", AppData.getBankName());
        List<JsonObject> all = backend.withdrawals();
        // The newest recorded withdrawal is the one just made.
        JsonObject made = all.get(all.size() - 1);
        assertEquals(1, made.get("type").getAsInt());
        // 1018 and 1029 are the ids of the ticked rows 0 and 1.
        assertEquals("[1018,1029]", made.get("orderIds").toString());
        assertEquals("6222020000000000002", made.get("receivingBankCard").getAsString());
        // the list shows the new application once the finger is off
        String no = "申请单号： " + made.get("withdrawalNum").getAsString();
        // The first laid-out child is checked, not only the adapter, so the wait covers what is
        // actually on screen after the drag.
        await(() -> no.equals(text(applied.getChildAt(0), R.id.tv_apply_no)));
        assertEquals(no, text(row(applied, 0), R.id.tv_apply_no));
        assertEquals("单数： 2单", text(row(applied, 0), R.id.tv_apply_count));
    }

    @Test
    public void selectedSumFollowsTheTicksAndNothingChosenIsRefused() {
        View page = page(0);
        RecyclerView list = loaded(page);
        click(page.findViewById(R.id.btn_next));
        // With nothing ticked, the app shows a toast and opens no dialog.
        assertEquals("请选择提现订单", ShadowToast.getTextOfLatestToast());
        assertNull(withdrawDialog());
        tick(list, 0);
        tick(list, 1);
        tick(list, 2);
        // Worked sums: rows 0+1+2 give 13912.50, and unticking row 0 (3675.00) leaves 10237.50.
        assertEquals("已选3单，共13912.50元", text(page, R.id.tv_select_money));
        tick(list, 0);
        assertEquals("已选2单，共10237.50元", text(page, R.id.tv_select_money));
        // leaving the tab and coming back reloads the list: the old choice is gone
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The wait below passes once this list's first entry is a different object. It relies on
        // the reload putting new rows into this same list object.
        Object old = rows.get(0);
        openTab(1);
        tapTab(0);
        await(() -> rows.get(0) != old);
        // The reload clears the ticks, so btn_next again opens no dialog.
        assertEquals("已选0单，共0.00元", text(page, R.id.tv_select_money));
        click(page.findViewById(R.id.btn_next));
        assertNull(withdrawDialog());
    }

    @Test
    public void dialogChecksCardThenNameAndIsPrefilledFromTheLastOne() {
        // The saved bank name is what the dialog prefills into et_bank_name.
        AppData.setBankName("示例银行南京分行");
        View page = page(0);
        RecyclerView list = loaded(page);
        tick(list, 0);
        click(page.findViewById(R.id.btn_next));
        WithdrawablDialog dialog = withdrawDialog();
        EditText num = dialog.findViewById(R.id.et_bank_num);
        EditText name = dialog.findViewById(R.id.et_bank_name);
        assertEquals("示例银行南京分行", name.getText().toString());
        click(dialog.findViewById(R.id.btn_commit));
        // The card number is checked before the name: with both set, the empty card is reported
        // first.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        num.setText("6222020000000000002");
        name.setText("");
        click(dialog.findViewById(R.id.btn_commit));
        assertEquals("请输入银行卡名称", ShadowToast.getTextOfLatestToast());
        // The backend still holds its 4 seeded withdrawals, so no refused commit adds one.
        assertEquals(4, backend.withdrawals().size());
        // A refused commit leaves the pager on tab 0.
        assertEquals(0, screen.<ViewPager>findViewById(R.id.viewpager).getCurrentItem());
    }

    /** The withdrawal dialog shown last, or null. */
    private static WithdrawablDialog withdrawDialog() {
        // ShadowDialog keeps every dialog shown in the test, so the loop keeps the last
        // WithdrawablDialog it finds, or returns null when none was shown.
        WithdrawablDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof WithdrawablDialog) {
                found = (WithdrawablDialog) d;
            }
        }
        return found;
    }

    private void tapTab(int index) {
        SlidingTabLayout tabs = screen.findViewById(R.id.slTab);
        // The tab layout's first child holds one view per tab, and index picks the tab to tap.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    /** Taps the tab and waits for its list to load. */
    private RecyclerView openTab(int index) {
        tapTab(index);
        return loaded(page(index));
    }

    private View page(int index) {
        // The tag has the form "android:switcher:<viewpager id>:<index>", used by the pager
        // adapter for its pages. The lookup finds only pages that have already been created.
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index).getView();
    }

    private static RecyclerView loaded(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The wait needs at least one row, so it cannot be used on a tab whose list is empty.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        settle(); // the tab loads when made and when shown
        return list;
    }

    private static void tick(RecyclerView list, int position) {
        // cb_can_money toggles, so ticking a row twice unticks it.
        click(row(list, position).findViewById(R.id.cb_can_money));
    }
}
