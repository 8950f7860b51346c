package com.weldetra.android.eve.ui.journal;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;

/** J3: a moment written and posted reaches the server; opened again, it can be liked there. */
@RunWith(RobolectricTestRunner.class)
public class JournalActivityTest {
  static final String MOMENT = "Cramps but a good day 🌸 a long walk, then tea and a book for the whole evening";

  @Test public void postedMomentIsSyncedAndCanBeLiked() {
    AppStart.server();
    CoreRoutes.Account account = CoreRoutes.byToken(BackendServer.start(), AppStart.signUp());
    JournalActivity compose = Robolectric.buildActivity(JournalActivity.class,
        JournalActivity.createIntent(RuntimeEnvironment.getApplication(), "my_moment_add")).setup().visible().get();
    AppStart.await(() -> holder(compose, JournalAdapter.EditableTextViewHolder.class) != null);
    JournalEditText text = holder(compose, JournalAdapter.EditableTextViewHolder.class).getBinding().editText;
    AppStart.tap(text);
    text.setText(MOMENT);
    AppStart.tapMenuItem(compose, R.id.action_post); // "Post" on the toolbar
    AppStart.runRequestedSync();
    assertTrue(compose.isFinishing());
    String uuid = account.tables.get("Journal").keySet().iterator().next();
    assertTrue(account.tables.get("Journal").get(uuid).toString().contains(MOMENT));

    JournalActivity view = Robolectric.buildActivity(JournalActivity.class,
        JournalActivity.createIntent(RuntimeEnvironment.getApplication(), uuid, "my moments view")).setup().visible().get();
    AppStart.await(() -> holder(view, JournalAdapter.FooterViewHolder.class) != null);
    assertTrue(holder(view, JournalAdapter.EditableTextViewHolder.class).getBinding().editText.getText()
        .toString().equals(MOMENT));
    AppStart.tap(holder(view, JournalAdapter.FooterViewHolder.class).getBinding().likeToggle);
    String token = account.user.get("encrypted_token").getAsString();
    await(() -> BackendServer.start().<Map<String, Set<String>>>table("journal_likes",
        ConcurrentHashMap::new).getOrDefault(token, Set.of()).contains(uuid));
  }

  /** The first shown row of the given kind in the moment's list. */
  private static <T> T holder(JournalActivity activity, Class<T> kind) {
    RecyclerView list = activity.binding.packList;
    for (int i = 0; i < list.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
      if (kind.isInstance(holder)) return kind.cast(holder);
    }
    return null;
  }
}
