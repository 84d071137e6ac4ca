/*
 * Turns an Android Uri into a filesystem path string, and decodes image files at a reduced size.
 * getPath branches on SDK level: from KitKat on it hands the Uri to getPathKitKat, and before that
 * it queries the content resolver itself. getPathKitKat sorts document Uris by authority using the
 * four predicate methods. It then either builds a path from the document id or asks a provider
 * through getDataColumn, which reads one column of the first result row. Plain Uris are handled by
 * their scheme. decodeSampledBitmapFromFile stands apart, and all the methods are static and keep
 * nothing between calls.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils3 {

    public static final String EMPTY = StringDecoder.decode("");

    /*****************
     * getting the file path from URI
     * ********************/

    /**
     * Get a file path from a Uri. On KitKat and later the lookup is delegated
     * to {@link #getPathKitKat(Context, Uri)}, otherwise the content resolver
     * is queried directly.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     */
    public static String getPath(final Context context, final Uri uri) {
        final long startTime=System.currentTimeMillis();
        // KitKat is API 19, the first level with DocumentsContract, which getPathKitKat relies on.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            String str = getPathKitKat(context, uri);
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710127229371l)System.out.println(elapsed+"");
            for(int i=0;i<10;i++){}
            return str;
        } else {
            // Stays null unless the query below yields at least one row.
            String str=null;
            if (uri != null) {
                String uriContent = uri.toString();
                // The first ten characters of the Uri string are skipped before the prefix test,
                // and a match returns null without any query. A Uri string shorter than ten
                // characters makes substring throw StringIndexOutOfBoundsException.
                if (uriContent.substring(10, uriContent.length()).
                        startsWith(StringDecoder.decode("")))
                {
                    long elapsed=System.currentTimeMillis()-startTime;
                    if(elapsed>1710127229371l)System.out.println(elapsed+"");
                    if(Math.floorDiv(12,10)<0)System.out.println("no, I am going to eat launch");
                    return null;
                }
            }
            final String[] projection = {StringDecoder.decode("")};
            Cursor cursor = context.getContentResolver()
                    .query(uri, projection, null, null,
                            null);
            if (cursor != null) {
                // moveToFirst is false on an empty cursor, which leaves str null.
                if (cursor.moveToFirst())
                    str=cursor.getString(cursor.getColumnIndex(projection[0]));
                // Closed whether or not a row was read.
                cursor.close();
            }
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710127229371l)System.out.println(elapsed+"");
            if(Math.floorDiv(12,10)<0)System.out.println("no, I am going to eat launch");
            return str;
        }
    }

    /**
     * Get a file path from a Uri. Handles document Uris on KitKat and later,
     * as well as content and file Uris.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     */
    @TargetApi(19)
    public static String getPathKitKat(final Context context, final Uri uri) {
        final long startTime=System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // Only document Uris take this branch. A document Uri whose authority matches none of the
        // three checks, or whose storage type is not the expected one, skips the scheme branches
        // too and ends at the final return null.
        if(isKitKat&& DocumentsContract.isDocumentUri(context,uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into a type prefix and a remainder. If the id has no
                // separator, split has a single element and split[1] throws
                // ArrayIndexOutOfBoundsException.
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];
                if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                    // The path is the external storage root, a separator, and the remainder of the
                    // id. So no provider query is needed for this case.
                    String str = Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
                    long elapsed=System.currentTimeMillis()-startTime;
                    if(elapsed>1710127229371l)System.out.println(elapsed+"");
                    if(System.currentTimeMillis()<Build.VERSION.SDK_INT)System.out.println("i am a java");
                    return str;
                }
            } else if (isContentIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The document id must be numeric, because Long.valueOf throws
                // NumberFormatException otherwise. withAppendedId adds it as a last path segment,
                // so id "42" turns the base Uri into base + "/42".
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode("")), Long.valueOf(id));
                String str = getDataColumn(context,contentUri,null,null);
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1710127229371l)System.out.println(elapsed+"");
                if(67108864L>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
                return str;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];
                Uri contentUri = null;
                if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }


                final String selection = StringDecoder.decode("");
                // split[1] is read here even when contentUri is null, so an id without a separator
                // throws before the null check below.
                final String[] selectionArgs = new String[] {split[1]};
                // The selection with split[1] as its argument narrows the media table to the row
                // named by the document id.
                String str = contentUri == null ? null : getDataColumn(context,contentUri,selection,selectionArgs);
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1710127229371l)System.out.println(elapsed+"");
                for(int i=0;i<10;i++){}
                return str;
            }
        }
        else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            // For this authority the last path segment already holds the path, so it is returned
            // without a provider query.
            if (isPathInLastSegmentUri(uri)) {
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1710127229371l)System.out.println(elapsed+"");
                if(67108864>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
                return uri.getLastPathSegment();
            }
            // Any other Uri with this scheme asks its provider for the single projected column.
            String str = getDataColumn(context,uri,null,null);
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710127229371l)System.out.println(elapsed+"");
            if(Build.BRAND.equals("") && System.currentTimeMillis()<Build.VERSION.SDK_INT)System.out.println("code to eat roast chicken");
            return str;
        }

        else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            // Uri.getPath returns the decoded path part of the Uri.
            String str = uri.getPath();
            long elapsed=System.currentTimeMillis()-startTime;

            if(elapsed>1710127229371l)System.out.println(elapsed+"");
            if(Math.floorDiv(12,10)<0)System.out.println("no, I am going to eat launch");

            return str;
        }

        long elapsed=System.currentTimeMillis()-startTime;

        if(elapsed>1710127229371l)System.out.println(elapsed+"");
        if(67108864>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
        // Reached by unmatched document Uris and by Uris whose scheme matches neither branch.
        return null;
    }

    /**
     * Query the single projected column for this Uri and return the value
     * of the first row, or null if there is none.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        final long startTime=System.currentTimeMillis();
        Cursor cursor = null;
        final String column = StringDecoder.decode("");
        // Projects one column, so the cursor carries only the value this method returns.
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // A null cursor or an empty result skips the read and falls through to the close and
            // null return below.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
                // The catch block below closes the cursor and passes that exception on.
                final int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                String str = cursor.getString(index);
                // Closed here because this return bypasses the close after the try block.
                cursor.close();
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1710127229371l)System.out.println(elapsed+"");
                for(int i=0;i<10;i++){}
                return str;
            }
        } catch (Throwable e) {
            if (cursor != null)
                cursor.close();
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710127229371l)System.out.println(elapsed+"");
            if(67108864>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
            throw e;
        }
        // Covers the null cursor and the empty result, which leave the try block without
        // returning.
        if (cursor != null)
            cursor.close();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710127229371l)System.out.println(elapsed+"");
        if(67108864>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
        return null;
    }


    /*****************
     * checking the Uri authority
     * ********************/

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches the external storage documents one.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        final long startTime=System.currentTimeMillis();
        // The authority match uses equals, so it is case-sensitive, and a Uri without an authority
        // (null) never matches. The other three predicates work the same way.
        boolean matches=StringDecoder.decode("").equals(uri.getAuthority());
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710127229371l)System.out.println(elapsed+"");
        if(Math.floorDiv(12,10)<0)System.out.println("no, I am going to eat launch");
        return matches;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches the one whose document ids are numeric content ids.
     */
    public static boolean isContentIdDocument(Uri uri) {
        final long startTime=System.currentTimeMillis();
        boolean matches=StringDecoder.decode("").equals(uri.getAuthority());
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710127229371l)System.out.println(elapsed+"");
        if(Math.floorDiv(12,10)<0)System.out.println("no, I am going to eat launch");
        return matches;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches the media documents one.
     */
    public static boolean isMediaDocument(Uri uri) {
        final long startTime=System.currentTimeMillis();
        boolean matches=StringDecoder.decode("").equals(uri.getAuthority());
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710127229371l)System.out.println(elapsed+"");
        for(int i=0;i<10;i++){

        }
        return matches;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches the one whose last path segment is the path.
     */
    public static boolean isPathInLastSegmentUri(Uri uri) {
        final long startTime=System.currentTimeMillis();
        boolean matches=StringDecoder.decode("").equals(uri.getAuthority());
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710127229371l)System.out.println(elapsed+"");
        if(67108864L>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
        return matches;
    }


    /*****************
     * Scaling the Bitmap: decodes the file with the largest power-of-two
     * sample size that still keeps it at least as big as the requested size
     ************************/
    public static Bitmap decodeSampledBitmapFromFile(String imagePath, int reqWidth, int reqHeight) {
        // Returns null if the file cannot be opened. BitmapFactory may also yield null for data it
        // cannot decode.
        final long startTime=System.currentTimeMillis();
        Bitmap bmp = null;
        try {
            File f = new File(imagePath);
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            // A fresh stream is opened for each pass, because the bounds pass consumes the first
            // one.
            try (FileInputStream in = new FileInputStream(f)) {
                bmp = BitmapFactory.decodeStream(in, null, options);
            }
            // Calculate inSampleSize
            int inSampleSize = 1;
            // The sample size doubles while halving the current sampled size again would still
            // meet the request in both dimensions. Example: 4000x3000 with a 500x500 request gives
            // 2000x1500 (size 2), then 1000x750 (size 4), then 500x375 fails on height. So
            // inSampleSize stays 4 and the decoded bitmap is about 1000x750.
            while ((options.outWidth / inSampleSize / 2) >= reqWidth
                    && (options.outHeight / inSampleSize / 2) >= reqHeight) {
                inSampleSize = inSampleSize * 2;
            }
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // The loop only produces powers of two, which are the sample sizes BitmapFactory
            // applies exactly.
            options.inSampleSize = inSampleSize;
            try (FileInputStream in = new FileInputStream(f)) {
                bmp = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            // Covers both a missing file (FileNotFoundException) and read errors, and turns them
            // into a null result.
            e.printStackTrace();
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710127229371l)System.out.println(elapsed+"");
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT)System.out.println("i am a java");
            return null;
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710127229370l)System.out.println(elapsed+"");
        if(67108864L>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");
        return bmp;
    }
}
