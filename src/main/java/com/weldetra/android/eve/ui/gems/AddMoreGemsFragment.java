/*
 * Shows a horizontal row of featured gem products and lets the user go on to the gem store. The
 * product list is fetched every time the fragment resumes and pushed into FeaturedGemsAdapter,
 * which shares the gemProducts list with this fragment. A tap on the title or on the featured-gems
 * text leaves the screen by one of two routes, depending on the host activity.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.FragmentAddMoreGemsBinding;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.log.Blaster;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddMoreGemsFragment extends LexieBaseFragment {

    FragmentAddMoreGemsBinding binding;

    UserClient userClient;

    private FeaturedGemsAdapter adapter;

    /**
     * This same list object goes to the adapter, whose updateData clears and refills it, so the
     * field always mirrors what the adapter shows.
     */
    private List<GemProduct> gemProducts = new ArrayList<>(0);

    @Override public void onAttach(Context context) {
        // Injects userClient before loadGemProducts can run from onResume.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public AddMoreGemsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_more_gems, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shared by the title and the featured-gems text, so both taps log the same event and
        // navigate the same way.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                Blaster.logEvent("button_click_gem_end_get_more");
                // GemsContainerActivity handles closing and navigation itself. Any other host
                // opens the gem store and then finishes, so it is removed instead of staying
                // behind the store.
                if (getActivity() instanceof GemsContainerActivity) {
                    ((GemsContainerActivity) getActivity()).closeAndNavigate();
                } else {
                    startActivity(NativeNavigatorUtil.createGemStoreIntent(getActivity()));
                    getActivity().finish();
                }
            }
        };

        binding.titleView.setOnClickListener(onClickListener);

        binding.featuredGems.textView.setOnClickListener(onClickListener);

        setupRecyclerView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up server changes whenever the screen comes back to the
        // foreground.
        loadGemProducts();
    }

    private void setupRecyclerView() {
        adapter = new FeaturedGemsAdapter(gemProducts);
        adapter.setEventName("button_click_gem_end_recommendation_gem");
        binding.featuredGems.recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.featuredGems.recyclerView.setAdapter(adapter);
    }

    private void loadGemProducts() {
        // bindUntilEvent(PAUSE) ends the subscription when the fragment pauses, so a response that
        // arrives afterwards is dropped. The request runs on the io scheduler and the result is
        // delivered on the main thread, where the adapter can be updated.
        userClient.getGemProducts()
                .compose(bindUntilEvent(FragmentLifeCycleEvent.PAUSE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WebSuccessAction<JsonDataResponse<List<GemProduct>>>() {

                    @Override public void onSuccess(
                            JsonDataResponse<List<GemProduct>> jsonDataResponse
                    ) {
                        adapter.updateData(jsonDataResponse.getData());
                    }
                }, new WebFailAction(getContext()));
    }

}
