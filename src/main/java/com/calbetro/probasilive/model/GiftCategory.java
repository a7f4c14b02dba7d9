package com.calbetro.probasilive.model;

import unnamed.StringAlias;

/** A gift category of the legacy gift/get_categories.php list: one tab of the gift sheet. */
public class GiftCategory {
    @StringAlias("id")
    private int id;
    @StringAlias("name")
    private String name;

    public int getId() { return id; }
    public String getName() { return name; }
}
