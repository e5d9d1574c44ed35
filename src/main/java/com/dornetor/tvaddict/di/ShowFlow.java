package com.dornetor.tvaddict.di;

import com.dornetor.tvaddict.data.image.Image;
import com.dornetor.tvaddict.data.image.ImageProvider;

import java.util.List;

public class ShowFlow {
    private final ImageProvider imageProvider;
    private final f.a.p observeOnClient;
    private final f.a.p subscribeOnClient;

    public ShowFlow(ImageProvider imageProvider,
                    f.a.p observeOnClient,
                    f.a.p subscribeOnClient) {
        this.imageProvider = imageProvider;
        this.observeOnClient = observeOnClient;
        this.subscribeOnClient = subscribeOnClient;
    }

    public f.a.q<ImageInfo> loadShow(int id) {
        return imageProvider.getSeriesImages(id)
                .g(this::firstOrDefault)
                .g(this::toShow)
                .b()
                .b().b(subscribeOnClient)
                .a(observeOnClient);
    }

    /**
     * setImage throws NullPointerException when the thumbnail is null, so a null thumbnail fails
     * here.
     */
    private ImageInfo toShow(Image input) {
        ImageInfo.ImageInfoBuilder builder = ImageInfo.builder();
        builder.setImage(input.getThumbnail());
        builder.setSeriesId(input.getSeriesId());
        return builder.build();
    }

    /**
     * An empty list yields the placeholder from Image.Companion.empty() instead of failing on
     * get(0). Otherwise only the first image is used.
     */
    private Image firstOrDefault(List<Image> input) {
        return input.isEmpty() ? Image.Companion.empty() : input.get(0);
    }
}
