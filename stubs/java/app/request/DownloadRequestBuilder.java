/*
 * Stand-in for PRDownloader's request builder (PRDownloader is not served): what to fetch and
 * where to put it.
 */
package app.request;

public class DownloadRequestBuilder {

    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
