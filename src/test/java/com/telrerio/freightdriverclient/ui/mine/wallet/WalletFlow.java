package com.telrerio.freightdriverclient.ui.mine.wallet;

import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.next;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Steps the wallet tests share: the Mine tab's wallet row, a list's rows. */
public final class WalletFlow {

    private WalletFlow() {
    }

    /** The main screen on the Mine tab, its wallet row tapped: the wallet screen it starts. */
    public static MyWalletActivity openWallet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("isMine", true)).setup().get();
        click(main.findViewById(R.id.rl_mywallet));
        return next(main, MyWalletActivity.class);
    }

    /** The row at position of a list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
