/*
 * Tests the wallet screen with its own backend, started and stopped around each test. After
 * logging in, each test opens the screen through WalletFlow.openWallet and waits for the loaded
 * values. The tests check the withdrawable and total amounts, that withdrawing opens nothing
 * without a loaded wallet, and that occupation type one masks or hides the amounts.
 */
package com.telrerio.freightdriverclient.ui.mine.wallet;

import static com.telrerio.freightdriverclient.Screens.await;
import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.settle;
import static com.telrerio.freightdriverclient.Screens.started;
import static com.telrerio.freightdriverclient.Screens.text;
import static com.telrerio.freightdriverclient.ui.mine.wallet.WalletFlow.openWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The wallet screen from the Mine tab's wallet row. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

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
    public void walletRowShowsBalanceRevenueAndOrderCount() throws Exception {
        TestBackend.login(backend, "13800000001");
        MyWalletActivity wallet = openWallet();
        // The count reads "0" until the wallet has loaded, so waiting for any other value waits
        // for the load.
        await(() -> !"0".equals(text(wallet, R.id.tv_count)));
        // ten finished orders; those held by applied, approved and paid applications are not
        // withdrawable, the order of the rejected application is again
        assertEquals("23325.00", text(wallet, R.id.tv_can_withdrawal));
        assertEquals("45412.50", text(wallet, R.id.tv_money));
        assertEquals("10", text(wallet, R.id.tv_count));
        // The withdraw button is shown for this driver.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.btn_withdrawabl).getVisibility());
    }

    @Test
    public void withdrawingWithoutALoadedWalletOpensNothing() throws Exception {
        TestBackend.login(backend, "13800000001");
        // The backend stops after login, so the wallet never loads.
        backend.stop();
        MyWalletActivity wallet = openWallet();
        settle();
        // Without loaded data, the withdraw button must start no screen.
        click(wallet.findViewById(R.id.btn_withdrawabl));
        assertNull(started(wallet));
    }

    @Test
    public void occupationTypeOneHidesTheAmounts() throws Exception {
        TestBackend.login(backend, "13800000006");
        MyWalletActivity wallet = openWallet();
        // The masked total shows six stars here, while the Mine tab masks with seven.
        await(() -> "******".equals(text(wallet, R.id.tv_money)));
        // The withdrawable amount, its title, the withdraw button and the account-flow link are
        // all hidden.
        for (int id : new int[]{R.id.tv_can_withdrawal, R.id.tv_can_withdrawal_title, R.id.btn_withdrawabl, R.id.tv_account_flow}) {
            assertEquals(View.GONE, wallet.findViewById(id).getVisibility());
        }
        assertEquals("0", text(wallet, R.id.tv_count));
    }
}
