/*
 * Looks up MainActivity's views by resource id under the source view and stores them in its
 * fields. It wires the toolbar back button and nine drawer entries to the one target.onClick,
 * which tells them apart by view id. Each of those ten clickable views is also kept in a field of
 * its own, so unbind can take its listener off later. Binding has to happen after the activity's
 * layout is set, and unbind can run only once per binding.
 */
package com.valroto.massage.provider.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.custom_view.CustomTabLayout;

/**
 * Binds MainActivity's fields, the toolbar button and the drawer entries; unbind clears them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Holds the toolbar back button so unbind can remove its listener; each view field below does
   * the same for one drawer entry.
   */
  private View view7f090198;

  private View view7f0901b9;

  private View view7f0901be;

  private View view7f0901b7;

  private View view7f0901ba;

  private View view7f0901bc;

  private View view7f0901b5;

  private View view7f0901bb;

  private View view7f0901b6;

  private View view7f0901bd;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the whole window content, so the lookups find the views only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails at bind time, not later as a null field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", CustomTabLayout.class);
    // The back button is both a field and a click target, so it is fetched untyped first, then
    // cast, and that same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onClick'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    view7f090198 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main looper has run
    // after a click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeaderLayout = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvHeaderLayout'", TextView.class);
    target.tvNavVersion = Utils.findRequiredViewAsType(source, R.id.tv_nav_version, "field 'tvNavVersion'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvnavname = Utils.findRequiredViewAsType(source, R.id.tv_nav_name, "field 'tvnavname'", TextView.class);
    target.iv_nav_imageView = Utils.findRequiredViewAsType(source, R.id.iv_nav_imageView, "field 'iv_nav_imageView'", ImageView.class);
    // Change-password is the only drawer entry that is also a field of the activity; the other
    // entries are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.ll_nav_changePassword, "field 'llNavChangePassword' and method 'onClick'");
    target.llNavChangePassword = Utils.castView(view, R.id.ll_nav_changePassword, "field 'llNavChangePassword'", LinearLayout.class);
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_live_chat, "method 'onClick'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_services, "method 'onClick'");
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_earning_orders, "method 'onClick'");
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_logOut, "method 'onClick'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_profile, "method 'onClick'");
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_pref, "method 'onClick'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_document, "method 'onClick'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_service_pck, "method 'onClick'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws here instead of touching
    // views that were already let go.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references; code reading these fields after unbind
    // gets a NullPointerException.
    target.tabLayout = null;
    target.ivToolbarBack = null;
    target.tvHeaderLayout = null;
    target.tvNavVersion = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.tvnavname = null;
    target.iv_nav_imageView = null;
    target.llNavChangePassword = null;

    // Each listener captures the target, so it is removed from its view before the view reference
    // itself is dropped.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
  }
}
