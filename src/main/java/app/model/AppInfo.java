package app.model;

/**
 * One app offered on the exit screen: its name, package and icon address.
 */
public class AppInfo {

    /** How many AppInfo objects were made. */
    public static int count;

    public String name;
    public String packageName;
    public String iconUrl;

    public AppInfo() {
        // Counts every construction, including objects that are later discarded.
        count++;
    }
}
