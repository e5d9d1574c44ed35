/*
 * Sets HomeViewContainer's view fields and two click handlers from the activity views in its
 * constructor; each lookup is required, so a missing id or a wrong type throws there.
 * linkGuestAccount is looked up once as a View, cast to Button for the field, and given a listener
 * calling onLinkGuestAccountClick; the log-out button only gets a listener calling onLogOutClick.
 * Both listeners are debounced, so rapid repeated taps trigger one call. unbind does nothing, so
 * the fields and listeners stay set.
 */
package com.dornetor.tvaddict.features.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class HomeViewContainer_ViewBinding implements Unbinder {
  public HomeViewContainer_ViewBinding(HomeViewContainer target, View source) {
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_home_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.containerFrameLayout = Utils.findRequiredViewAsType(source, R.id.view_container_frame, "field 'containerFrameLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_home_drawer_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerRootLayout = Utils.findRequiredView(source, R.id.drawerRootLayout, "field 'drawerRootLayout'");
    View view = Utils.findRequiredView(source, R.id.linkGuestAccount, "field 'linkGuestAccount' and method 'onLinkGuestAccountClick'");
    target.linkGuestAccount = Utils.castView(view, R.id.linkGuestAccount, "field 'linkGuestAccount'", Button.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkGuestAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logOutButton, "method 'onLogOutClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOutClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
