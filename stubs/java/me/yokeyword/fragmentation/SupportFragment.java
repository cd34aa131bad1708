// Stand-in for the FragmentationX library (me.yokeyword.fragmentation): only the members this app calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A fragment that is "supported-visible" while it is resumed, not hidden, has the user-visible
 * hint and its parent (if any) is visible. Changes are reported through onSupportVisible /
 * onSupportInvisible; the first time it becomes visible, onLazyInitView runs (once).
 */
public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    private boolean mIsSupportVisible;
    private boolean mIsFirstVisible = true;
    private Bundle mSaveInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            _mActivity = (FragmentActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSaveInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    /**
     * Runs once, the first time the fragment becomes visible to the user.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The fragment became visible to the user.
     */
    public void onSupportVisible() {
    }

    /**
     * The fragment stopped being visible to the user.
     */
    public void onSupportInvisible() {
    }

    /**
     * Back pressed while this fragment is the visible one; return true when handled.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    public final boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    private void updateSupportVisible() {
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint() && isParentVisible();
        if (visible == mIsSupportVisible) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            onSupportVisible();
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onLazyInitView(mSaveInstanceState);
            }
            dispatchChildren();
        } else {
            dispatchChildren();
            onSupportInvisible();
        }
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).isSupportVisible();
        }
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    private void dispatchChildren() {
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateSupportVisible();
            }
        }
    }
}
