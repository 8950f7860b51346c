package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.journal.JournalActivity;
import com.weldetra.android.eve.ui.journal.JournalAdapter;
import com.weldetra.android.eve.ui.journal.JournalEditText;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;
import server.CoreRoutes;

/**
 * On the moments page, the squad header's "add a best friend" asks the guest to sign up
 * first; once she has, its button adds a moment: written and posted, it reaches the server, and back
 * on the page it shows under "Today"; a tap opens it, and it can be liked there.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentFragmentTest {
  static final String MOMENT = "Cramps but a good day 🌸 a long walk, then tea and a book for the whole evening";

  static final String MOMENTS = "{\"gem_id\":20,\"type\":20,\"gem_name\":\"My moments\"}";

  @Test public void postedMomentShowsUnderTodayAndCanBeLiked() {
    AppStart.server();
    AppStart.getStarted(MOMENTS);
    RecyclerView guests = fragment(pager().get(), MomentFragment.class).binding.recyclerView;
    AppStart.tap(GemsStart.scrollTo(guests, () -> GemsStart.text(guests, guests.getContext().getString(R.string.add_best_friend))));
    assertEquals(NewSignUpActivity.class.getName(), AppStart.next().getComponent().getClassName());

    String token = AppStart.logInAnn();
    ActivityController<GemsContainerActivity> controller = pager();
    MomentFragment page = fragment(controller.get(), MomentFragment.class);
    RecyclerView list = page.binding.recyclerView;
    AppStart.tap(AppStart.withWords(page.requireView(), controller.get().getString(R.string.moment_add)));
    JournalActivity compose = Robolectric.buildActivity(JournalActivity.class, AppStart.next()).setup().visible().get();
    AppStart.await(() -> holder(compose, JournalAdapter.EditableTextViewHolder.class) != null);
    JournalEditText text = holder(compose, JournalAdapter.EditableTextViewHolder.class).getBinding().editText;
    AppStart.tap(text);
    text.setText(MOMENT);
    AppStart.tapMenuItem(compose, R.id.action_post); // "Post" on the toolbar
    AppStart.runRequestedSync();
    assertTrue(compose.isFinishing());
    CoreRoutes.Account account = CoreRoutes.byToken(BackendServer.start(), token);
    String uuid = account.tables.get("Journal").keySet().iterator().next();
    assertTrue(account.tables.get("Journal").get(uuid).toString().contains(MOMENT));

    controller.pause().resume();
    GemsStart.scrollTo(list, () -> GemsStart.text(list, controller.get().getString(R.string.home_today)));
    AppStart.tap(GemsStart.scrollTo(list, () -> GemsStart.text(list, MOMENT)));
    JournalActivity view = Robolectric.buildActivity(JournalActivity.class, AppStart.next()).setup().visible().get();
    // Until the moment loads, the list holds only its header and footer.
    AppStart.await(() -> holder(view, JournalAdapter.FooterViewHolder.class) != null
        && holder(view, JournalAdapter.EditableTextViewHolder.class) != null);
    assertEquals(MOMENT, holder(view, JournalAdapter.EditableTextViewHolder.class).getBinding().editText.getText().toString());
    AppStart.tap(holder(view, JournalAdapter.FooterViewHolder.class).getBinding().likeToggle);
    AppStart.await(() -> BackendServer.start().<Map<String, Set<String>>>table("journal_likes",
        ConcurrentHashMap::new).getOrDefault(token, Set.of()).contains(uuid));
  }

  /** The moments page, in the gems pager. */
  private static ActivityController<GemsContainerActivity> pager() {
    return Robolectric.buildActivity(GemsContainerActivity.class, GemsContainerActivity.Companion.createIntent(
        RuntimeEnvironment.getApplication(), GemsStart.gem(MOMENTS), new int[] {0, 0}, true)).setup();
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
