/*
 * Maps a category to an int list id: wishlist gives 2, watching and favourites both give 0.
 */
package com.dornetor.tvaddict.di3;

public class SeriesCategoryMapper {

    public static int toListId(RemoteDataSource.SeriesCategory category){
        switch (category){
            case SERIES_WATCHING:
                return 0;
            case SERIES_WISHLIST:
                return 2;
            default:
                return 0;
        }
    }
}
