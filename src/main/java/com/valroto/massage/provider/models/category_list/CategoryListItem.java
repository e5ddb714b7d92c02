package com.valroto.massage.provider.models.category_list;

import com.google.gson.annotations.SerializedName;

/**
 * One package category of the provider's service, as listed by get-category-list.
 */
public class CategoryListItem {

    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("category_name")
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
