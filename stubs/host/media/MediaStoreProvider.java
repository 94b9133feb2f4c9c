// Stand-in for the device's media store provider (authority "media"), used by the start example
// and the tests: answers the app's MediaStore queries from the files actually in external storage.
package host.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MediaStoreProvider extends ContentProvider {

    private static final String[] ALL_COLUMNS = {
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_MODIFIED};

    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        mime("audio/mpeg", "mp3");
        mime("audio/x-wav", "wav");
        mime("audio/aac", "aac");
        mime("audio/amr", "amr");
        mime("audio/x-twinvq", "vqf");
        mime("audio/x-ms-wma", "wma");
        mime("audio/midi", "midi");
        mime("audio/ac3", "ac3");
        mime("audio/flac", "flac");
        mime("audio/mp4", "m4a");
        mime("video/mp4", "mp4");
        mime("video/mpeg", "mpeg", "mpg");
        mime("video/avi", "avi");
        mime("video/quicktime", "mov");
        mime("video/x-ms-wmv", "wmv");
        mime("video/x-f4v", "f4v");
        mime("video/x-matroska", "mkv");
        mime("video/mp2ts", "ts");
        mime("video/x-ms-asf", "asf");
        mime("video/x-flv", "flv");
        mime("video/3gpp", "3gp");
        mime("image/png", "png");
        mime("image/jpeg", "jpg", "jpeg");
        mime("image/x-ms-bmp", "bmp");
        mime("image/gif", "gif");
        mime("image/x-pcx", "pcx");
        mime("image/svg+xml", "svg");
        mime("text/plain", "txt");
        mime("application/msword", "doc");
        mime("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx");
        mime("application/vnd.ms-excel", "xls");
        mime("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx");
        mime("application/vnd.ms-powerpoint", "ppt");
        mime("application/vnd.openxmlformats-officedocument.presentationml.presentation", "pptx");
        mime("application/pdf", "pdf");
        mime("application/zip", "zip");
        mime("application/rar", "rar");
        mime("application/java-archive", "jar");
        mime("application/vnd.android.package-archive", "apk");
    }

    private static void mime(String type, String... extensions) {
        for (String extension : extensions) {
            MIME_TYPES.put(extension, type);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Selections understood: none, or "mime_type = ?" terms joined by "or", one selection
     * argument per term. Sort orders: "<column> [asc|desc]".
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String kind;
        if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            kind = "image/";
        } else if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            kind = "video/";
        } else if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
            kind = "audio/";
        } else if (uri.equals(MediaStore.Files.getContentUri("external"))) {
            kind = null;
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Set<String> mimeTypes = mimeTypes(selection, selectionArgs);
        String[] columns = projection != null ? projection : ALL_COLUMNS;
        for (String column : columns) {
            if (!Arrays.asList(ALL_COLUMNS).contains(column)) {
                throw new IllegalArgumentException("no such column: " + column);
            }
        }

        List<File> files = new ArrayList<>();
        // Each query rescans external storage on the spot; the platform media store instead
        // answers from its own index database, which is filled by scanning and can lag behind the
        // files.
        walk(Environment.getExternalStorageDirectory(), files);
        List<Map<String, Object>> rows = new ArrayList<>();
        // The _ID is the file's position in the sorted walk of all files, counted before
        // filtering, so ids shift when files are added or removed; the platform media store keeps
        // a stable row id per item.
        long id = 0;
        for (File file : files) {
            id++;
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String mimeType = dot < 0 ? null : MIME_TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (kind != null && (mimeType == null || !mimeType.startsWith(kind))) {
                continue;
            }
            if (mimeTypes != null && !mimeTypes.contains(mimeType)) {
                continue;
            }
            Map<String, Object> row = new HashMap<>();
            row.put(MediaStore.MediaColumns._ID, id);
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            row.put(MediaStore.MediaColumns.TITLE, dot < 0 ? name : name.substring(0, dot));
            row.put(MediaStore.MediaColumns.SIZE, file.length());
            row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
            rows.add(row);
        }
        sort(rows, sortOrder);

        MatrixCursor cursor = new MatrixCursor(columns, rows.size());
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    private static Set<String> mimeTypes(String selection, String[] selectionArgs) {
        if (selection == null || selection.trim().isEmpty()) {
            return null;
        }
        String[] terms = selection.trim().split("(?i)\\s+or\\s+");
        if (selectionArgs == null || selectionArgs.length != terms.length) {
            throw new IllegalArgumentException("selection needs " + terms.length + " arguments: " + selection);
        }
        Set<String> mimeTypes = new HashSet<>();
        for (int i = 0; i < terms.length; i++) {
            if (!terms[i].matches("(?i)\\s*" + MediaStore.MediaColumns.MIME_TYPE + "\\s*=\\s*\\?\\s*")) {
                throw new IllegalArgumentException("unsupported selection: " + selection);
            }
            mimeTypes.add(selectionArgs[i]);
        }
        return mimeTypes;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void sort(List<Map<String, Object>> rows, String sortOrder) {
        if (sortOrder == null || sortOrder.trim().isEmpty()) {
            return;
        }
        String[] parts = sortOrder.trim().split("\\s+");
        final String column = parts[0];
        if (!Arrays.asList(ALL_COLUMNS).contains(column) || parts.length > 2) {
            throw new IllegalArgumentException("unsupported sort order: " + sortOrder);
        }
        Comparator<Map<String, Object>> comparator = Comparator.comparing(
                row -> (Comparable) row.get(column), Comparator.nullsFirst(Comparator.naturalOrder()));
        if (parts.length == 2 && parts[1].equalsIgnoreCase("desc")) {
            comparator = comparator.reversed();
        }
        rows.sort(comparator);
    }

    private static void walk(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                walk(child, out);
            } else {
                out.add(child);
            }
        }
    }

    /**
     * Always null here, while the platform media provider reports a MIME type for its item and
     * directory URIs.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes are ignored here: insert gives null, and delete and update report no rows and change
     * nothing, whereas the platform media provider changes its records.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
