/*
 * Serializable holder for a media item's vid string and integer media type, read-only from
 * outside.
 */
package com.quavonex.edu.questionbank.answer;

import java.io.Serializable;

public class MediaInfo implements Serializable {

    private String vid;
    private int mediaType;

    public String getVid() {
        return vid;
    }

    public int getMediaType() {
        return mediaType;
    }
}
