/*
 * Shows a list of authors in one layout. A page type read from the shared page info decides which
 * single control each row offers: a chat button, a follow button, a block button or a selection
 * checkbox. getView reuses the base inflation and attaches a ViewHolder to each newly inflated
 * row, and bind then fills the row for the current author on every call. The adapter owns the set
 * of selected author ids, which only the checkbox page type hands to its holders and which
 * toggling a checkbox updates in place.
 */
package com.weldetra.android.prime.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weldetra.android.blurr.chat.model.BlurrParticipant;
import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.ui.customizeview.AuthorWithBadgeImageView;
import com.weldetra.android.prime.community.ui.customizeview.BlockButton;
import com.weldetra.android.prime.community.ui.customizeview.FollowButton;
import com.weldetra.android.prime.community.ui.utils.PageInfo;
import com.weldetra.android.prime.ui.widget.OnSingleClickListener;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.log.Blaster;
import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.HashSet;

public class UserListAdapter extends IdentifiableListAdapter<Author> {
  public final UserInfo userInfo;
  public final AccountMissingHandler accountMissingHandler;
  public final Fragment fragment;
  public final PageInfo pageInfo;
  /**
   * Ids of checked authors. The set outlives row recycling because bind restores each checkbox's
   * state from it, and callers read it through getSelectedIds.
   */
  public final HashSet<Long> selectedIds = new HashSet<Long>();

  public static class ViewHolder {
    public final PageInfo pageInfo;
    public final HashSet<Long> selectedIds;
    public final Activity activity;
    public final View itemView, contentView;
    public final AuthorWithBadgeImageView avatarImage;
    public final TextView nameText;
    public Button chatButton;
    public final TextView briefText;
    public final TextView bioText;
    public FollowButton followButton;
    public BlockButton blockButton;
    public CheckBox selectCheckBox;

    /**
     * Visibility depends only on the page type, so it is applied once when the holder is built
     * rather than on each bind. Page type 18 shows only the chat button, 12 or 13 only the follow
     * button, 16 only the block button, 6 only the checkbox, and any other type none of them.
     */
    public final void updateButtonVisibility() {
      if (pageInfo.getPageType() == 18) {
        chatButton.setVisibility(View.VISIBLE);
      } else {
        chatButton.setVisibility(View.GONE);
      }

      followButton.setVisibility(pageInfo.getPageType() == 12 ||
          pageInfo.getPageType() == 13 ? View.VISIBLE : View.GONE);

      blockButton.setVisibility(pageInfo.getPageType() == 16 ? View.VISIBLE : View.GONE);
      selectCheckBox.setVisibility(pageInfo.getPageType() == 6 ?
          View.VISIBLE : View.GONE);
    }

    public ViewHolder(View itemView, Fragment fragment,
                      PageInfo pageInfo, HashSet<Long> selectedIds) {
      this.itemView = itemView;
      this.pageInfo = pageInfo;
      this.selectedIds = selectedIds;
      this.activity = fragment.getActivity();
      contentView = itemView.findViewById(R.id.user_item_content);
      avatarImage = itemView.findViewById(R.id.user_item_avatar);
      nameText = itemView.findViewById(R.id.user_item_name);
      briefText = itemView.findViewById(R.id.user_item_brief);
      bioText = itemView.findViewById(R.id.user_item_bio);
      chatButton = itemView.findViewById(R.id.chat_button);
      followButton = itemView.findViewById(R.id.follow_button);
      followButton.setHolder(fragment);
      blockButton = itemView.findViewById(R.id.block_button);
      selectCheckBox = itemView.findViewById(R.id.select_checkbox);
      updateButtonVisibility();
    }

    public void bind(final Author author, final int position, final UserInfo userInfo, final
    AccountMissingHandler accountMissingHandler) {
      avatarImage.setup(author);

      nameText.setText(author.getFirstName());

      final String bioString = author.getBio();
      bioText.setText(bioString);
      // A null or empty bio hides its view so it takes no space in the row.
      bioText.setVisibility(TextUtils.isEmpty(bioString) ? View.GONE : View.VISIBLE);

      final String briefString = author.getBrief3();
      // The brief appears only on page type 18 and only when non-empty. Hiding it otherwise keeps
      // a recycled row from showing a previous author's brief.
      if (pageInfo.getPageType() == 18 &&
          !TextUtils.isEmpty(briefString)) {
        briefText.setVisibility(View.VISIBLE);
        briefText.setText(briefString);
      } else {
        briefText.setVisibility(View.GONE);
      }

      switch (pageInfo.getPageType()) {
        case 18:
          setupChatButton(chatButton, author,
              "forum_see_all_recommended_people",
              12);
          break;
        case 12:
        case 13:
          followButton.setAuthor(author);
          break;
        case 16:
          blockButton.setAuthor(author);
          break;
        case 6:
          // The listener reads the author from the checkbox tag rather than capturing it, so a
          // recycled checkbox acts on whichever author was bound last.
          selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
              // assume has a selectedIds set otherwise fail fast
              Preconditions.checkNotNull(selectedIds);
              Author author = Preconditions.checkNotNull((Author) checkbox.getTag());
              if (isChecked) {
                selectedIds.add(author.getId());
              } else {
                selectedIds.remove(author.getId());
              }
            }
          });
          // The tag is set before setChecked because setChecked may fire the listener, which must
          // see the current author. The call then restores the saved selection, e.g. an id already
          // in selectedIds shows as checked.
          selectCheckBox.setTag(author);
          selectCheckBox.setChecked(selectedIds.contains(author.getId()));
          break;
      }

      contentView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Only page type 18 logs the cell click, sending the target id, a fixed source and the
          // row position.
          if (pageInfo.getPageType() == 18) {
            Blaster.logEvent("button_click_forum_click_recommend_people_cell",
                new HashMap<String, String>() {{
                  put("tgt_user_id", String.valueOf(author.getId()));
                  put("source", "forum_see_all_recommended_people");
                  put("index", String.valueOf(position));
                }});
          }

          if (userInfo.isVerified()) {
            accountMissingHandler.onAccountMissing(activity, 0);
            return;
          }
          NativeNavigatorUtil.openUser(activity, author.getId());
        }
      });
    }

    /**
     * Shows a lock icon at the start of the button when the author has chat locked; passing 0
     * removes any icon left over from a recycled row. A click logs the event and opens the chat
     * screen for this author with the given chat type.
     */
    public final void setupChatButton(Button button, final Author author, final String source,
                                 final int chatType) {
      button.setText(R.string.chat);
      button.setCompoundDrawablesWithIntrinsicBounds(author.isLockChat() ?
          R.drawable.ic_chat_lock : 0, 0, 0, 0);
      button.setOnClickListener(new OnSingleClickListener() {
        @Override
        public void onSingleClick(final View v) {
          Blaster.logEvent("button_click_forum_click_chat_button",
              new HashMap<String, String>() {{
                put("tgt_user_id", String.valueOf(author.getId()));
                put("src", source);
              }});
          // The cast requires the fragment's activity to be a FragmentActivity.
          InitChatActivity.show2((FragmentActivity) activity,
              BlurrParticipant.newParticipantFromAuthor(author), chatType);
        }
      });
    }
  }

  public HashSet<Long> getSelectedIds() {
    return selectedIds;
  }

  public UserListAdapter(Context context, Fragment fragment, PageInfo pageInfo, UserInfo userInfo,
                         AccountMissingHandler accountMissingHandler) {
    super(context, R.layout.user_list_item);
    this.userInfo = userInfo;
    this.accountMissingHandler = accountMissingHandler;
    this.fragment = fragment;
    this.pageInfo = pageInfo;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View itemView = super.getView(position, convertView, parent);
    ViewHolder holder;
    // The base getView returns convertView unchanged when one is supplied and inflates a new view
    // otherwise. A different view therefore means a fresh row that needs its own holder stored as
    // its tag.
    if (itemView != convertView) {
      if (pageInfo.getPageType() == 6) {
        holder = new ViewHolder(itemView, fragment, pageInfo, selectedIds);
      } else {
        // Other page types get no selected-id set, since only the page type 6 checkbox listener
        // uses it.
        holder = new ViewHolder(itemView, fragment, pageInfo, null);
      }

      itemView.setTag(holder);
    } else {
      holder = (ViewHolder) itemView.getTag();
    }
    // Binding happens on every call, for new and recycled rows alike, so all per-author content
    // must be set here.
    holder.bind(getItem(position), position, userInfo, accountMissingHandler);
    return itemView;
  }
}
