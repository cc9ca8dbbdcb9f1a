/*
 * Holds one frame row as StickerDatabase writes it in insertFrame and builds it back in getFrames.
 */
package com.evridex.babystorycamera;

/**
 * One built-in template: its picture and thumbnail drawable names and its kind ("DEFAULT").
 */
public class FrameItem {

    // Row id in StickerDatabase, filled when the frame is read back.
    public int id;
    public String imageName;
    public String thumbName;
    public String type;

    public FrameItem(String imageName, String thumbName, String type) {
        this.imageName = imageName;
        this.thumbName = thumbName;
        this.type = type;
    }
}
