/*
 * Stores templates in SQLite through one process-wide helper: a frames table plus stickers and
 * texts tables whose rows point to a frame through its id. A frame is written with insertFrame,
 * and the id it returns is the frame_id that the later insertSticker and insertText calls must
 * carry. Reading runs the other way: getFrames gives each FrameItem its id, and getStickers and
 * getTexts fetch one id's layers sorted by item_order. Each insert copies one object's fields into
 * ContentValues under the same column names that onCreate and the matching reader use.
 */
package com.evridex.babystorycamera;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the template frames with their sticker and text layers. Sticker and text rows carry the
 * id of the frame they belong to in frame_id.
 */
public class StickerDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "stickers.db";
    /**
     * Raising this number makes onUpgrade run on the next open, which drops all three tables and
     * every saved row.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_FRAMES = "frames";
    private static final String TABLE_STICKERS = "stickers";
    private static final String TABLE_TEXTS = "texts";

    /**
     * The primary key in all three tables; the layer tables point back to a frame through
     * frame_id.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_FRAME_ID = "frame_id";
    private static final String KEY_IMAGE_NAME = "image_name";
    private static final String KEY_THUMB_NAME = "thumb_name";
    private static final String KEY_TYPE = "type";
    /**
     * x, y, width, height, rotation and type are shared names: the same constants serve both the
     * stickers table and the texts table.
     */
    private static final String KEY_X = "x";
    private static final String KEY_Y = "y";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_ROTATION = "rotation";
    /**
     * Only the stickers table has this column.
     */
    private static final String KEY_Y_ROTATION = "y_rotation";
    private static final String KEY_NAME = "name";
    // "order" is an SQL keyword, so the column has another name.
    private static final String KEY_ORDER = "item_order";
    private static final String KEY_COLOR = "color";
    private static final String KEY_ALPHA = "alpha";
    private static final String KEY_TEXT = "text";
    private static final String KEY_FONT_NAME = "font_name";
    private static final String KEY_TEXT_COLOR = "text_color";
    private static final String KEY_TEXT_ALPHA = "text_alpha";
    private static final String KEY_SHADOW_COLOR = "shadow_color";
    private static final String KEY_SHADOW_PROGRESS = "shadow_progress";
    private static final String KEY_BG_DRAWABLE = "bg_drawable";
    private static final String KEY_BG_COLOR = "bg_color";
    private static final String KEY_BG_ALPHA = "bg_alpha";

    /**
     * Set by the first getInstance call and kept for the life of the process.
     */
    private static StickerDatabase instance;

    /**
     * One helper per process. It keeps the application context, so no activity is held.
     */
    public static synchronized StickerDatabase getInstance(Context context) {
        // The method is synchronized on the class, so two first calls from different threads still
        // create only one helper.
        if (instance == null) {
            instance = new StickerDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private StickerDatabase(Context context) {
        // Nothing is opened here: the file is created, and onCreate runs, on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT makes ids only grow and never reuses a deleted row's id, which is why
        // sorting by id gives insertion order.
        db.execSQL("CREATE TABLE " + TABLE_FRAMES + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_IMAGE_NAME + " TEXT, "
                + KEY_THUMB_NAME + " TEXT, "
                + KEY_TYPE + " TEXT)");
        // frame_id is a plain INTEGER with no foreign-key clause, so SQLite does not check that
        // the frame exists.
        db.execSQL("CREATE TABLE " + TABLE_STICKERS + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_FRAME_ID + " INTEGER, "
                + KEY_X + " REAL, "
                + KEY_Y + " REAL, "
                + KEY_WIDTH + " REAL, "
                + KEY_HEIGHT + " REAL, "
                + KEY_ROTATION + " REAL, "
                + KEY_Y_ROTATION + " REAL, "
                + KEY_NAME + " TEXT, "
                + KEY_TYPE + " TEXT, "
                + KEY_ORDER + " INTEGER, "
                + KEY_COLOR + " INTEGER, "
                + KEY_ALPHA + " INTEGER)");
        // The texts table has no y_rotation column, so a text row stores a single rotation.
        db.execSQL("CREATE TABLE " + TABLE_TEXTS + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_FRAME_ID + " INTEGER, "
                + KEY_TEXT + " TEXT, "
                + KEY_FONT_NAME + " TEXT, "
                + KEY_TEXT_COLOR + " INTEGER, "
                + KEY_TEXT_ALPHA + " INTEGER, "
                + KEY_SHADOW_COLOR + " INTEGER, "
                + KEY_SHADOW_PROGRESS + " INTEGER, "
                + KEY_BG_DRAWABLE + " TEXT, "
                + KEY_BG_COLOR + " INTEGER, "
                + KEY_BG_ALPHA + " INTEGER, "
                + KEY_X + " REAL, "
                + KEY_Y + " REAL, "
                + KEY_WIDTH + " REAL, "
                + KEY_HEIGHT + " REAL, "
                + KEY_ROTATION + " REAL, "
                + KEY_TYPE + " TEXT, "
                + KEY_ORDER + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version change wipes all the data; nothing is migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FRAMES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STICKERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEXTS);
        // Reuses onCreate so upgraded and fresh databases have the same schema.
        onCreate(db);
    }

    /**
     * Returns the new row id, or -1 if the insert failed. The seed tags the rows that follow
     * with it.
     */
    public long insertFrame(FrameItem frame) {
        ContentValues values = new ContentValues();
        values.put(KEY_IMAGE_NAME, frame.imageName);
        values.put(KEY_THUMB_NAME, frame.thumbName);
        values.put(KEY_TYPE, frame.type);
        // SQLiteDatabase.insert returns -1 instead of throwing when the row can't be written.
        return getWritableDatabase().insert(TABLE_FRAMES, null, values);
    }

    public long insertSticker(StickerInfo sticker) {
        ContentValues values = new ContentValues();
        // Must be an id returned by insertFrame, because getStickers finds rows only by an exact
        // frame_id match.
        values.put(KEY_FRAME_ID, sticker.frameId);
        values.put(KEY_X, sticker.x);
        values.put(KEY_Y, sticker.y);
        values.put(KEY_WIDTH, sticker.width);
        values.put(KEY_HEIGHT, sticker.height);
        values.put(KEY_ROTATION, sticker.rotation);
        values.put(KEY_Y_ROTATION, sticker.yRotation);
        values.put(KEY_NAME, sticker.name);
        values.put(KEY_TYPE, sticker.type);
        values.put(KEY_ORDER, sticker.order);
        values.put(KEY_COLOR, sticker.color);
        values.put(KEY_ALPHA, sticker.alpha);
        return getWritableDatabase().insert(TABLE_STICKERS, null, values);
    }

    public long insertText(TextInfo text) {
        ContentValues values = new ContentValues();
        // The same frame id as that frame's sticker rows, so getTexts and getStickers return the
        // layers of one frame together.
        values.put(KEY_FRAME_ID, text.frameId);
        values.put(KEY_TEXT, text.text);
        values.put(KEY_FONT_NAME, text.fontName);
        values.put(KEY_TEXT_COLOR, text.textColor);
        values.put(KEY_TEXT_ALPHA, text.textAlpha);
        values.put(KEY_SHADOW_COLOR, text.shadowColor);
        values.put(KEY_SHADOW_PROGRESS, text.shadowProgress);
        values.put(KEY_BG_DRAWABLE, text.bgDrawable);
        values.put(KEY_BG_COLOR, text.bgColor);
        values.put(KEY_BG_ALPHA, text.bgAlpha);
        values.put(KEY_X, text.x);
        values.put(KEY_Y, text.y);
        values.put(KEY_WIDTH, text.width);
        values.put(KEY_HEIGHT, text.height);
        values.put(KEY_ROTATION, text.rotation);
        values.put(KEY_TYPE, text.type);
        values.put(KEY_ORDER, text.order);
        // The helper opens the writable database once and hands back the same one on later calls.
        return getWritableDatabase().insert(TABLE_TEXTS, null, values);
    }

    /**
     * All frames in the order they were inserted.
     */
    public List<FrameItem> getFrames() {
        List<FrameItem> frames = new ArrayList<FrameItem>();
        // Sorted by id, which with AUTOINCREMENT means insertion order.
        Cursor cursor = getReadableDatabase().query(TABLE_FRAMES, null, null, null, null, null, KEY_ID);
        try {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
                // so a table without one of these columns fails here instead of reading the wrong
                // column.
                FrameItem frame = new FrameItem(
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_IMAGE_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_THUMB_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)));
                frame.id = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID));
                frames.add(frame);
            }
        } finally {
            // Closed in finally, so an exception while building a row does not leave the cursor
            // open.
            cursor.close();
        }
        return frames;
    }

    /**
     * The sticker rows of one frame, by order and then by id.
     */
    public List<StickerInfo> getStickers(int frameId) {
        List<StickerInfo> stickers = new ArrayList<StickerInfo>();
        // Selection arguments are strings; SQLite turns "3" into 3 for the comparison with the
        // INTEGER column. Ties in item_order fall back to id, so rows (order 1, id 9), (order 1,
        // id 7) and (order 0, id 12) come back as 12, 7, 9.
        Cursor cursor = getReadableDatabase().query(TABLE_STICKERS, null, KEY_FRAME_ID + " = ?",
                new String[]{String.valueOf(frameId)}, null, null, KEY_ORDER + ", " + KEY_ID);
        try {
            while (cursor.moveToNext()) {
                // Values are passed by position, so their order must match StickerInfo's
                // constructor; swapping two columns of the same type, such as x and y, would still
                // compile.
                StickerInfo sticker = new StickerInfo(
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_FRAME_ID)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_X)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_Y)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_WIDTH)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_HEIGHT)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_ROTATION)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_Y_ROTATION)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ORDER)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_COLOR)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ALPHA)));
                // id is not a constructor argument, so it is set afterwards; it is the sticker
                // row's own id, not its frame's.
                sticker.id = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID));
                stickers.add(sticker);
            }
        } finally {
            cursor.close();
        }
        return stickers;
    }

    /**
     * The text rows of one frame, by order and then by id.
     */
    public List<TextInfo> getTexts(int frameId) {
        List<TextInfo> texts = new ArrayList<TextInfo>();
        // Uses the same filter and order as getStickers: frame_id match, then item_order, then id.
        Cursor cursor = getReadableDatabase().query(TABLE_TEXTS, null, KEY_FRAME_ID + " = ?",
                new String[]{String.valueOf(frameId)}, null, null, KEY_ORDER + ", " + KEY_ID);
        try {
            while (cursor.moveToNext()) {
                // The positional rule of getStickers applies here too; with eight int columns in
                // this list, colours next to alphas, a swapped pair would compile and only show as
                // wrong colours.
                TextInfo text = new TextInfo(
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_FRAME_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEXT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_FONT_NAME)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_TEXT_COLOR)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_TEXT_ALPHA)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SHADOW_COLOR)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SHADOW_PROGRESS)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_BG_DRAWABLE)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BG_COLOR)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BG_ALPHA)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_X)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_Y)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_WIDTH)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_HEIGHT)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_ROTATION)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ORDER)));
                text.id = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID));
                texts.add(text);
            }
        } finally {
            cursor.close();
        }
        return texts;
    }
}
