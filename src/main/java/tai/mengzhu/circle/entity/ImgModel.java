/*
 * Holds one image's path in a public field.
 */
package tai.mengzhu.circle.entity;

public class ImgModel {
    public String path;
}
