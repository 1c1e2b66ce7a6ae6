/*
 * Holds one advertisement as it comes from the network, with its author details flattened into
 * plain fields, its media lists and its counters. getAuthor rebuilds a User from those author
 * fields, and getVideo hands back a video already tagged with this advertisement's id.
 */
package com.tortefen.network.model;

import com.tortefen.network.model.media.Video;
import com.tortefen.network.model.user.User;

import java.util.ArrayList;

public class Advertisement {


    /**
     * Id
     */
    @Deprecated
    public String id;

    public String advertisementId;
    public String description;
    /**
     * LinkUrl
     */
    public String landingUrl;
    public boolean sponsored;
    /**
     * 광고 게재 링크 여부
     */
    public boolean linkEnabled;
    public ArrayList<String> pictureIds;
    public ArrayList<com.tortefen.network.model.media.Picture> pictures;
    /**
     * videos
     */
    public ArrayList<Video> videos;
    public String buttonTitle;
    /**
     * 작성자 Nickname
     */
    public String authorNickname;
    /**
     * Author id
     */
    public String authorId;
    /**
     * Author Bio
     */
    public String authorBio;
    public String authorProfilePictureId;
    /**
     * comment count
     */
    public int commentCount;
    /**
     * like count;
     */
    public int likesCount;
    /**
     * whether author is official or not
     */
    public boolean authorIsOfficial;
    /**
     * 등록일시
     */
    public String createdAt;

    /**
     * 게시일시
     */
    public String publishedAt;

    /**
     * "공지" tagging
     */
    public boolean isNotice;

    public User getAuthor() {
        // authorId must hold a decimal integer, since Integer.parseInt throws
        // NumberFormatException on null or non-numeric text; every User field the advertisement
        // does not carry is passed as null.
        return new User(Integer.parseInt(authorId), null, authorBio, null, authorNickname, null, null, null, null, authorProfilePictureId, null, null, null, null, null, null, null, authorIsOfficial, null, null, null, null, null, null, null);
    }

    /**
     * 아이템 수
     */

    public int itemsCount;

    public Video getVideo(int position, String relType){
        // A null videos list, or a position at or past the list size, returns null instead of
        // throwing.
        if(this.videos != null && this.videos.size() > position){
            Video v = this.videos.get(position);
            if(v != null) {
                // The returned Video is the stored element itself, so this tagging also changes
                // the instance kept in videos.
                v.setRelatedContentId(advertisementId);
                v.setRelatedContentType(relType);
            }
            return v;
        }
        return null;
    }
    public boolean haveVideos() {
        return videos != null && videos.size() > 0;
    }

}
