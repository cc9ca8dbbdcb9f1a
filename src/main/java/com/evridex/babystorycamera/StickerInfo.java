/*
 * Plain holder for one picture layer. The constructor copies every value except id, and all fields
 * are public and mutable, so callers read and change them directly with no checks.
 */
package com.evridex.babystorycamera;

/**
 * One picture layer of a template frame. name is a drawable name; type is "SHAPE" (a holder
 * that shows the photo inside the shape) or "STICKER". color is 0 for none, else a tint, and
 * alpha runs from 0 to 100.
 */
public class StickerInfo {

    // Row id in StickerDatabase, filled when the layer is read back.
    public int id;
    public int frameId;
    public float x;
    public float y;
    public float width;
    public float height;
    public float rotation;
    public float yRotation;
    public String name;
    public String type;
    public int order;
    public int color;
    public int alpha;

    /**
     * id is left at its default 0 here. Only the twelve other fields are set, taken in the order
     * of the parameters, with no range or null checks.
     */
    public StickerInfo(int frameId, float x, float y, float width, float height, float rotation, float yRotation,
                       String name, String type, int order, int color, int alpha) {
        this.frameId = frameId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.yRotation = yRotation;
        this.name = name;
        this.type = type;
        this.order = order;
        this.color = color;
        this.alpha = alpha;
    }
}
