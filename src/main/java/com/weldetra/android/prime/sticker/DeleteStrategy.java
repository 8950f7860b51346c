/*
 * Sticker handle behaviour for deleting a sticker. Selecting the sticker shows the delete drawable
 * on its handle, and deselecting clears it with 0. Performing the action opens a popup menu
 * anchored at the sticker view's anchor, where choosing an item removes the sticker.
 */
package com.weldetra.android.prime.sticker;

import androidx.appcompat.widget.PopupMenu;
import android.view.MenuItem;

import com.weldetra.android.prime.R;

public class DeleteStrategy extends StickerStrategy {
  private PopupMenu popupMenu;

  public DeleteStrategy(StickerWrapperView stickerView) {
    super(stickerView);
  }

  @Override
  public void onDetach() {
    // no op
  }

  @Override
  public void onSelected() {
    if (getStickerView() != null) {
      getStickerView().setHandleDrawable(R.drawable.sticker_delete);
    }
  }

  @Override
  public void onDeselected() {
    if (getStickerView() != null) {
      getStickerView().setHandleDrawable(0);;
    }
  }

  @Override
  public void performAction() {
    // Without a view or a sticker, performing the action does nothing.
    if (getStickerView() != null && getStickerView().sticker != null) {
      // The popup is built lazily on first use and reused on later calls.
      if (popupMenu == null) {
        popupMenu = new PopupMenu(getStickerView().getContext(), getStickerView().getAnchor());
        popupMenu.getMenuInflater().inflate(R.menu.sticker_action, popupMenu.getMenu());
        popupMenu
            .setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
              @Override
              public boolean onMenuItemClick(MenuItem item) {
                // The clicked item is not checked, so every item in the menu removes the sticker.
                getStickerView().removeSticker();

                return true;
              }
            });
      }

      popupMenu.show();
    }
  }
}
