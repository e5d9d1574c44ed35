/*
 * Orders images by case-sensitive file name, so "B.jpg" precedes "a.jpg".
 */
package com.dornetor.tvaddict.data.image

class ImageSorter {
    fun compareImages(image1: Image, image2: Image): Int {
        return image1.fileName.compareTo(image2.fileName)
    }
}
