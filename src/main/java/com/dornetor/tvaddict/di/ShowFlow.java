/*
 * Turns the first list of series images that the image provider emits for an id into a single
 * ImageInfo, subscribing on subscribeOnClient and delivering on observeOnClient.
 */
package com.dornetor.tvaddict.di;

import com.dornetor.tvaddict.data.image.Image;
import com.dornetor.tvaddict.data.image.ImageProvider;

import java.util.List;

public class ShowFlow {
    private final ImageProvider imageProvider;
    private final io.reactivex.Scheduler observeOnClient;
    private final io.reactivex.Scheduler subscribeOnClient;

    public ShowFlow(ImageProvider imageProvider,
                    io.reactivex.Scheduler observeOnClient,
                    io.reactivex.Scheduler subscribeOnClient) {
        this.imageProvider = imageProvider;
        this.observeOnClient = observeOnClient;
        this.subscribeOnClient = subscribeOnClient;
    }

    public io.reactivex.Single<ImageInfo> loadShow(int id) {
        // Each emitted list is mapped, but firstElement keeps only the first one; if the source
        // completes without emitting, toSingle fails the Single with NoSuchElementException.
        return imageProvider.getSeriesImages(id)
                .map(this::firstOrDefault)
                .map(this::toShow)
                .firstElement()
                .toSingle().subscribeOn(subscribeOnClient)
                .observeOn(observeOnClient);
    }

    private ImageInfo toShow(Image input) {
        ImageInfo.ImageInfoBuilder builder = ImageInfo.builder();
        // The builder rejects a null thumbnail with NullPointerException, which then fails the
        // returned Single.
        builder.setImage(input.getThumbnail());
        builder.setSeriesId(input.getSeriesId());
        return builder.build();
    }

    private Image firstOrDefault(List<Image> input) {
        // An empty list becomes Image.Companion.empty() instead of failing on get(0).
        return input.isEmpty() ? Image.Companion.empty() : input.get(0);
    }
}
