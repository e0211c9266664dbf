/*
 * Serializable holder for one app's description, image, name and url strings, kept in public
 * fields that the getters and setters read and write directly. @Keep stops code shrinking from
 * removing or renaming the class.
 */
package lorritix.web_development.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class App_Detail implements Serializable {
    public String app_desc;
    public String app_image;
    public String app_name;
    public String app_url;

    public String getApp_desc() {
        return this.app_desc;
    }

    public String getApp_image() {
        return this.app_image;
    }

    public String getApp_name() {
        return this.app_name;
    }

    public String getApp_url() {
        return this.app_url;
    }

    public void setApp_desc(String desc) {
        this.app_desc = desc;
    }

    public void setApp_image(String image) {
        this.app_image = image;
    }

    public void setApp_name(String name) {
        this.app_name = name;
    }

    public void setApp_url(String url) {
        this.app_url = url;
    }

    /**
     * Fills all four fields in one step. No argument is checked, so any of them may be null.
     */
    @Keep
    public App_Detail(String desc, String image, String name, String url) {
        this.app_desc = desc;
        this.app_image = image;
        this.app_name = name;
        this.app_url = url;
    }

    @Keep
    public App_Detail() {
    }
}
