/*
 * Holds a GIF's display number and its asset file name without extension.
 */
package app.common;

public class GifItem {
    public int number;
    public String fileName;

    public GifItem(Integer number, String fileName) {
        this.number = number;
        this.fileName = fileName;
    }

    public GifItem() {
    }
}
