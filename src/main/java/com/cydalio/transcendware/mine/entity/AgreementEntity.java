/*
 * Serializable agreement with a name and content text; name has a setter, but content can be
 * filled only by direct field writes.
 */
package com.cydalio.transcendware.mine.entity;

import java.io.Serializable;

public class AgreementEntity implements Serializable {
    private String name;
    private String content;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
}
