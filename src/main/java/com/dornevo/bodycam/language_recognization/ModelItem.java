/*
 * Immutable description of a downloadable speech model. DownloadModelService.start passes on the
 * name, language and URL; the size is stored as text and is not sent to the service.
 */
package com.dornevo.bodycam.language_recognization;

public class ModelItem {

    private final String name;
    private final String lang;
    private final String size;
    private final String url;

    public ModelItem(String name, String lang, String size, String url) {
        this.name = name;
        this.lang = lang;
        this.size = size;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getLang() {
        return lang;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
