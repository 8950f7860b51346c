/*
 * Maps Insight objects to and from rows of the Insight table for DBFlow's ModelAdapter base class.
 * It supplies the table schema, the eighteen-column insert text with its matching statement
 * binder, a ContentValues binder that uses the same column names, and a cursor reader that fills a
 * model made by newInstance(). Rows are keyed and cached by the long id column. getCachingId() and
 * getCachingIdFromCursorIndex() must give equal values for the same row, and
 * getPrimaryModelWhere() and exists() match on that id alone. Null strings become SQL NULL, and
 * the liked flag passes through DBFlow's Boolean type converter in both directions.
 */
package com.weldetra.android.eve.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final  class Insight$Adapter extends ModelAdapter<Insight> {


    /**
     * Reads the id column as a long, which is boxed to Long. It must equal what getCachingId()
     * returns for the same model, or a cache lookup made from a cursor row will not find the
     * cached object.
     */
    @Override
    public final Object getCachingIdFromCursorIndex(Cursor cursor, int columnIndex) {
        return cursor.getLong(columnIndex);
    }
    @Override
    public  Class<Insight> getModelClass() {
        return Insight.class;
    }
    /**
     * Template form that leaves a `?` placeholder for the id, to be filled when the query is
     * bound. The overload below puts the given model's own id in its place.
     */
    @Override
    public  ConditionQueryBuilder<Insight> getPrimaryModelWhere() {
        return new ConditionQueryBuilder<Insight>(getModelClass(), Condition.column("id").is("?"));
    }
    @Override
    public  String getTableName() {
        return "Insight";
    }
    @Override
    public boolean cachingEnabled() {
        return true;
    }
    @Override
    public  String getCachingColumnName() {
        return "id";
    }
    /**
     * Uses the same value as the id primary key column, so two models with equal ids share one
     * cache entry.
     */
    @Override
    public final Object getCachingId(Insight model) {
        return model.getId();
    }
    @Override
    public  ConditionQueryBuilder<Insight> getPrimaryModelWhere(Insight model) {
        return new ConditionQueryBuilder<Insight>(getModelClass(), Condition.column("id").is(model.getId()));
    }
    /**
     * Runs a SELECT on the Insight table filtered by id equal to model.getId() and reports whether
     * any row comes back. No other column is compared, so a row with the same id but different
     * content still counts as existing.
     */
    @Override
    public boolean exists(Insight model) {
        return new Select().from(Insight.class).where(getPrimaryModelWhere(model)).hasData();
    }
    @Override
    public  String getCreationQuery() {
        // Column order here must match the insert text and the bind indexes 1 to 18 used in
        // bindToStatement().
        // `IF NOT EXISTS` leaves an existing table untouched, so a new column added here never
        // reaches a table that already exists.
        return "CREATE TABLE IF NOT EXISTS `Insight`(`id` INTEGER, `type` INTEGER, `title` TEXT, `share_count` INTEGER, `body` TEXT, `source` TEXT, `liked` INTEGER, `premium` INTEGER, `like_count` INTEGER, `page_url` TEXT, `time_created` INTEGER, `link` TEXT, `date` TEXT, `html_body` TEXT, `is_lock` INTEGER, `lock_image_url` TEXT, `icon` TEXT, `icon_url` TEXT, PRIMARY KEY(`id`));";
    }
    /**
     * Puts all eighteen columns under their lower-case table names. Primitive fields are always
     * written. Each String getter that returns null becomes an explicit SQL NULL rather than an
     * omitted key, so an update built from these values clears that column.
     */
    @Override
    public  void bindToContentValues(ContentValues values, Insight model) {
        values.put("id", model.getId());
        values.put("type", model.getType());
        if (model.getTitle() != null) {
            values.put("title", model.getTitle());
        } else {
            values.putNull("title");
        }
        values.put("share_count", model.getShareCount());
        if (model.getBody() != null) {
            values.put("body", model.getBody());
        } else {
            values.putNull("body");
        }
        if (model.getSource() != null) {
            values.put("source", model.getSource());
        } else {
            values.putNull("source");
        }
        // getLiked() returns a primitive boolean, which is autoboxed to Boolean for the converter.
        // The result is cast to Integer, so the registered Boolean converter must return an
        // Integer or null, or this line throws ClassCastException.
        Object refliked = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getLiked());
        if (refliked != null) {
            values.put("liked", (Integer) refliked);
        } else {
            values.putNull("liked");
        }
        // premium and is_lock are stored as raw ints, so values other than 0 and 1 survive a round
        // trip unchanged; only Insight's isPremium() and isLocked() reduce them to booleans.
        values.put("premium", model.getPremium());
        // The model field is likeCnt, but the column and the JSON key are both like_count.
        values.put("like_count", model.getLikeCnt());
        if (model.getPageUrl() != null) {
            values.put("page_url", model.getPageUrl());
        } else {
            values.putNull("page_url");
        }
        values.put("time_created", model.getTimeCreated());
        if (model.getLink() != null) {
            values.put("link", model.getLink());
        } else {
            values.putNull("link");
        }
        if (model.getDate() != null) {
            values.put("date", model.getDate());
        } else {
            values.putNull("date");
        }
        if (model.getHtmlBody() != null) {
            values.put("html_body", model.getHtmlBody());
        } else {
            values.putNull("html_body");
        }
        values.put("is_lock", model.getIsLock());
        if (model.getLockImageUrl() != null) {
            values.put("lock_image_url", model.getLockImageUrl());
        } else {
            values.putNull("lock_image_url");
        }
        // getIcon() substitutes the type as text when the icon field is null, so this null branch
        // is never reached through it. With icon unset and type 3, the row stores "3" in the icon
        // column.
        if (model.getIcon() != null) {
            values.put("icon", model.getIcon());
        } else {
            values.putNull("icon");
        }
        if (model.getIconUrl() != null) {
            values.put("icon_url", model.getIconUrl());
        } else {
            values.putNull("icon_url");
        }
    }
    @Override
    public  void bindToStatement(SQLiteStatement statement, Insight model) {
        // Index k binds the k-th `?` in the insert text from getInsertStatementQuery(). Moving any
        // column means renumbering every bind that follows it.
        statement.bindLong(1, model.getId());
        statement.bindLong(2, model.getType());
        if (model.getTitle() != null) {
            statement.bindString(3, model.getTitle());
        } else {
            statement.bindNull(3);
        }
        statement.bindLong(4, model.getShareCount());
        if (model.getBody() != null) {
            statement.bindString(5, model.getBody());
        } else {
            statement.bindNull(5);
        }
        if (model.getSource() != null) {
            statement.bindString(6, model.getSource());
        } else {
            statement.bindNull(6);
        }
        // Same Boolean conversion as in bindToContentValues(); the cast to Integer holds the same
        // rule.
        Object refliked = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getLiked());
        if (refliked != null) {
            statement.bindLong(7, (Integer)refliked);
        } else {
            statement.bindNull(7);
        }
        statement.bindLong(8, model.getPremium());
        statement.bindLong(9, model.getLikeCnt());
        if (model.getPageUrl() != null) {
            statement.bindString(10, model.getPageUrl());
        } else {
            statement.bindNull(10);
        }
        statement.bindLong(11, model.getTimeCreated());
        if (model.getLink() != null) {
            statement.bindString(12, model.getLink());
        } else {
            statement.bindNull(12);
        }
        if (model.getDate() != null) {
            statement.bindString(13, model.getDate());
        } else {
            statement.bindNull(13);
        }
        if (model.getHtmlBody() != null) {
            statement.bindString(14, model.getHtmlBody());
        } else {
            statement.bindNull(14);
        }
        statement.bindLong(15, model.getIsLock());
        if (model.getLockImageUrl() != null) {
            statement.bindString(16, model.getLockImageUrl());
        } else {
            statement.bindNull(16);
        }
        // As in bindToContentValues(), getIcon() never returns null here, so index 17 receives the
        // type text when no icon is set.
        if (model.getIcon() != null) {
            statement.bindString(17, model.getIcon());
        } else {
            statement.bindNull(17);
        }
        if (model.getIconUrl() != null) {
            statement.bindString(18, model.getIconUrl());
        } else {
            statement.bindNull(18);
        }
    }
    /**
     * Fills an existing model from the cursor's current row, looking up each column by name. A
     * column missing from the cursor (index -1) leaves that field untouched, so a query that
     * selects only some columns updates only those fields. A String column that is present but
     * NULL sets the field to null.
     */
    @Override
    public  void loadFromCursor(Cursor cursor, Insight model) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1) {
            model.setId(cursor.getLong(index_id));
        }
        // type and time_created are read as longs and share_count, premium, like_count and is_lock
        // as ints, matching the model's field types.
        int index_type = cursor.getColumnIndex("type");
        if (index_type != -1) {
            model.setType(cursor.getLong(index_type));
        }
        int index_title = cursor.getColumnIndex("title");
        if (index_title != -1) {
            if (cursor.isNull(index_title)) {
                model.setTitle(null);
            } else {
                model.setTitle(cursor.getString(index_title));
            }
        }
        int index_shareCount = cursor.getColumnIndex("share_count");
        if (index_shareCount != -1) {
            model.setShareCount(cursor.getInt(index_shareCount));
        }
        int index_body = cursor.getColumnIndex("body");
        if (index_body != -1) {
            if (cursor.isNull(index_body)) {
                model.setBody(null);
            } else {
                model.setBody(cursor.getString(index_body));
            }
        }
        int index_source = cursor.getColumnIndex("source");
        if (index_source != -1) {
            if (cursor.isNull(index_source)) {
                model.setSource(null);
            } else {
                model.setSource(cursor.getString(index_source));
            }
        }
        int index_liked = cursor.getColumnIndex("liked");
        if (index_liked != -1) {
            // Reverses the write path. The stored integer goes through the same Boolean
            // converter's getModelValue(), is cast to Boolean and is then unboxed into setLiked().
            model.setLiked((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_liked)));
        }
        int index_premium = cursor.getColumnIndex("premium");
        if (index_premium != -1) {
            model.setPremium(cursor.getInt(index_premium));
        }
        int index_likeCnt = cursor.getColumnIndex("like_count");
        if (index_likeCnt != -1) {
            model.setLikeCnt(cursor.getInt(index_likeCnt));
        }
        int index_pageUrl = cursor.getColumnIndex("page_url");
        if (index_pageUrl != -1) {
            if (cursor.isNull(index_pageUrl)) {
                model.setPageUrl(null);
            } else {
                model.setPageUrl(cursor.getString(index_pageUrl));
            }
        }
        int index_timeCreated = cursor.getColumnIndex("time_created");
        if (index_timeCreated != -1) {
            model.setTimeCreated(cursor.getLong(index_timeCreated));
        }
        int index_link = cursor.getColumnIndex("link");
        if (index_link != -1) {
            if (cursor.isNull(index_link)) {
                model.setLink(null);
            } else {
                model.setLink(cursor.getString(index_link));
            }
        }
        int index_date = cursor.getColumnIndex("date");
        if (index_date != -1) {
            if (cursor.isNull(index_date)) {
                model.setDate(null);
            } else {
                model.setDate(cursor.getString(index_date));
            }
        }
        int index_htmlBody = cursor.getColumnIndex("html_body");
        if (index_htmlBody != -1) {
            if (cursor.isNull(index_htmlBody)) {
                model.setHtmlBody(null);
            } else {
                model.setHtmlBody(cursor.getString(index_htmlBody));
            }
        }
        int index_isLock = cursor.getColumnIndex("is_lock");
        if (index_isLock != -1) {
            model.setIsLock(cursor.getInt(index_isLock));
        }
        int index_lockImageUrl = cursor.getColumnIndex("lock_image_url");
        if (index_lockImageUrl != -1) {
            if (cursor.isNull(index_lockImageUrl)) {
                model.setLockImageUrl(null);
            } else {
                model.setLockImageUrl(cursor.getString(index_lockImageUrl));
            }
        }
        int index_icon = cursor.getColumnIndex("icon");
        if (index_icon != -1) {
            // After a round trip the icon field holds whatever was stored, including type text
            // written when no icon was set. From then on, getIcon() returns that stored text
            // instead of falling back to the model's current type.
            if (cursor.isNull(index_icon)) {
                model.setIcon(null);
            } else {
                model.setIcon(cursor.getString(index_icon));
            }
        }
        int index_iconUrl = cursor.getColumnIndex("icon_url");
        if (index_iconUrl != -1) {
            if (cursor.isNull(index_iconUrl)) {
                model.setIconUrl(null);
            } else {
                model.setIconUrl(cursor.getString(index_iconUrl));
            }
        }
    }
    @Override
    public final String getInsertStatementQuery(){
        // The listed names are upper case while the table uses lower case; SQLite matches column
        // names without regard to case, so they still line up. The list has eighteen placeholders,
        // matching the indexes in bindToStatement().
        return  "INSERT INTO `Insight` (`ID`, `TYPE`, `TITLE`, `SHARE_COUNT`, `BODY`, `SOURCE`, `LIKED`, `PREMIUM`, `LIKE_COUNT`, `PAGE_URL`, `TIME_CREATED`, `LINK`, `DATE`, `HTML_BODY`, `IS_LOCK`, `LOCK_IMAGE_URL`, `ICON`, `ICON_URL`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }
    /**
     * Gives loadFromCursor() an empty Insight to fill. This relies on Insight keeping a
     * no-argument constructor.
     */
    @Override
    public final Insight newInstance(){
        return new Insight();
    }

}
