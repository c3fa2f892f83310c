/*
 * Serializable data holder for one video. All fields are display-ready strings, so the list can
 * travel in an Intent extra.
 */
package app.videolist;

import java.io.Serializable;

public class VideoItem implements Serializable {
    public String id;
    /**
     * Already formatted with its unit, such as "1.46 KB".
     */
    public String size;
    public String dateAdded;
    public String displayName;
    /**
     * Formatted as mm:ss or hh:mm:ss, or empty when the raw value could not be parsed.
     */
    public String duration;
    public String path;
    /**
     * The video's MediaStore content URI, stored as text.
     */
    public String uri;
}
