/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

/**
 * Getters and setters for all three fields; select has a setter so code can mark which entry is
 * chosen.
 */
public class CountryBean {

    private String name;
    /**
     * select defaults to false.
     */
    private boolean select;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
