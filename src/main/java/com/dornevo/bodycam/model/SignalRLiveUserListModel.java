/*
 * Plain holder for one user in a live-user list: id, name, email and image, each with a getter and
 * setter.
 */
package com.dornevo.bodycam.model;

public class SignalRLiveUserListModel {

    private String UserID;
    private String UserName;
    /**
     * The image is typed Object rather than String, so callers must check its type before treating
     * it as text.
     */
    private Object UserImage;
    private String UserEmail;


    public String getUserID()
    {
        return UserID;
    }
    public Object getUserImage()
    {
        return UserImage;
    }
    public String getUserName()
    {
        return UserName;
    }

    public void setUserID(String UserID)
    {
        this.UserID=UserID;
    }
    public void setUserName(String UserName)
    {
        this.UserName=UserName;
    }
    public void setUserImage(Object UserImage) {this.UserImage = UserImage;}

    public String getUserEmail()
    {
        return UserEmail;
    }
    public void setUserEmail(String UserEmail)
    {
        this.UserEmail=UserEmail;
    }


}
