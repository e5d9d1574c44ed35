package com.dornetor.tvaddict.api.imageloader;

import com.bumptech.glide.module.AppGlideModule;

/**
 * App-specific Glide module for extending lib components.
 */
public class TVAddictGlideModule extends AppGlideModule {
}
