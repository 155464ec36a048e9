/*
 * Serializable description of one status media file by name, MIME type and date; isSaved is set
 * separately, by neither constructor.
 */
package com.veldevia.meldelio.model;

import java.io.Serializable;

public class StatusContent implements Serializable {
    public String fileName;
    public String mimeType;
    public long date;
    public boolean isSaved;

    public StatusContent(String fileName, String mimeType, long date) {
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.date = date;
    }

    public StatusContent() {
    }
}
