/*
 * Keeps the signed-in user's profile and tokens in one SQLite table, tbl_UserMaster, in the app's
 * private database. insertTags writes rows, swapping the password for the PBKDF2 hash from
 * passwordHash, and getTotalUsers reads them back; its two-argument form hashes the given password
 * the same way, so the lookup compares hash with hash. The table is made either by the
 * SQLiteOpenHelper lifecycle through onCreate(SQLiteDatabase) or by onCreate(Context,
 * SQLiteDatabase), which doesTableExist calls when the file will not open. Cursors are returned
 * open, and callers must close them.
 */
package com.rs.app.bews;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_PATH = "";
    /**
     * File name inside the app's database directory; the helper constructor, getDatabasePath and
     * openOrCreateDatabase all resolve it there, so every open in this class reaches the same
     * file.
     */
    public static final String DATABASE_NAME = "RSEWSValsad.db";
    public static final String TABLE_TABLE_NAME = "tbl_UserMaster";
    public static final String TABLE_COLUMN_RID = "RID";
    public static final String TABLE_COLUMN_UserID = "UserID";
    public static final String TABLE_COLUMN_Pwd = "Password";
    public static final String TABLE_COLUMN_FirstName = "FirstName";
    public static final String TABLE_COLUMN_LastName = "LastName";
    public static final String TABLE_COLUMN_MobileNo = "MobileNo";
    /**
     * The CREATE statements name this column Email, but SQLite matches column names without regard
     * to case, so inserts and selects using EMail reach it.
     */
    public static final String TABLE_COLUMN_EmailID = "EMail";
    public static final String TABLE_COLUMN_UserType = "UserType";
    public static final String TABLE_COLUMN_isAdmin = "isAdmin";
    public static final String TABLE_COLUMN_IsAccept = "IsAccept";
    public static final String TABLE_COLUMN_Token = "Token";
    public static final String TABLE_COLUMN_TokenType = "Token_Type";
    public static final String TABLE_COLUMN_ExpiresIn = "Expires_In";
    public static final String TABLE_COLUMN_FireBaseToken = "FireBaseToken";
    public static final String TABLE_COLUMN_ReadingLocationList = "ReadingLocationList";

    /**
     * Used by openDataBase to find the database file path.
     */
    private final Context context;

    public DBHelper(Context context) {
        // Schema version 1 with no cursor factory; while the version stays 1 the helper never
        // calls onUpgrade.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    // The password is kept only as a PBKDF2 hash, salted with the user id.
    static String passwordHash(String userid, String password) {
        try {
            // PBKDF2 with HMAC-SHA1 runs 10000 iterations and yields 256 bits, or 32 bytes, which
            // Base64 without line wraps turns into a 44-character string. String.valueOf turns a
            // null argument into the text "null" instead of throwing. The salt is the user id's
            // UTF-8 bytes, so two users with one password get different hashes, while the same id
            // and password always give the same hash, as the login query needs.
            PBEKeySpec spec = new PBEKeySpec(String.valueOf(password).toCharArray(), String.valueOf(userid).getBytes(StandardCharsets.UTF_8), 10000, 256);
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (Exception ex) {
            // Any failure, such as the algorithm being absent, is rethrown unchecked, so callers
            // need no try block.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Returns a read-only handle when the file exists, and null when it does not or when opening
     * fails; callers must check for null and close the handle.
     */
    public SQLiteDatabase openDataBase() throws SQLException {
        SQLiteDatabase db = null;

        try {
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
            File f = new File(myPath);
            // OPEN_READONLY never creates a file, so the existence check just skips the open when
            // there is nothing to read.
            if (f.exists() && !f.isDirectory()) {
                db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
            }
            return db;
        } catch (Exception ex) {
            Log.i("Database Error", ex.getMessage().toString());
            return db;
        }
    }

    // Returns true when the database could not be opened and the table had to be created.
    public boolean doesTableExist(Context context, SQLiteDatabase db) {
        boolean boolean_return = false;
        try {
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
            db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
            db.close();
            boolean_return = false;
        } catch (SQLiteException e) {
            // The overload opens or creates the file itself, so the db passed here plays no part
            // in the creation.
            onCreate(context, db);
            boolean_return = true;
        }
        return boolean_return;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_TABLE_NAME
                    + " (" + TABLE_COLUMN_RID + "            VARCHAR(100), "
                    + TABLE_COLUMN_UserID + "          VARCHAR(100),"
                    + TABLE_COLUMN_Pwd + "        VARCHAR(100),"
                    + TABLE_COLUMN_FirstName + "       VARCHAR(100),"
                    + TABLE_COLUMN_LastName + "        VARCHAR(100), "
                    + TABLE_COLUMN_MobileNo + "        VARCHAR(100),"
                    + "Email           VARCHAR(100),"
                    + TABLE_COLUMN_UserType + "        VARCHAR(100),"
                    + TABLE_COLUMN_isAdmin + "         VARCHAR(100),"
                    + TABLE_COLUMN_IsAccept + "        VARCHAR(100),"
                    + TABLE_COLUMN_ReadingLocationList + "         VARCHAR(100),"
                    + TABLE_COLUMN_Token + "              VARCHAR(1000),"
                    + TABLE_COLUMN_TokenType + "         VARCHAR(100),"
                    + TABLE_COLUMN_ExpiresIn + "         VARCHAR(100),"
                    + TABLE_COLUMN_FireBaseToken + "          VARCHAR(100)"
                    + ")");

        } catch (Exception ex) {
            Log.i("Database Error", ex.getMessage().toString());
        }
    }

    /**
     * The helper lifecycle never calls this overload; it opens or creates the file in private mode
     * on its own handle. Its column list must stay the same as in onCreate(SQLiteDatabase), or the
     * two creation paths would build different tables.
     */
    public void onCreate(Context context, SQLiteDatabase db) {
        try {
            db = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_TABLE_NAME
                    + " (" + TABLE_COLUMN_RID + "            VARCHAR(100), "
                    + TABLE_COLUMN_UserID + "          VARCHAR(100),"
                    + TABLE_COLUMN_Pwd + "        VARCHAR(100),"
                    + TABLE_COLUMN_FirstName + "       VARCHAR(100),"
                    + TABLE_COLUMN_LastName + "        VARCHAR(100), "
                    + TABLE_COLUMN_MobileNo + "        VARCHAR(100),"
                    + "Email           VARCHAR(100),"
                    + TABLE_COLUMN_UserType + "        VARCHAR(100),"
                    + TABLE_COLUMN_isAdmin + "         VARCHAR(100),"
                    + TABLE_COLUMN_IsAccept + "        VARCHAR(100),"
                    + TABLE_COLUMN_ReadingLocationList + "         VARCHAR(100),"
                    + TABLE_COLUMN_Token + "              VARCHAR(1000),"
                    + TABLE_COLUMN_TokenType + "         VARCHAR(100),"
                    + TABLE_COLUMN_ExpiresIn + "         VARCHAR(100),"
                    + TABLE_COLUMN_FireBaseToken + "          VARCHAR(100)"
                    + ")");
            // This handle is separate from the one the helper caches, so it is closed here.
            db.close();

        } catch (Exception ex) {
            Log.i("Database Error", ex.getMessage().toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Each call appends a new row and never replaces earlier ones, so calling it twice leaves two
     * rows unless deleteRecords runs first. It returns true whatever db.insert reports.
     */
    public boolean insertTags(String contact_rid, String contact_id, String contact_pwd, String contact_fname, String contact_lname, String contact_mobile, String contact_email,
                              String contact_usertype, String contact_isAdmin, String contact_isAccept, String contact_token, String contact_tokentype, String contact_expiresin,
                              String contact_firebasetoken, String contact_readinglocationlist) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("RID", contact_rid);
        contentValues.put("UserID", contact_id);
        // The user id is the salt, so getTotalUsers(userid, password) finds this row only when
        // given the same user id text.
        contentValues.put("Password", passwordHash(contact_id, contact_pwd));
        contentValues.put("FirstName", contact_fname);
        contentValues.put("LastName", contact_lname);
        contentValues.put("MobileNo", contact_mobile);
        contentValues.put("EMail", contact_email);
        contentValues.put("UserType", contact_usertype);
        contentValues.put("isAdmin", contact_isAdmin);
        contentValues.put("IsAccept", contact_isAccept);
        contentValues.put("Token", contact_token);
        contentValues.put("Token_Type", contact_tokentype);
        contentValues.put("Expires_In", contact_expiresin);
        contentValues.put("FireBaseToken", contact_firebasetoken);
        contentValues.put("ReadingLocationList", contact_readinglocationlist);
        db.insert("tbl_UserMaster", null, contentValues);
        return true;
    }

    public int numberOfRows() {
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long, which is cast to int.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, "tbl_UserMaster");
        return numRows;
    }

    /**
     * The null where clause sets the token on every row. The writable handle is then closed, and
     * getReadableDatabase opens the file again to return a cursor over all rows.
     */
    public Cursor updateFireBaseToken(String firebasetoken) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("FireBaseToken", firebasetoken);
        db.update("tbl_UserMaster", contentValues, null, null);
        db.close();

        SQLiteDatabase db1 = this.getReadableDatabase();
        Cursor res = db1.rawQuery("select RID, USERID, Password, FirstName, LastName, MobileNo, EMail, UserType, isAdmin, IsAccept, Token, Token_Type, Expires_In, FireBaseToken, ReadingLocationList from tbl_UserMaster", null);
        return res;
    }

    public Cursor getTotalUsers(String userid, String password) throws SQLException {
        SQLiteDatabase db = this.getReadableDatabase();
        // Both values go in as bound arguments, and the password is hashed with the same salt as
        // in insertTags; a wrong id or password yields an empty cursor rather than an exception.
        Cursor mCur = db.rawQuery("SELECT RID, USERID, Password, FirstName, LastName, MobileNo, EMail, UserType, isAdmin, IsAccept, Token, Token_Type, Expires_In, FireBaseToken, ReadingLocationList FROM tbl_UserMaster WHERE USERID = ? AND Password = ?", new String[]{String.valueOf(userid), passwordHash(userid, password)});
        return mCur;
    }

    public Cursor getTotalUsers() throws SQLException {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same column order as the filtered query: RID is index 0 and ReadingLocationList index
        // 14.
        Cursor mCur = db.rawQuery("SELECT RID, USERID, Password, FirstName, LastName, MobileNo, EMail, UserType, isAdmin, IsAccept, Token, Token_Type, Expires_In, FireBaseToken, ReadingLocationList FROM tbl_UserMaster", null);
        return mCur;
    }

    /**
     * Removes every row but keeps the table; failures are logged and swallowed.
     */
    public void deleteRecords() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete(TABLE_TABLE_NAME, null, null);
        } catch (Exception ex) {
            Log.i("Database Error", ex.getMessage().toString());
        }
    }
}
