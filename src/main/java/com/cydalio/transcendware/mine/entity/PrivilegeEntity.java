/*
 * Mutable display item holding an Android Drawable, a title and a description, each with a getter
 * and a setter. It is not Serializable, and its Drawable field ties it to UI code.
 */
package com.cydalio.transcendware.mine.entity;

import android.graphics.drawable.Drawable;

/** 会员权益展示项，由客户端本地构造 */
public class PrivilegeEntity {
    private Drawable imageResouce;
    private String title;
    private String describe;

    public Drawable getImageResouce() { return imageResouce; }
    public void setImageResouce(Drawable imageResouce) { this.imageResouce = imageResouce; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }
}
