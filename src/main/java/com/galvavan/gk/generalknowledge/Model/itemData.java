package com.galvavan.gk.generalknowledge.Model;

/**
 * One item of a category list. What abbrevation, extra and description hold depends on the
 * category, as the adapters' dialog labels say.
 */
public class itemData {
    private int no;
    private String name, abbrevation, extra, description;

    public itemData(int no, String name, String abbrevation, String extra, String description) {
        this.no = no;
        this.name = name;
        this.abbrevation = abbrevation;
        this.extra = extra;
        this.description = description;
    }

    public int getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public String getAbbrevation() {
        return abbrevation;
    }

    public String getExtra() {
        return extra;
    }

    public String getDescription() {
        return description;
    }
}
