package com.elvelio.luping.bean;

/**
 * One tool in EditActivity's list: its name and, where it has one, an icon path.
 */
public class EditVideoBean {
    private String name;
    private String icon;

    public EditVideoBean(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }
}
