package com.dornetor.tvaddict.features.home.series.injection;

/** A UiSeries for a "My series" tile: its constructor is protected, and nothing in the app builds one. */
public final class Tiles {

    private Tiles() {
    }

    public static UiSeries series(int id, String name, String image, SeriesState state) {
        return new UiSeries(id, 0, true, false, false, image, name, state);
    }
}
