// Stand-in for the FragmentationX library (me.yokeyword.fragmentation): only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Back presses go first to the visible SupportFragment (the deepest one, then its parents):
 * when none of them handles it, {@link #onBackPressedSupport()} pops the back stack or finishes.
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        SupportFragment active = getActiveFragment(getSupportFragmentManager(), null);
        if (dispatchBackPressedEvent(active)) {
            return;
        }
        onBackPressedSupport();
    }

    /**
     * Called when no visible fragment handled the back press.
     */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private boolean dispatchBackPressedEvent(SupportFragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.onBackPressedSupport()) {
            return true;
        }
        Fragment parent = fragment.getParentFragment();
        return parent instanceof SupportFragment && dispatchBackPressedEvent((SupportFragment) parent);
    }

    /** The last resumed, shown, user-visible SupportFragment, searched down through child managers. */
    static SupportFragment getActiveFragment(FragmentManager fm, SupportFragment parent) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isResumed() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                return getActiveFragment(fragment.getChildFragmentManager(), (SupportFragment) fragment);
            }
        }
        return parent;
    }
}
