/*
 * Plain holder for one text layer. It keeps the text, font, colours, shadow and background
 * together with the box the layer takes up. Every field is public and mutable.
 */
package com.evridex.babystorycamera;

/**
 * One text layer of a template frame. fontName "" means the default typeface; bgDrawable "0"
 * means no background drawable.
 */
public class TextInfo {

    // Row id in StickerDatabase, filled when the layer is read back.
    public int id;
    public int frameId;
    public String text;
    public String fontName;
    /**
     * text through bgAlpha match, in order and meaning, the nine values TextStickerView.setValues
     * takes.
     */
    public int textColor;
    public int textAlpha;
    public int shadowColor;
    public int shadowProgress;
    public String bgDrawable;
    public int bgColor;
    public int bgAlpha;
    public float x;
    public float y;
    public float width;
    public float height;
    public float rotation;
    public String type;
    public int order;

    /**
     * id stays 0. The constructor copies the other seventeen values exactly as given, checking
     * neither ranges nor nulls.
     */
    public TextInfo(int frameId, String text, String fontName, int textColor, int textAlpha, int shadowColor,
                    int shadowProgress, String bgDrawable, int bgColor, int bgAlpha, float x, float y,
                    float width, float height, float rotation, String type, int order) {
        this.frameId = frameId;
        this.text = text;
        this.fontName = fontName;
        this.textColor = textColor;
        this.textAlpha = textAlpha;
        this.shadowColor = shadowColor;
        this.shadowProgress = shadowProgress;
        this.bgDrawable = bgDrawable;
        this.bgColor = bgColor;
        this.bgAlpha = bgAlpha;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.type = type;
        this.order = order;
    }
}
