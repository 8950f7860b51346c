/*
 * Renders two-part plain-text chat messages as sticker cells for the Atlas message list.
 * isBindable accepts a message, the create methods build a fixed-size StickerWrapperView inside
 * the parent, parseSticker turns the second part's bytes into a StickerInfo icon, and bindSticker
 * hands that info to the holder's view. Cell dimensions are computed once and reused by later
 * holders.
 */
package com.weldetra.android.blurr.chat.ui.message;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.android.blurr.chat.utils.BlurrStickerUtils;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.StickerInfo;
import com.weldetra.android.prime.sticker.StickerWrapperView;
import com.weldetra.android.prime.utils.ResourceUtil;
import com.layer.atlas.messagetypes.AtlasCellFactory;
import com.layer.atlas.provider.ParticipantProvider;
import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Message;

import java.lang.ref.WeakReference;

public class BlurrStickerCellFactory extends AtlasCellFactory<BlurrStickerCellFactory.CellHolder, StickerInfo> {
    private static final int placeHolderLayout = R.layout.stick_place_holder;

    private final WeakReference<Activity> activityRef;
    private final LayerClient layerClient;

    /**
     * Pixel size of every sticker cell; zero means not yet computed, which triggers the dp
     * conversion in createStickerHolder.
     */
    private int cellWidth, cellHeight;

    public BlurrStickerCellFactory(Activity activity, LayerClient layerClient) {
        super(1024 * 1024);
        this.activityRef = new WeakReference<>(activity);
        this.layerClient = layerClient;
    }

    @Override
    public boolean isBindable(Message message) {
        // The size check runs first and short-circuits, so the part lookups only happen when
        // exactly two parts exist.
        return message.getMessageParts().size() == 2 &&
                BlurrStickerUtils.getFirstPart(message).getMimeType().equals("text/plain")
                &&
                BlurrStickerUtils.getSecondPart(message).getMimeType().equals("text/plain");
    }

    @Override
    public CellHolder createCellHolder(ViewGroup viewGroup, boolean me, LayoutInflater layoutInflater) {
        return createStickerHolder(viewGroup, me, layoutInflater);
    }

    public CellHolder createStickerHolder(ViewGroup viewGroup, boolean me, LayoutInflater layoutInflater) {
        StickerWrapperView stickerWrapperView = new StickerWrapperView(viewGroup.getContext(), null);
        // Only stickers from other participants get the add-icon handle; the sender's own stickers
        // keep the view's default.
        if(!me) stickerWrapperView.setHandleDrawable(R.drawable.ic_community_add);
        // Lazily converts 210x120 dp to pixels on first use; if either result were zero, the
        // conversion would simply repeat on the next call.
        if (cellWidth == 0 || cellHeight == 0) {
            ResourceUtil resourceUtil = new ResourceUtil(viewGroup.getContext());

            cellWidth = resourceUtil.dpToPx(210);
            cellHeight = resourceUtil.dpToPx(120);
        }
        // The view is attached to the parent here with the fixed cell size rather than left to the
        // caller.
        viewGroup.addView(stickerWrapperView, new ViewGroup.LayoutParams(cellWidth, cellHeight));

        return new CellHolder(stickerWrapperView);
    }

    @Override
    public StickerInfo parseContent(LayerClient layerClient, ParticipantProvider participantProvider, Message message) {
        return parseSticker(layerClient, participantProvider, message);
    }

    public StickerInfo parseSticker(LayerClient layerClient, ParticipantProvider participantProvider, Message message) {
        // The second message part carries the sticker icon
        String stickerIcon = new String(message.getMessageParts().get(1).getData());
        StickerInfo stickerInfo = new StickerInfo();
        stickerInfo.setIcon(stickerIcon);

        return stickerInfo;
    }

    @Override
    public void bindCellHolder(CellHolder cellHolder, StickerInfo stickerInfo, Message message, CellHolderSpecs cellHolderSpecs) {
        bindSticker(cellHolder, stickerInfo, message, cellHolderSpecs);
    }

    public void bindSticker(CellHolder cellHolder, StickerInfo stickerInfo, Message message, CellHolderSpecs cellHolderSpecs) {
        cellHolder.showSticker(stickerInfo);
    }

    public static class CellHolder extends AtlasCellFactory.CellHolder {
        private StickerWrapperView stickerView;

        public CellHolder(View itemView) {
            // The cast requires a StickerWrapperView; createStickerHolder always passes one, so
            // other views would throw ClassCastException.
            stickerView = (StickerWrapperView)itemView;
        }

        public void showSticker(StickerInfo stickerInfo) {
            stickerView.bindSticker(stickerInfo);
        }
    }
}
