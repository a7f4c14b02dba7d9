package com.calbetro.probasilive.model;

/** One gift category of gift/get_categories.php; the screens read none of its fields. */
public class GiftCategory {
}
