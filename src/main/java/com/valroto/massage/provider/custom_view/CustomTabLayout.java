/*
 * A TabLayout that adds nothing; it has only the constructor used when the view is inflated from
 * XML.
 */
package com.valroto.massage.provider.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Home's order tabs.
 */
public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
