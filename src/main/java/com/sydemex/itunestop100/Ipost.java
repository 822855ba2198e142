/*
 * Holds one chart entry's title, artwork URL and preview link as plain mutable fields. The title
 * is the "Song - Artist" text that Iadapter splits, and any field never set stays null.
 */
package com.sydemex.itunestop100;

/**
 * One entry of a chart feed, as RSSHandler fills it.
 */
public class Ipost {

	private String title;
	private String thumbnailurl;
	private String previewLink;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumbnailurl() {
		return thumbnailurl;
	}

	public void setThumbnailurl(String thumbnailurl) {
		this.thumbnailurl = thumbnailurl;
	}

	public String getPreviewLink() {
		return previewLink;
	}

	public void setPreviewLink(String previewLink) {
		this.previewLink = previewLink;
	}
}
