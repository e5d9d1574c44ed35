/*
 * Immutable implementation of Download. The Builder collects every property in nullable wrappers,
 * build rejects any that were left unset, and the private constructor copies the values into final
 * fields. equals, hashCode and toString then cover all ten properties, so two downloads are equal
 * only when every field matches.
 */
package com.dornetor.tvaddict.di.modules;

/** The generated value class and builder of {@link Download}. */
final class AutoValue_Download extends Download {
    /**
     * The constructor is private and only build calls it, and build refuses nulls, so none of
     * these reference fields is ever null. That is why equals can call title.equals and the rest
     * without null checks.
     */
    private final int id;
    private final String title;
    private final Status status;
    private final String path;
    private final String url;
    private final String message;
    private final String fileName;
    private final int sizeBytes;
    private final float progress;
    private final boolean complete;

    private AutoValue_Download(int id, String title, Status status, String path, String url, String message,
                               String fileName, int sizeBytes, float progress, boolean complete) {
        this.id = id;
        this.title = title;
        this.status = status;
        this.path = path;
        this.url = url;
        this.message = message;
        this.fileName = fileName;
        this.sizeBytes = sizeBytes;
        this.progress = progress;
        this.complete = complete;
    }

    @Override public int id() { return id; }
    @Override public String title() { return title; }
    @Override public Status status() { return status; }
    @Override public String path() { return path; }
    @Override public String url() { return url; }
    @Override public String message() { return message; }
    @Override public String fileName() { return fileName; }
    @Override public int sizeBytes() { return sizeBytes; }
    @Override public float progress() { return progress; }
    @Override public boolean isComplete() { return complete; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // This accepts any Download, not only this class, and reads the other side through its
        // accessors.
        if (!(o instanceof Download)) return false;
        Download that = (Download) o;
        // Floats are compared by bit pattern, so a NaN progress equals another NaN, while 0.0 and
        // -0.0 count as different; this matches hashCode, which boxes progress to Float.
        return id == that.id() && title.equals(that.title()) && status.equals(that.status())
                && path.equals(that.path()) && url.equals(that.url()) && message.equals(that.message())
                && fileName.equals(that.fileName()) && sizeBytes == that.sizeBytes()
                && Float.floatToIntBits(progress) == Float.floatToIntBits(that.progress())
                && complete == that.isComplete();
    }

    @Override
    public int hashCode() {
        // Boxes all ten values into an array and folds their hashes in field order, so downloads
        // that are equal by equals always get the same hash.
        return java.util.Arrays.hashCode(new Object[]{id, title, status, path, url, message, fileName,
                sizeBytes, progress, complete});
    }

    @Override
    public String toString() {
        return "Download{id=" + id + ", title=" + title + ", status=" + status + ", path=" + path + ", url=" + url
                + ", message=" + message + ", fileName=" + fileName + ", sizeBytes=" + sizeBytes
                + ", progress=" + progress + ", complete=" + complete + "}";
    }

    static final class Builder extends Download.Builder {
        /**
         * Wrapper types let null mean "not set yet"; a primitive would default to 0 or false, and
         * build could not tell a missing id from an id of 0.
         */
        private Integer id;
        private String title;
        private Status status;
        private String path;
        private String url;
        private String message;
        private String fileName;
        private Integer sizeBytes;
        private Float progress;
        private Boolean complete;

        /**
         * The setters accept anything, including null; every check is left to build.
         */
        @Override public Download.Builder id(int id) { this.id = id; return this; }
        @Override public Download.Builder title(String title) { this.title = title; return this; }
        @Override public Download.Builder status(Status status) { this.status = status; return this; }
        @Override public Download.Builder path(String filePath) { this.path = filePath; return this; }
        @Override public Download.Builder url(String url) { this.url = url; return this; }
        @Override public Download.Builder message(String message) { this.message = message; return this; }
        @Override public Download.Builder fileName(String fileName) { this.fileName = fileName; return this; }
        @Override public Download.Builder sizeBytes(int sizeBytes) { this.sizeBytes = sizeBytes; return this; }
        @Override public Download.Builder progress(float progress) { this.progress = progress; return this; }
        @Override public Download.Builder complete(boolean complete) { this.complete = complete; return this; }

        @Override
        public Download build() {
            // Each unset name is appended with a leading space. For example, a builder given only
            // id and title fails with "Missing required properties: status path url message
            // fileName sizeBytes progress complete".
            String missing = "";
            if (id == null) missing += " id";
            if (title == null) missing += " title";
            if (status == null) missing += " status";
            if (path == null) missing += " path";
            if (url == null) missing += " url";
            if (message == null) missing += " message";
            if (fileName == null) missing += " fileName";
            if (sizeBytes == null) missing += " sizeBytes";
            if (progress == null) missing += " progress";
            if (complete == null) missing += " complete";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the wrapper values here cannot fail, because the checks above have proven
            // each one non-null.
            return new AutoValue_Download(id, title, status, path, url, message, fileName, sizeBytes, progress,
                    complete);
        }
    }
}
