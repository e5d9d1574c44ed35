/*
 * Fills an ActorsViewHolder's four view fields from its item layout by id. Each lookup is required
 * and typed, so a missing view, or one of the wrong class, throws while the holder is built.
 * ButterKnife.bind in the holder's constructor triggers this, and unbind() releases nothing.
 */
package com.dornetor.tvaddict.features.actors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class ActorsAdapter$ActorsViewHolder_ViewBinding implements Unbinder {
    public ActorsAdapter$ActorsViewHolder_ViewBinding(ActorsAdapter.ActorsViewHolder target, View view) {
        target.actorName = Utils.findRequiredViewAsType(view, R.id.actorName, "field 'actorName'", TextView.class);
        target.actorRole = Utils.findRequiredViewAsType(view, R.id.actorRole, "field 'actorRole'", TextView.class);
        target.actorImageView = Utils.findRequiredViewAsType(view, R.id.actorImageView, "field 'actorImageView'", ImageView.class);
        target.actorBlurredImageView = Utils.findRequiredViewAsType(view, R.id.actorBlurredImageView, "field 'actorBlurredImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
