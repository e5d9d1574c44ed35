/*
 * Binds HomeAdapterViewHolder.itemTextView to the home_recycler_item_text TextView in the row
 * view; a missing or differently typed view throws at construction, and unbind does nothing.
 */
package com.dornetor.tvaddict.features.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class HomeDrawerRecyclerAdapter$HomeAdapterViewHolder_ViewBinding implements Unbinder {
  public HomeDrawerRecyclerAdapter$HomeAdapterViewHolder_ViewBinding(
      HomeDrawerRecyclerAdapter.HomeAdapterViewHolder target, View source) {
    target.itemTextView = Utils.findRequiredViewAsType(source, R.id.home_recycler_item_text, "field 'itemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
