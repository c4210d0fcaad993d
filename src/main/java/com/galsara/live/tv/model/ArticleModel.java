/*
 * Holds one article record that FirestoreRecyclerAdapter maps from documents, which is why it has
 * a public no-argument constructor and getter/setter pairs. Implementing Parcelable lets the
 * record travel in a Bundle or Intent. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them. ArticleAdapter relies on date being epoch milliseconds as a
 * string and thumbUrl being non-null, with an empty value meaning the image is looked up in
 * storage.
 */
package com.galsara.live.tv.model;

import app.session.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ArticleModel implements Parcelable {
    /**
     * Android finds the unparcelling factory through a static field that must be named CREATOR;
     * here it is a shared factory instance typed to this class.
     */
    public static final Creator<ArticleModel> CREATOR = new ParcelCreatorFactory(11);
    /**
     * date is read by ArticleAdapter as a string of epoch milliseconds.
     */
    private String articleId, webLink, newsBody, location, date, profileId;
    private List<String> mediaList;
    /**
     * Compared against AppUtils.sourceTypes entries to choose the row title and whether sharing is
     * shown.
     */
    private String sourceType;
    private String thumbUrl;

    /**
     * Firestore's object mapping needs a public no-argument constructor, and it then fills fields
     * through the setters.
     */
    public ArticleModel() {
    }

    public String getArticleId() {
        return articleId;
    }

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public List<String> getMediaList() {
        return mediaList;
    }

    public String getNewsBody() {
        return newsBody;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMediaList(List<String> mediaList) {
        this.mediaList = mediaList;
    }

    public void setNewsBody(String newsBody) {
        this.newsBody = newsBody;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    /**
     * The read order is six strings, one list, then two strings. It mirrors writeToParcel, and
     * swapping any step would shift values into the wrong fields.
     */
    public ArticleModel(Parcel in) {
        articleId = in.readString();
        webLink = in.readString();
        newsBody = in.readString();
        location = in.readString();
        date = in.readString();
        profileId = in.readString();
        // A list written as null comes back as null, not as an empty list.
        mediaList = in.createStringArrayList();
        sourceType = in.readString();
        thumbUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(articleId);
        dest.writeString(webLink);
        dest.writeString(newsBody);
        dest.writeString(location);
        dest.writeString(date);
        dest.writeString(profileId);
        dest.writeStringList(mediaList);
        dest.writeString(sourceType);
        dest.writeString(thumbUrl);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }


    /**
     * The lists are stored by reference, so later changes to the caller's list show through this
     * object.
     */
    public ArticleModel(String articleId, String webLink, String newsBody, String location,
                        String date, String profileId, List<String> mediaList, String sourceType,
                        String thumbUrl) {
        this.articleId = articleId;
        this.webLink = webLink;
        this.newsBody = newsBody;
        this.location = location;
        this.date = date;
        this.profileId = profileId;
        this.mediaList = mediaList;
        this.sourceType = sourceType;
        this.thumbUrl = thumbUrl;
    }
}
