/*
 * Plain data holder for one media folder, as FolderAdapter displays it.
 */
package app.videolist;

public class FolderItem {

    public String bucketName  ;
    public  String bucketId;
    /**
     * Kept as display text, not a number.
     */
    public String itemCount ;

}
