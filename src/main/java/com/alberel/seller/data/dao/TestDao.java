/*
 * Maps Test objects to the single-column TEST table through greenDAO. createTable and dropTable
 * build and run the DDL. bindValues writes an entity's name into a statement for the base class's
 * writes, and the readEntity overloads turn a cursor row, starting at a column offset, into a new
 * or existing Test. The table has no primary key, so the key type is Void and every key method
 * returns null or false.
 */
package com.alberel.seller.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alberel.seller.data.table.Test;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEST".
*/
public class TestDao extends AbstractDao<Test, Void> {

    public static final String TABLENAME = "TEST";

    /**
     * Properties of entity Test.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
    }


    public TestDao(DaoConfig config) {
        super(config);
    }
    
    public TestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "TEST" ("NAME" TEXT);,
        // so repeated setup runs do not fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"TEST\" (" + //
                "\"NAME\" TEXT);"; // 0: name
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Test entity) {
        // Statements are reused, so clearing first matters: a null name leaves slot 1 unbound (SQL
        // NULL) instead of keeping the previous entity's name.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Test entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement type; the
        // two must stay in step.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor here.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Test readEntity(Cursor cursor, int offset) {
        // Column offset + 0 is NAME; a SQL NULL becomes a null name rather than an empty string.
        Test entity = new Test( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Test entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Test entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Test entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Test entity) {
        // Returning false tells the base class no entity of this type carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
