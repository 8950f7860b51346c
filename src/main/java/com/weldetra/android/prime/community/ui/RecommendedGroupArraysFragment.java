/*
 * Shows a pull-to-refresh list of recommended groups and category samples, with a floating bar for
 * starting a new group. Each resume, pull or MyGroupDataChangeEvent calls fetchRecommendedGroups,
 * whose response goes to bindGroups. bindGroups uses buildSections to flatten the response into
 * one group list plus two parallel per-section lists, and hands them to the adapter. The create
 * bar asks the service for a prerequisite check behind a loading dialog, then either shows the
 * server's message or opens GroupCreatorActivity. A gesture listener on the list slides the bar
 * off screen while the user scrolls down past the first row, and brings it back on the way up.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.adapter.RecommendedGroupArrayAdapter;
import com.weldetra.android.prime.community.bean.Category;
import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.event.MyGroupDataChangeEvent;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.GroupCreationPrerequisite;
import com.weldetra.android.prime.community.rest.MyGroupsResponse;
import com.weldetra.android.prime.community.ui.customizeview.LoadingFragment;
import com.weldetra.android.trion.base.BaseFragment;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.utils.RXUtils;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import rx.functions.Action1;
import timber.log.Timber;

public class RecommendedGroupArraysFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Its spinner is stopped by code only for pulls that the user started; see refreshing.
     */
    protected SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    CommunityService communityApi;
    /**
     * Raw arrays from the latest response; buildSections reads them.
     */
    private Group[] recommendedGroups;
    private Category[] categories;
    /**
     * Application context taken in onCreate; it is passed to the adapter and used for toasts.
     */
    private Context context;
    private View createButtonBar;
    private ListView listView;
    /**
     * True only from onRefresh until the next success or error callback, so the spinner is cleared
     * exactly once per pull.
     */
    private boolean refreshing = false;
    /**
     * Flattened rows: one placeholder header slot per section, followed by that section's groups.
     */
    private ArrayList<Group> groups;
    /**
     * Parallel to sectionCategories: entry n is the group count of section n, not counting its
     * header slot.
     */
    private ArrayList<Integer> sectionSizes;
    private ArrayList<Category> sectionCategories;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Injection must come before onResume, which uses communityApi through
        // fetchRecommendedGroups.
        CommunityComponentGetter.getComponent(this).inject(this);
        context = getActivity().getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every return to the foreground, not only on first display.
        fetchRecommendedGroups();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is cast to ViewGroup so the button bar can be added to it as a child.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.community_list, container, false);
        swipeRefreshLayout = view.findViewById(R.id.ptr_layout);
        // Inflated against the root to get its layout params but not attached yet; it is added
        // after the list, so it is drawn above the list.
        createButtonBar = inflater.inflate(R.layout.community_group_create_button_bar, view, false);
        listView = view.findViewById(R.id.item_list);

        // add button bar
        view.addView(createButtonBar);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The pull spinner cycles through these five colours.
        swipeRefreshLayout.setColorSchemeResources(
                R.color.category_purple,
                R.color.category_pink,
                R.color.category_yellow,
                R.color.category_green,
                R.color.category_blue);

        createButtonBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestGroupCreation();
            }
        });
        // semi-transparent purple
        int primaryColor = getResources().getColor(R.color.purple);
        // Keeps purple's RGB and sets alpha to 230 of 255, which is about 90% opaque.
        int bgColor = Color.argb(230, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));
        createButtonBar.setBackgroundColor(bgColor);

        // Every list touch is fed to the detector; returning false below leaves scrolling and item
        // clicks to the ListView.
        final GestureDetector gestureDetector = new GestureDetector(listView.getContext(),
                scrollListener);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * bindUntilEvent(STOP) drops the subscription when the fragment stops, so no callback runs
     * after that. doOnError only resets the spinner before the WebFailAction error handler runs.
     */
    private void fetchRecommendedGroups() {
        communityApi.getMyGroups()
                .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
                .compose(RXUtils.<MyGroupsResponse>applySchedulers())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (refreshing) {
                            refreshing = false;
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                })
                .subscribe(new Action1<MyGroupsResponse>() {
                            @Override
                            public void call(MyGroupsResponse groupsResponse) {
                                bindGroups(groupsResponse);
                            }
                        },
                        new WebFailAction(getActivity(), true)

                );
    }

    /**
     * A response that arrives while the fragment is not visible is dropped without being bound.
     */
    private void bindGroups(MyGroupsResponse response) {
        if (isVisible()) {
            recommendedGroups = response.getRecommended();
            categories = response.getCategories();
            // Rebuilt from scratch for every response, so sections never pile up across refreshes.
            groups = new ArrayList<>();
            sectionSizes = new ArrayList<>();
            sectionCategories = new ArrayList<>();
            buildSections();
            FragmentActivity activity = getActivity();
            // getActivity is null if the fragment was detached while the request was in flight.
            if (activity != null) {
                RecommendedGroupArrayAdapter adapter = new RecommendedGroupArrayAdapter(activity,
                        context, groups, RecommendedGroupArraysFragment.this, communityApi);
                adapter.setSections(sectionSizes.toArray(new Integer[sectionSizes.size()]),
                        sectionCategories.toArray(new Category[sectionCategories.size()]));
                listView.setAdapter(adapter);
                if (refreshing) {
                    refreshing = false;
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    }

    /**
     * Example: 2 recommended groups, category A sampling 3 and category B sampling none give
     * groups [ph, r1, r2, ph, a1, a2, a3], sectionSizes [2, 3] and sectionCategories [null, A].
     */
    private void buildSections() {
        // One shared Group instance fills every header slot.
        Group placeholder = new Group();
        if (recommendedGroups.length > 0) {
            // A null category marks the recommended section for the adapter.
            sectionCategories.add(null);
            groups.add(placeholder);
            groups.addAll(Arrays.asList(recommendedGroups));
            sectionSizes.add(recommendedGroups.length);
        }

        // The loop index is shifted by one, so categories[i - 1] visits each category once, in
        // order.
        for (int i = 1; i < categories.length + 1; i++) {
            // Categories with null or empty samples get no section, so section indices can differ
            // from category indices.
            if (categories[i - 1].getSampledGroups() != null && categories[i - 1].getSampledGroups().length > 0) {
                sectionCategories.add(categories[i - 1]);
                groups.add(placeholder);
                groups.addAll(Arrays.asList(categories[i - 1].getSampledGroups()));
                sectionSizes.add(categories[i - 1].getSampledGroups().length);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Set before fetching, so whichever callback arrives first stops the spinner.
        refreshing = true;
        fetchRecommendedGroups();
    }

    /**
     * The loading dialog is shown before the request; the success and error paths both dismiss it,
     * but only while the fragment is visible.
     */
    private void requestGroupCreation() {
        final LoadingFragment fragment = new LoadingFragment();
        fragment.show(getActivity().getSupportFragmentManager(), "LoadingFragment");
        communityApi.getGroupCreationPrerequisite()
                .compose(bindUntilEvent(FragmentLifeCycleEvent.STOP))
                .compose(RXUtils.<GroupCreationPrerequisite>applySchedulers())
                .subscribe(new Action1<GroupCreationPrerequisite>() {
                            @Override
                            public void call(GroupCreationPrerequisite groupCreationPrerequisite) {
                                onGroupCreationChecked(fragment, groupCreationPrerequisite);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onGroupCreationError(fragment, throwable);
                            }
                        }
                );
    }

    private void onGroupCreationChecked(LoadingFragment fragment, GroupCreationPrerequisite creationData) {
        if (isVisible()) {
            // dismissAllowingStateLoss still dismisses after the activity has saved its state.
            fragment.dismissAllowingStateLoss();
            // An unqualified user sees the server's message; a qualified one gets the creator
            // screen, loaded with the categories returned by the check.
            if (!creationData.isQualified()) {
                Toast.makeText(context, creationData.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Intent intent = GroupCreatorActivity.createIntent(getActivity(), creationData.getCategories());
                startActivity(intent);
            }
        }
    }

    private void onGroupCreationError(LoadingFragment fragment, Throwable throwable) {
        if (isVisible()) {
            fragment.dismissAllowingStateLoss();
            Timber.e("RecommendedGroupFragment", throwable.toString());
        }
    }

    /**
     * Reloads the sections whenever a MyGroupDataChangeEvent is delivered here.
     */
    public void onEvent(MyGroupDataChangeEvent event) {
        fetchRecommendedGroups();
    }

    private GestureDetector.OnGestureListener scrollListener = new GestureDetector.SimpleOnGestureListener() {
        // The animation still waiting to run; it is replaced whenever the requested state changes.
        private Runnable scrollRunnable;
        // The last state requested, which is not always the state shown, because the animation
        // runs later.
        private boolean buttonHidden;

        @Override
        public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX,
                                float distanceY) {
            // While row 0 is still the first visible row, the bar is always shown. Past it,
            // distanceY above 10 (finger moving up, list scrolling down) hides the bar, below -10
            // shows it, and anything in between changes nothing.
            if (listView.getFirstVisiblePosition() > 0) {
                if (distanceY > 10) {
                    animateButton(true);
                } else if (distanceY < -10) {
                    animateButton(false);
                }
            } else {
                animateButton(false);
            }
            return false;
        }

        private void animateButton(final boolean hide) {
            // Acts only on a change, so a stream of scroll events in one direction does not
            // restart the animation.
            if (buttonHidden != hide) {
                buttonHidden = hide;
                // Cancels any pending animation for the opposite state before posting the new one.
                listView.removeCallbacks(scrollRunnable);
                scrollRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Stops an animation in progress, so the new one starts from the bar's
                        // current offset.
                        createButtonBar.animate().cancel();
                        createButtonBar.animate().setDuration(100)
                                .translationY(hide ? createButtonBar.getHeight() : 0);
                    }
                };

                // animate after a short delay; a newer change replaces a pending one
                listView.postDelayed(scrollRunnable, 100);
            }
        }
    };




}
