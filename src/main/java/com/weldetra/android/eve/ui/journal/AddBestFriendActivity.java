/*
 * Screen for finding users by email or phone, then inviting them as best friends or sending an app
 * invitation. Typing clears the results. Submitting a query that matches the email or phone
 * pattern runs searchEveUsers, which maps the server users into Contacts and refills the shared
 * contacts list shown by friendsAdapter. updateInviteState then shows the invite header when
 * nothing matched. searchText keeps the latest typed text for inviteFriendClick, and each network
 * call shows a progress dialog that is closed on both success and failure.
 */
package com.weldetra.android.eve.ui.journal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivityAddBestFriendBinding;
import com.weldetra.android.eve.model.AppInvitation;
import com.weldetra.android.eve.model.Contacts;
import com.weldetra.android.eve.model.User;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.journal.EveUser;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.widget.BottomInviteView;
import com.weldetra.android.eve.util.IntentUtils;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.prime.utils.DeviceUtil;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rest.JsonResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.log.Blaster;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AddBestFriendActivity extends LexieBaseActivity {

    /**
     * The "page_source" extra must be set, because onCreate calls equals on the value it reads
     * back.
     */
    public static Intent createIntent(Context context, String source) {
        Intent intent = new Intent(context, AddBestFriendActivity.class);
        intent.putExtra("page_source", source);
        return intent;
    }

    public UserClient userClient;
    public UserManager userManager;
    public ActivityAddBestFriendBinding binding;
    public FriendsAdapter friendsAdapter;
    public String searchText;
    /**
     * This same list instance is handed to friendsAdapter, so it is only ever changed in place and
     * followed by notifyDataSetChanged.
     */
    public List<Contacts> contacts = new ArrayList<>();
    /**
     * The default only lasts until onCreate, where it is replaced by the intent extra.
     */
    public String pageSource = "actionbar_menu";

    @Override
    public void trackPageImpression() {
        // Sends the page source with the impression event, so it reflects the value read in
        // onCreate.
        Blaster.logEvent("page_impression_address_book", "page_source", pageSource);
    }

    /**
     * Every text change empties the results and hides the results area. Stale results therefore
     * never appear next to a new query, and a new search only happens on submit.
     */
    public void onSearchChanged(String searchText) {
        this.searchText = searchText;
        contacts.clear();
        friendsAdapter.notifyDataSetChanged();
        binding.friendsList.scrollToPosition(0);
        binding.scrollView.setVisibility(View.GONE);
    }

    public final void updateInviteState(int size, String searchText) {
        if (size == 0) {
            binding.inviteText.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(getString(R.string.address_book_invite_text, searchText));
        } else {
            binding.inviteText.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only contacts flagged as app users can be invited. An already invited user gets a toast and
     * no request is sent.
     */
    public void addBestFriend(final Contacts contact) {

        if (!contact.isEveUser()) {
            return;
        }

        if (contact.getUser().isInvited()) {
            Toast.makeText(AddBestFriendActivity.this, R.string.wait_for_acception, Toast.LENGTH_SHORT).show();
            return;
        }

        Blaster.logEvent("button_click_bff_addressbook_add_user",
                LoggingUtil.buildParams("tgt_user_id", String.valueOf(contact.getUser().getId()),
                        "page_source", pageSource));


        final ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.common_loading_server));
        subscribe(userClient.inviteBff(String.valueOf(contact.getUser().getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                new WebSuccessAction<JsonResponse>() {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        // Marking the user invited locally means a second tap on the same contact
                        // takes the toast branch above instead of sending again.
                        contact.getUser().setInvited(true);
                        friendsAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.invitation_success, contact.getUser().getFirstName()), Toast.LENGTH_SHORT).show();
                    }
                },
                new WebFailAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // The base failure handling runs first, and then the dialog is closed so
                        // it does not stay on screen.
                        super.call(throwable);
                        dialog.dismiss();
                    }
                });
    }

    public final void searchEveUsers(final String keyword) {
        final ProgressDialog loadingDialog = ProgressDialog.show(this, "", getString(R.string.common_loading_server));

        // subscribeOn(io) also puts this mapping on the io thread, and only the subscriber
        // callbacks run on the main thread.
        subscribe(userClient.searchUsers(keyword)
                        .map(new Func1<JsonDataResponse<EveUser>, List<Contacts>>() {
                            @Override
                            public List<Contacts> call(
                                    JsonDataResponse<EveUser> eveUserJsonDataResponse) {
                                // A response without data becomes an empty list, which leads
                                // updateInviteState to show the invite header.
                                if (eveUserJsonDataResponse.getData() == null) {
                                    return new ArrayList<Contacts>();
                                }
                                List<Contacts> result = new ArrayList<Contacts>();
                                for (User user : eveUserJsonDataResponse.getData()
                                        .getEveUsers()) {
                                    Contacts contact = new Contacts();
                                    contact.setUser(user);
                                    // The isEveUser flag is what lets addBestFriend accept these
                                    // contacts.
                                    contact.setEveUser(true);
                                    result.add(contact);
                                }
                                return result;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                new Action1<List<Contacts>>() {
                    @Override
                    public void call(List<Contacts> newContacts) {
                        // The new results replace the old ones in place, so the adapter keeps
                        // pointing at the same list.
                        contacts.clear();
                        contacts.addAll(newContacts);
                        friendsAdapter.notifyDataSetChanged();
                        binding.scrollView.setVisibility(View.VISIBLE);
                        updateInviteState(newContacts.size(), keyword);
                        loadingDialog.dismiss();
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only the dialog is closed, and the list and its views stay as
                        // they were.
                        loadingDialog.dismiss();
                    }
                });
    }

    public final void sendAppInvite(final String contact) {

        final ProgressDialog progressDialog = ProgressDialog.show(this, "",
                "Loading...");
        String channel;

        // The email pattern is checked before the phone pattern, so input that matches both is
        // sent as "email".
        if (Patterns.EMAIL_ADDRESS.matcher(contact).matches()) {
            channel = "email";
        } else if (Patterns.PHONE.matcher(contact).matches()) {
            channel = "sms";
        } else {
            // For input that is neither an email nor a phone number the progress dialog just
            // shown is closed and nothing is sent.
            progressDialog.dismiss();
            return;
        }

        // The invitation text is requested for the chosen channel with the source "appinvite".
        subscribe(userClient.getAppInvitation(channel, "appinvite")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                new Action1<JsonDataResponse<AppInvitation>>() {
                    @Override
                    public void call(JsonDataResponse<AppInvitation> appInvitationJsonDataResponse) {
                        progressDialog.dismiss();
                        AppInvitation data = appInvitationJsonDataResponse.getData();
                        if (data == null) {
                            return;
                        }
                        // The pattern is checked again here to choose between opening an email
                        // intent, with a subject and body, and an SMS intent with the body only.
                        if (Patterns.EMAIL_ADDRESS.matcher(contact).matches()) {
                            IntentUtils.sendEmail(AddBestFriendActivity.this,
                                    contact,
                                    data.getEmailSubject(), data.getBody()
                            );
                        } else if (Patterns.PHONE.matcher(contact).matches()) {
                            IntentUtils.sendSms(AddBestFriendActivity.this, contact, data.getBody());
                        }
                    }
                },
                new WebFailAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        progressDialog.dismiss();
                    }
                });

    }

    /**
     * The channel is logged only when searchText matches a pattern. Any other text logs nothing,
     * and sendAppInvite then returns without a request.
     */
    public void inviteFriendClick(View view) {
        if (Patterns.EMAIL_ADDRESS.matcher(searchText).matches()) {
            Blaster.logEvent("button_click_bff_addressbook_invite_other", LoggingUtil.buildParams(
                    "channel", "email", "page_source", pageSource
            ));
        } else if (Patterns.PHONE.matcher(searchText).matches()) {
            Blaster.logEvent("button_click_bff_addressbook_invite_other", LoggingUtil.buildParams(
                    "channel", "sms", "page_source", pageSource));
        }
        sendAppInvite(searchText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injected clients are set before the rest of
        // setup uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_best_friend);
        // Hands this activity to the layout binding, which lets the layout refer to its members.
        binding.setActivity(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        // Each listener callback below only logs which channel was clicked.
        binding.inviteView.setActivityAndSource(this, "appinvite");
        binding.inviteView.setOnInviteClickListener(new BottomInviteView.OnInviteClickListener() {
            @Override
            public void onFacebookClick() {
                Blaster.logEvent("button_click_bff_addressbook_app_invite", "app_name", "facebook");
            }

            @Override
            public void onWhatsAppClick() {
                Blaster.logEvent("button_click_bff_addressbook_app_invite", "app_name", "whatsapp");
            }

            @Override
            public void onSystemShareClick() {
                Blaster.logEvent("button_click_bff_addressbook_app_invite", "app_name", "system");
            }

            @Override
            public void onMessengerClick() {
                Blaster.logEvent("button_click_bff_addressbook_app_invite", "app_name", "messenger");
            }

            @Override
            public void onSmsClick() {
                Blaster.logEvent("button_click_bff_addressbook_app_invite", "app_name", "sms");
            }
        });

        // The adapter is given the contacts field itself, so later clear and addAll calls become
        // visible after each notifyDataSetChanged.
        friendsAdapter = new FriendsAdapter(this, contacts);
        binding.friendsList.setLayoutManager(new LinearLayoutManager(this));
        binding.friendsList.setAdapter(friendsAdapter);

        pageSource = getIntent().getStringExtra("page_source");

        // The avatar is loaded from a "res" scheme Uri whose path is the drawable id. The
        // "gems_to_moment" source gets its own image, and every other source gets the default one.
        if (pageSource.equals("gems_to_moment")) {
            binding.avatarView.setImageURI(new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.bff_avatar_moment))
                    .build());
        } else {
            binding.avatarView.setImageURI(new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.bff_avatar_default))
                    .build());
        }

        // The search view starts expanded without focus.
        binding.searchView.setIconifiedByDefault(true);
        binding.searchView.setIconified(false);
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


            @Override
            public boolean onQueryTextChange(String newText) {

                Timber.i("Address Book search text changed");
                onSearchChanged(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                Timber.i("Address Book search text submit");

                // Only queries that match the email or phone pattern start a search. Other text is
                // still consumed by returning true, but no request is sent.
                if (Patterns.EMAIL_ADDRESS.matcher(query).matches()
                        || Patterns.PHONE.matcher(query).matches()) {

                    Blaster.logEvent("button_click_bff_addressbook_search", "keyword", query);
                    searchEveUsers(query);
                }

                return true;

            }
        });
        // Returning true tells SearchView that the listener handles close itself, so its default
        // clearing and collapsing does not happen.
        binding.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Timber.i("SearchView Closed");
                return true;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up button finishes the activity, and the item is still passed on to super.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the activity leaves the foreground.
        DeviceUtil.hideKeyboard(this);
    }
}
