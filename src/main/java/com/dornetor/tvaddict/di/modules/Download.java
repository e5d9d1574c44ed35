/*
 * Describes one download as an abstract value: id, title, status, file path, source url, message,
 * file name, size in bytes, progress and a completion flag. The static helpers createDownloaded,
 * createFailed and create all fill every property through the Builder returned by builder().
 */
package com.dornetor.tvaddict.di.modules;

public abstract class Download {

    /**
     * The three states a download can report.
     */
    public enum Status {
        DOWNLOADING,
        FAILED,
        DOWNLOADED
    }

    public abstract int id();

    public abstract String title();

    public abstract Status status();

    public abstract String path();

    public abstract String url();

    public abstract String message();

    public abstract String fileName();

    public abstract int sizeBytes();

    public abstract float progress();

    public abstract boolean isComplete();

    /**
     * Always sets status DOWNLOADED, whatever the other arguments say; contentLength becomes
     * sizeBytes and filePath becomes path.
     */
    public static Download createDownloaded(int id, String title, String filePath,
                                            String url, String message, String fileName,
                                            int contentLength, float progress, boolean complete) {
        Builder builder = builder();
        builder.id(id);
        builder.title(title);
        builder.status(Status.DOWNLOADED);
        builder.path(filePath);
        builder.url(url);
        builder.message(message);
        builder.fileName(fileName);
        builder.sizeBytes(contentLength);
        builder.progress(progress);
        builder.complete(complete);
        return builder.build();
    }

    /**
     * Fills every other property so the builder receives a value for each: empty strings for path,
     * url, message and file name, zero size and progress, and complete set to false.
     */
    public static Download createFailed(int id, String title) {
        return create(id, title, Status.FAILED, "", "", "", "", 0, 0, false);
    }

    /**
     * progress is an int here and widens to float in the builder, so 50 becomes 50.0;
     * createDownloaded takes a float instead.
     */
    public static Download create(int id, String title, Status status,
                                  String filePath, String url,
                                  String message, String fileName,
                                  int contentLength, int progress,
                                  boolean complete) {
        Builder builder = builder();
        builder.id(id);
        builder.title(title);
        builder.status(status);
        builder.path(filePath);
        builder.url(url);
        builder.message(message);
        builder.fileName(fileName);
        builder.sizeBytes(contentLength);
        builder.progress(progress);
        builder.complete(complete);
        return builder.build();
    }

    public static Builder builder() {
        return new AutoValue_Download.Builder();
    }

    public abstract static class Builder {

        public abstract Builder id(int id);

        public abstract Builder title(String title);

        public abstract Builder status(Status status);

        public abstract Builder path(String filePath);

        public abstract Builder url(String url);

        public abstract Builder message(String message);

        public abstract Builder fileName(String fileName);

        public abstract Builder sizeBytes(int sizeBytes);

        public abstract Builder progress(float progress);

        public abstract Builder complete(boolean complete);

        public abstract Download build();
    }

}
