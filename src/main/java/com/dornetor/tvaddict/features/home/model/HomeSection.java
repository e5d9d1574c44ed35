/*
 * Pairs one SectionType with a display title; both are set only in the constructor and no setter
 * exists, so a section never changes once built.
 */
package com.dornetor.tvaddict.features.home.model;

public class HomeSection {

    private SectionType type;

    public enum SectionType {
        SERIES, TO_WATCH, UPCOMING_EPISODES, AIRED_EPISODES_TODAY, ANTICIPATED_SHOWS,
        TRENDING_SHOWS, POPULAR_SHOWS
    }

    private String title;

    public HomeSection(SectionType type, String title) {
        this.type = type;
        this.title = title;
    }

    public SectionType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
