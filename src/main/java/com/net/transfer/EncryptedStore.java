/*
 * Keeps configuration values and an encrypted file blob as rows of one SQLite table, each
 * addressed by a numeric index. The IV and key are stored as Base64 in that table. loadJson uses
 * them to decrypt a metadata record, and restoreFile uses the record to check the requested path
 * and a digest of the decrypted blob before writing it under the app's files directory. The int
 * loaders parse stored text into SessionConfig statics. The setters write changed values back
 * through saveValue, which, like loadValue, encrypts with SessionConfig's key and IV rather than
 * the stored ones.
 */
package com.net.transfer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import com.calvevan.app.StringDecoder;

public class EncryptedStore extends DatabaseAccessor {

    /**
     * Writable handle that saveValue caches on its first write. All reads go through
     * getReadableDatabase instead.
     */
    public SQLiteDatabase database = null;

    /**
     * The IV and key must be loaded first, because both the metadata record and the blob are
     * decrypted with them. The method returns quietly when there is no metadata or its path
     * differs from filePath. Every failure, including a digest mismatch, is caught and only
     * logged, so the caller never sees an error.
     */
    public void restoreFile(String filePath) {
        Cursor cursor = null;
        try {
            IvParameterSpec iv = loadIv();
            SecretKey key = loadKey();

            JSONObject jsonObject = loadJson(iv, key);
            if (jsonObject == null) {
                return;
            }
            String expectedFilePath = jsonObject.getString(StringDecoder.getString(""));
            String expectedFileHash = jsonObject.getString(StringDecoder.getString(""));
            
            // JSONObject.getString throws if a key is absent, so both expected values are non-null
            // by this point.
            if (!TextUtils.equals(expectedFilePath, filePath)) {
                return;
            }

            String[] columns = {StringDecoder.getString(""), StringDecoder.getString("")};
            String selection = StringDecoder.getString("");
            cursor = getReadableDatabase().query(StringDecoder.getString(""), columns, selection, null, null, null, null);
            // Only the first matching row is used. With no row, nothing is written and no error is
            // raised.
            if (cursor != null && cursor.moveToNext()) {
                String base64CipherText = cursor.getString(cursor.getColumnIndex(StringDecoder.getString(""))); //get ciphertext
                byte[] cipherTextBytes = Base64.decode(base64CipherText, Base64.DEFAULT);
                byte[] plainTextBytes = CryptoUtils.decryptCbc(StringDecoder.getString(""), key, iv, cipherTextBytes);
                String realFileHash = CryptoUtils.digest(StringDecoder.getString(""), plainTextBytes);
                // The digest covers the decrypted bytes, so a wrong key or IV, or altered
                // ciphertext that still decrypts, is rejected before any file is created.
                if (!TextUtils.equals(expectedFileHash, realFileHash)) {
                    throw new IOException(StringDecoder.getString(""));
                }
                writeFile(filePath, plainTextBytes);
            }
        } catch (Throwable e) {
            Logger.logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null when no row matches or on any failure, such as bad Base64, a failed decrypt or
     * invalid JSON. restoreFile treats null as nothing to restore.
     */
    public JSONObject loadJson(IvParameterSpec ivParameterSpec, SecretKey key) {
        Cursor cursor = null;
        try {
            String[] columns = {StringDecoder.getString(""), StringDecoder.getString("")};
            String selection = StringDecoder.getString("");
            cursor = getReadableDatabase().query(StringDecoder.getString(""), columns, selection, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String base64CipherText = cursor.getString(cursor.getColumnIndex(StringDecoder.getString(""))); //get ciphertext
                byte[] cipherTextBytes = Base64.decode(base64CipherText, Base64.DEFAULT);
                byte[] plainTextBytes = CryptoUtils.decryptCbc(StringDecoder.getString(""), key, ivParameterSpec, cipherTextBytes);
                // The decrypted bytes are read as UTF-8 and must form a JSON object; otherwise
                // JSONObject throws and null is returned.
                String json = new String(plainTextBytes, StandardCharsets.UTF_8);
                return new JSONObject(json);
            } else {
                return null;
            }
        } catch (Throwable e) {
            Logger.logError(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Base64.DEFAULT decoding accepts the line breaks that saveIv's Base64.DEFAULT encoding adds.
     * Returns null when the row is absent or cannot be read.
     */
    public IvParameterSpec loadIv() {
        Cursor cursor = null;
        try {
            String[] columns = {StringDecoder.getString(""), StringDecoder.getString("")};
            String selection = StringDecoder.getString("");
            cursor = getReadableDatabase().query(getTableName(), columns, selection, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String base64Iv = cursor.getString(cursor.getColumnIndex(StringDecoder.getString(""))); //get iv
                byte[] ivBytes = Base64.decode(base64Iv, Base64.DEFAULT);
                return new IvParameterSpec(ivBytes);
            } else {
                return null;
            }
        } catch (Throwable e) {
            Logger.logError(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Wraps the decoded bytes in a SecretKeySpec without checking their length, so an unsuitable
     * key size only surfaces when a cipher uses the key. Returns null if the row is missing.
     */
    public SecretKey loadKey() {
        Cursor cursor = null;
        try {
            String[] columns = {StringDecoder.getString(""), StringDecoder.getString("")};
            String selection = StringDecoder.getString("");
            cursor = getReadableDatabase().query(getTableName(), columns, selection, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String base64Key = cursor.getString(cursor.getColumnIndex(StringDecoder.getString(""))); //get key
                byte[] plainText = Base64.decode(base64Key, Base64.DEFAULT);
                String algorithm = StringDecoder.getString("");
                SecureRandom random = CryptoUtils.random;
                return new SecretKeySpec(plainText, algorithm);
            } else {
                return null;
            }
        } catch (Throwable e) {
            Logger.logError(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Parses its row into SessionConfig.mode and returns that static whether or not a row was
     * found. A non-numeric value throws NumberFormatException, which is logged and leaves the
     * previous value in place.
     */
    public int loadLevel() {
        Cursor cursor = null;
        try {
            String[] columns = {StringDecoder.getString(""), StringDecoder.getString("")};
            String selection = StringDecoder.getString("");
            cursor = getReadableDatabase().query(getTableName(), columns, selection, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString(cursor.getColumnIndex(StringDecoder.getString("")));
                SessionConfig.mode = Integer.parseInt(value);
            }
        } catch (Throwable e) {
            Logger.logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return SessionConfig.mode;
    }

    /**
     * Same pattern as loadLevel, but the parsed value goes into SessionConfig.threadCount, which
     * is then returned.
     */
    public int loadMode() {
        Cursor cursor = null;
        try {
            String[] columns = {StringDecoder.getString(""), StringDecoder.getString("")};
            String selection = StringDecoder.getString("");
            cursor = getReadableDatabase().query(getTableName(), columns, selection, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString(cursor.getColumnIndex(StringDecoder.getString("")));
                SessionConfig.threadCount = Integer.parseInt(value);
            }
        } catch (Throwable e) {
            Logger.logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return SessionConfig.threadCount;
    }

    /**
     * Same pattern again, filling and returning SessionConfig.versionCode. After setLevel this
     * reads -1 until setTimeout stores a new value.
     */
    public int loadTimeout() {
        Cursor cursor = null;
        try {
            String[] columns = {StringDecoder.getString(""), StringDecoder.getString("")};
            String selection = StringDecoder.getString("");
            cursor = getReadableDatabase().query(getTableName(), columns, selection, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString(cursor.getColumnIndex(StringDecoder.getString("")));
                SessionConfig.versionCode = Integer.parseInt(value);
            }
        } catch (Throwable e) {
            Logger.logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return SessionConfig.versionCode;
    }

    /**
     * Stores the IV unencrypted under index 9. Base64.DEFAULT adds line breaks, so the stored text
     * can end in a newline.
     */
    public void saveIv(byte[] ivBytes) {
        String str = new String(Base64.encode(ivBytes, Base64.DEFAULT), StandardCharsets.UTF_8);
        saveValue(9, str + "", false);
        Logger.logVerbose(StringDecoder.getString("") + str);
    }

    /**
     * Uses replace, so a save inserts a row and, if the table's constraints make the index unique,
     * overwrites the old row for that index. replace reports failure by returning -1 rather than
     * throwing. Other errors are logged along with the index and the plain value, then swallowed.
     */
    public final void saveValue(int index, String value, boolean encrypt) {
        if (database == null) {
            database = getWritableDatabase();
        }
        try {
            String finalValue = null;
            if (encrypt) {
                // getBytes uses the platform default charset, which is UTF-8 on Android, matching
                // the UTF-8 decoding in loadValue.
                byte[] encryptedBytes = CryptoUtils.encryptCbc(StringDecoder.getString(""), SessionConfig.secretKey, SessionConfig.ivSpec, value.getBytes());
                finalValue = new String(Base64.encode(encryptedBytes, Base64.DEFAULT), StandardCharsets.UTF_8);
            } else {
                finalValue = value;
            }

            ContentValues values = new ContentValues();
            values.put(StringDecoder.getString(""), index);
            values.put(StringDecoder.getString(""), finalValue);
            long rowid = database.replace(StringDecoder.getString(""), null, values);
            Logger.logVerbose(StringDecoder.getString("") + rowid);
        } catch (Exception e) {
            Logger.logWarn(StringDecoder.getString("") + index + StringDecoder.getString("") + value + StringDecoder.getString("") + e.toString());
        }
    }

    /**
     * A new level also resets versionCode to -1 and persists both values, index 14 first and then
     * index 7. An equal level returns early, so nothing is written.
     */
    public void setLevel(int level) {
        if (level == SessionConfig.mode) {
            return;
        }
        SessionConfig.mode = level;
        SessionConfig.versionCode = -1;
        saveValue(14, SessionConfig.mode + "", false);
        saveValue(7, SessionConfig.versionCode + "", false);
    }

    /**
     * Skips the write when the value already matches; for example, calling setTimeout(1) twice
     * stores index 7 only once.
     */
    public void setTimeout(int state) {
        if (state == SessionConfig.versionCode) {
            return;
        }
        SessionConfig.versionCode = state;
        saveValue(7, SessionConfig.versionCode + "", false);
    }

    /**
     * Updates retryLimit in memory first, then persists it under index 3. An unchanged value
     * writes nothing.
     */
    public void setState(int state) {
        if (state == SessionConfig.retryLimit) {
            return;
        }
        SessionConfig.retryLimit = state;
        // written through the shared store instance, not this one
        ClientHolder.Holder.INSTANCE.state.saveValue(3, SessionConfig.retryLimit + "", false);
        Logger.logVerbose(StringDecoder.getString("") + state);
    }

    /**
     * Decrypts with SessionConfig's key and IV, which pairs it with saveValue called with encrypt
     * set to true. Returns an empty string when no row matches. If decoding or decryption throws
     * after the row is read, result still holds the raw stored text, so a value saved unencrypted,
     * such as the IV from saveIv, comes back as stored.
     */
    public String loadValue(int index) {
        Cursor cursor = null;
        String result = "";
        try {
            String[] columns = {StringDecoder.getString(""), StringDecoder.getString("")};
            String selection = StringDecoder.getString("") + index;
            cursor = getReadableDatabase().query(getTableName(), columns, selection, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                result = cursor.getString(cursor.getColumnIndex(StringDecoder.getString(""))); //get ciphertext
                byte[] cipherTextBytes = Base64.decode(result, Base64.DEFAULT);
                byte[] plainTextBytes = CryptoUtils.decryptCbc(StringDecoder.getString(""), SessionConfig.secretKey, SessionConfig.ivSpec, cipherTextBytes);
                result = new String(plainTextBytes, StandardCharsets.UTF_8);
            }
        } catch (Throwable e) {
            Logger.logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public String getDatabaseName() {
        return StringDecoder.getString("");
    }

    @Override
    public String getTableName() {
        return StringDecoder.getString("");
    }

    /**
     * The first statement runs outside any transaction, and its failure is only logged, so the
     * upgrade continues. The second runs in a transaction; if it throws, endTransaction rolls it
     * back and the exception propagates out of onUpgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.logVerbose(StringDecoder.getString(""));
        try {
            db.execSQL(StringDecoder.getString(""));
        } catch (Exception e) {
            Logger.logError(e);
        }
        db.beginTransaction();
        try {
            db.execSQL(StringDecoder.getString(""));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Never overwrites: createNewFile returns false for an existing file, which raises
     * IOException, so a given path is restored only once. The target path is the files directory
     * plus a prefix, filePath and a suffix. If filePath contains separators, the parent
     * directories must already exist, or createNewFile throws.
     */
    public final void writeFile(String filePath, byte[] fileBytes) throws Exception {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(fileBytes);

        File file = new File(SessionConfig.appContext.getFilesDir().getAbsolutePath() + File.separator + StringDecoder.getString("") + filePath + StringDecoder.getString(""));
        boolean isSucceed = file.createNewFile();
        if (!isSucceed) {
            throw new IOException(StringDecoder.getString(""));
        }

        // Append mode has no effect here, since the file was just created empty. The copy runs in
        // 2048-byte chunks, so a 5000-byte blob is written as 2048, 2048 and 904 bytes.
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        byte[] buffer = new byte[2048];
        int length = 0;
        while ((length = byteArrayInputStream.read(buffer)) != -1) {
            fileOutputStream.write(buffer, 0, length);
        }
        fileOutputStream.close();
        byteArrayInputStream.close();
    }
}
