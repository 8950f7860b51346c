/*
 * Runs a two-step fact-or-fiction screen inside its child container: first a FactQuestionFragment,
 * then a FactResultFragment once the user answers. The current step, the answer outcome and the
 * path of a saved snapshot image are kept in fields. They are written to the saved state and
 * restored in onViewCreated, which then rebuilds the current step. Answering first snapshots the
 * root frame with a gradient background to a file in the external cache, and the result step
 * appears only after that write completes. The statement always comes from gemsManager.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentFofBinding;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.ui.fact.FactQuestionFragment;
import com.weldetra.android.eve.ui.fact.FactResultFragment;
import com.weldetra.android.eve.util.ShortcutUtil;
import com.google.common.base.Preconditions;

import dagger.android.support.AndroidSupportInjection;

import rx.functions.Action1;

import timber.log.Timber;

public class FOFFragment extends LexieBaseFragment implements
        FactQuestionFragment.FOFClickListener {
    /**
     * Stays QUESTION until the user answers, then switches to RESULT before the snapshot is taken.
     */
    private STATE state = STATE.QUESTION;

    private FragmentFofBinding binding;

    GemsManager gemsManager;

    /**
     * Empty until a snapshot is written, and set back to empty if the write reports failure.
     */
    private String sharePath = "";

    /**
     * True when the user's answer matches the statement. It defaults to true, and the question
     * step ignores it.
     */
    private boolean choice = true;

    public FOFFragment() {
    }

    public static FOFFragment newInstance(int index) {
        FOFFragment fragment = new FOFFragment();
        Bundle args = new Bundle();
        // showStep copies this index into each child's arguments, using -1 when it is absent.
        args.putInt("GemPageSelectedEvent.KEY_PAGE_INDEX", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fof, container, false);
        return binding.getRoot();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("state", state);
        outState.putBoolean("choice", choice);
        outState.putString("share path", sharePath);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // State is restored only when "state" was saved, so a fresh start keeps QUESTION, true and
        // an empty path.
        if (savedInstanceState != null && savedInstanceState.containsKey("state")) {
            state = (STATE) savedInstanceState.getSerializable("state");
            choice = savedInstanceState.getBoolean("choice", true);
            sharePath = savedInstanceState.getString("share path", "");
        }
        // Neither step can be built without a statement, so the user sees a network-error toast
        // and the host activity closes.
        if (gemsManager.getFactOrFiction() == null) {
            Timber.e("GemsManager##getFoF should not null");
            Toast.makeText(getContext(), getString(R.string.common_network_error),
                    Toast.LENGTH_SHORT).show();
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            // This runs after every view creation, so after recreation a new child replaces the
            // restored one and gets this fragment as its click listener again.
            showStep(choice);
        }

    }

    /**
     * Builds the child for the current state and replaces the container's content; isFact matters
     * only for RESULT. commitAllowingStateLoss lets the commit go through when it runs from the
     * asynchronous snapshot callback after state was saved.
     */
    public void showStep(boolean isFact) {
        FragmentManager manager = null;
        FragmentTransaction transaction = null;
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        switch (state) {
            case QUESTION:
                manager = getChildFragmentManager();
                transaction = manager.beginTransaction();
                fragment = new FactQuestionFragment();
                ((FactQuestionFragment) fragment).setClickListener(this);
                bundle.putSerializable("fact or fiction", gemsManager.getFactOrFiction());
                if (getArguments() != null) {
                    bundle.putInt("GemPageSelectedEvent.KEY_PAGE_INDEX", getArguments().getInt(
                            "GemPageSelectedEvent.KEY_PAGE_INDEX", -1));
                }

                fragment.setArguments(bundle);
                transaction.replace(R.id.container, fragment);
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
                break;
            case RESULT:
                manager = getChildFragmentManager();

                transaction = manager.beginTransaction();
                fragment = new FactResultFragment();
                bundle.putBoolean("choice", isFact);
                if (getArguments() != null) {
                    bundle.putInt("GemPageSelectedEvent.KEY_PAGE_INDEX", getArguments().getInt(
                            "GemPageSelectedEvent.KEY_PAGE_INDEX", -1));
                }
                bundle.putSerializable("fact or fiction", gemsManager.getFactOrFiction());
                bundle.putSerializable("share path", sharePath);
                fragment.setArguments(bundle);
                transaction.replace(R.id.container, fragment);
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Yes on a fact, or no on a fiction, yields true. With isFact false, yes gives false and no
     * gives !false, which is true. checkNotNull throws NullPointerException if the statement is
     * gone.
     */
    @Override public void onYesClicked() {
        state = STATE.RESULT;
        Preconditions.checkNotNull(gemsManager.getFactOrFiction());
        renderResult(gemsManager.getFactOrFiction().isFact());
    }

    @Override public void onNoClicked() {
        state = STATE.RESULT;
        Preconditions.checkNotNull(gemsManager.getFactOrFiction());
        renderResult(!gemsManager.getFactOrFiction().isFact());
    }

    private void renderResult(final boolean isFact) {
        choice = isFact;
        // This local shadows the field, and its value is copied into the field only once the write
        // has finished.
        final String sharePath = getActivity().getExternalCacheDir() + "/fof_share.jpg";
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{
                        ContextCompat.getColor(getContext(), R.color.gem_fof_start_color),
                        ContextCompat.getColor(getContext(), R.color.gem_fof_end_color)}
        );
        // The gradient is set only while the snapshot is taken, so the saved image includes it.
        // The callback clears it before showing the result step.
        ViewCompat.setBackground(binding.rootFrame, gd);
        ShortcutUtil.saveViewToFile(
                binding.rootFrame, sharePath, 0,
                null
        ).subscribe(new Action1<Boolean>() {
            @Override public void call(Boolean written) {
                // Does nothing if the fragment detached while the file was being written.
                if (getContext() == null) {
                    return;
                }
                setSharePath(sharePath);
                if (!written) {
                    setSharePath("");
                }
                ViewCompat.setBackground(binding.rootFrame, null);
                showStep(isFact);
            }
        }, new Action1<Throwable>() {
            // A failed write is only logged. showStep is not called, so the question child stays
            // visible.
            @Override public void call(Throwable throwable) {
                Timber.e(throwable, "renderFOFResult");
            }
        });
    }

    private void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    enum STATE {QUESTION, RESULT}
}
