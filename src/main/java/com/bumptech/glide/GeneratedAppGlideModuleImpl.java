/*
 * The app module Glide loads by name: it hands options and components to NIMGlideModule and makes
 * Glide build GlideRequests, so GlideApp.with() can cast.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import wk.common.imageloader.GlideRequests;
import wk.common.imageloader.NIMGlideModule;

/**
 * Glide creates this class by name with a Context and forwards each setup call to NIMGlideModule.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * All options, components and the manifest setting come from this one module.
     */
    private final NIMGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new NIMGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether Glide also reads modules from the manifest is decided by NIMGlideModule.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Returns an empty set, so no library module is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // This constructor reference fits the factory's build signature, so every request manager
        // Glide makes is a GlideRequests.
        return GlideRequests::new;
    }
}
