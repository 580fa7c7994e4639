/*
 * Plain mutable record holding a content string, an id, a favourite flag and a type number.
 */
package mh.xiaolan.zmsms.model;

public class Holiday {

    public String content;

    public int id;

    public boolean favorite;

    public int type;
}
