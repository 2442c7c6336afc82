package com.lannora.cup.live.model;

/**
 * One related video as Showing_videos fills it. urlToimage holds the JSON text of the video's "id"
 * object and url its thumbnail.
 */
public class NewsEntityDataModel {

    public String title;
    public String url;
    public String urlToimage;
    public String CountViews;
    public String Likes;
    public String Unlikes;
    public String Comments;
    public String Heart;

    public void Settitle(String title) {
        this.title = title;
    }

    public void Seturl(String url) {
        this.url = url;
    }

    public void SeturlToimage(String urlToimage) {
        this.urlToimage = urlToimage;
    }

    public void SetCountViews(String countViews) {
        CountViews = countViews;
    }

    public void SetLikes(String likes) {
        Likes = likes;
    }

    public void SetUnlikes(String unlikes) {
        Unlikes = unlikes;
    }

    public void SetComments(String comments) {
        Comments = comments;
    }

    public void SetHeart(String heart) {
        Heart = heart;
    }
}
