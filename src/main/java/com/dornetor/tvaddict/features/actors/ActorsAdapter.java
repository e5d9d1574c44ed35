/*
 * RecyclerView adapter showing one row per ActorItem. setActors swaps in a whole list and
 * refreshes every row, onCreateViewHolder inflates actors_item and gives each holder the shared
 * ImageLoader, and onBindViewHolder lets the holder fill the text and images for its position. The
 * list starts empty, so the count is 0 until setActors is called.
 */
package com.dornetor.tvaddict.features.actors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.tvdbv2.actors.ActorItem;
import com.dornetor.tvaddictfree2.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

class ActorsAdapter extends RecyclerView.Adapter<ActorsAdapter.ActorsViewHolder> {
    /**
     * setActors stores the caller's list without copying, and passing null would make getItemCount
     * throw.
     */
    private List<ActorItem> actors = Collections.emptyList();
    private final ImageLoader imageLoader;

    static class ActorsViewHolder extends RecyclerView.ViewHolder {
        private final ImageLoader imageLoader;
        TextView actorName;
        TextView actorRole;
        ImageView actorImageView;
        ImageView actorBlurredImageView;

        ActorsViewHolder(View itemView, ImageLoader imageLoader) {
            super(itemView);
            this.imageLoader = imageLoader;
            ButterKnife.bind(this, itemView);
        }

        void bind(ActorItem actor) {
            actorName.setText(actor.name());
            // The role is formatted through the role string resource before the emptiness check
            // below, so text is set even when the row is then hidden.
            actorRole.setText(this.itemView.getContext().getString(R.string.role, actor.role()));
            // Null or empty values collapse their TextView with GONE; for example, an actor whose
            // role is empty shows only the name.
            actorName.setVisibility(!(actor.name() == null || actor.name().isEmpty()) ? View.VISIBLE : View.GONE);
            actorRole.setVisibility(!(actor.role() == null || actor.role().isEmpty()) ? View.VISIBLE : View.GONE);

            Context context = this.itemView.getContext().getApplicationContext();
            // The URL is the base prefix followed directly by the actor's image path, with nothing
            // inserted between them. The tvaddict.image.url system property, when set, replaces
            // the image_base_url resource, so the base must already end with any separator the
            // path needs.
            final String imagePath = String.format(Locale.getDefault(),"%1$s%2$s",
                    System.getProperty("tvaddict.image.url", context.getResources().getString(R.string.image_base_url)),
                    actor.image());

            // The same path is loaded twice: plain into the blurred background view and with
            // rounded corners into the portrait. Both loads use actor_placeholder, and
            // ic_oscar_statue is the portrait's second drawable argument.
            imageLoader.loadImage(R.drawable.actor_placeholder, imagePath, actorBlurredImageView);
            imageLoader.loadWithEffects(R.drawable.actor_placeholder, R.drawable.ic_oscar_statue,
                    imagePath, actorImageView,
                    Collections.singletonList(ImageLoader.ImageEffect.ROUNDED_CORNERS));
        }
    }

    ActorsAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override public void onBindViewHolder(ActorsViewHolder holder, int position) {
        holder.bind(this.actors.get(position));
    }

    @Override public int getItemCount() {
        return this.actors.size();
    }

    void setActors(List<ActorItem> actors) {
        this.actors = actors;
        // With no diff computed, every visible row is rebound, even when only one actor changed.
        notifyDataSetChanged();
    }

    @Override public ActorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.actors_item, parent, false);
        return new ActorsViewHolder(view, imageLoader);
    }
}
