/*
 * Feed model that adds recommended news, folders, ads, a featured list and a slot pattern to the
 * base feed. It copies per-id reaction and comment-preview data onto each recommended news item
 * after calling the superclass version. getStyleIds joins card ids and then news ids only once and
 * keeps the result in mStyleIds, so later changes to data or recommendedNews are not reflected.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.rest.model.batch.CommentPreview;

import java.util.ArrayList;

public class StyleFeed extends BaseFeedData {

	public ArrayList<RecommendedNews> recommendedNews;
    public ArrayList<Folder> folders;

    FeaturedContentList mFeaturedContentList;

    public ArrayList<Advertisement> advertisements;
    public AdvertisementFlickable advertisementsFlickable;

    @Override
    public void addReaction(StyleReaction reaction) {
        super.addReaction(reaction);

        // Both a null and an empty list skip the loop, so an absent news block is harmless.
        if ( recommendedNews != null && recommendedNews.size() > 0) {
            for (RecommendedNews s : recommendedNews) {
                s.setFlagged(reaction.getFlagged(s.id));
                s.setLiked(reaction.getLiked(s.id));
                // Ids missing from the reaction give false for flagged and liked, and zero for the
                // count.
                Integer count = reaction.myCommentsCount != null ? reaction.myCommentsCount.get(s.id) : null;
                s.setMyCommentsCount(count != null ? count : 0);
            }
        }
    }

    @Override
    public void addPreviewComment(CommentPreview previewComment, int maxPreviewLength) {
        super.addPreviewComment(previewComment, maxPreviewLength);

        if ( recommendedNews != null && recommendedNews.size() > 0) {
            for (RecommendedNews s : recommendedNews) {
                s.setCommentPreview(previewComment.get(s.id));
            }
        }
    }

    public FeaturedContentList getFeaturedContentList() {
        return mFeaturedContentList;
    }

    public void setFeaturedContentList(FeaturedContentList featuredContentList) {
        this.mFeaturedContentList = featuredContentList;
    }

    @Override
    public String getStyleIds() {
        // Built only on the first call, and null entries are skipped. data must be non-null here,
        // while recommendedNews is checked. For example, cards a and b with news c are joined in
        // the order a, b, c.
        if (mStyleIds == null) {

            ArrayList<String> idList = new ArrayList<String>();

            for (StyleCard card : data) {
                if (card != null) {
                    idList.add(card.id);
                }
            }

            if ( recommendedNews != null) {
                for (RecommendedNews news : recommendedNews) {
                    if (news != null) {
                        idList.add(news.id);
                    }
                }
            }

            mStyleIds = ListJoiner.join(idList);
        }
        return mStyleIds;
    }

    public SlotPattern slots;
}
