/* A small stand-in for the Umeng share/sign-in library, written for this app: no platform is contacted. */
package com.umeng.socialize.media;

/** A web page to share: url, title, description and a cover image. */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
