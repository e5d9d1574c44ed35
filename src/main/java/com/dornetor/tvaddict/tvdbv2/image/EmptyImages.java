/*
 * Images with no entries; each call to getData returns a new, empty, modifiable ArrayList.
 */
package com.dornetor.tvaddict.tvdbv2.image;

import java.util.ArrayList;
import java.util.List;

public class EmptyImages extends Images {

    public static Images empty() {
        return new EmptyImages();
    }

    @Override
    public List<Image> getData() {
        return new ArrayList<>(0);
    }
}
