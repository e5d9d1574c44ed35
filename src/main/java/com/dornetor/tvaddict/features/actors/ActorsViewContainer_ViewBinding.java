/*
 * Sets the container's toolbar, actor list and loading indicator from the activity layout by id.
 * Each lookup is required, so a missing view throws during ButterKnife.bind in setupViews, and
 * unbind() clears nothing.
 */
package com.dornetor.tvaddict.features.actors;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class ActorsViewContainer_ViewBinding implements Unbinder {
    public ActorsViewContainer_ViewBinding(ActorsViewContainer target, View view) {
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.actorsRecyclerView = Utils.findRequiredViewAsType(view, R.id.actorsRecyclerView, "field 'actorsRecyclerView'", RecyclerView.class);
        target.loadingImage = Utils.findRequiredView(view, R.id.loadingImage, "field 'loadingImage'");
    }

    @Override
    public void unbind() {
    }
}
