/*
 * Imports audio into a private "app_saved_music" folder under the app's files directory and keeps
 * the playlist as JSON in shared preferences. importMusicFromUri copies the content behind a Uri
 * into that folder and returns a MusicItem for it, while copyToSavedMusic copies an existing file
 * path into the same folder. deleteSavedMusic removes a file only when its path names that folder.
 * loadSavedPlaylist and savePlaylist share the preference file "room_music_playlist_pref" and the
 * key "saved_playlist_json", so a list written by one is read back by the other. Failures are
 * logged or ignored and become null, the source path or an empty list instead of being thrown.
 */
package com.calbetro.probasilive.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.calbetro.probasilive.model.MusicItem;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public abstract class MusicFileHelper {

    /**
     * Returns null for a null Uri or for any failure while copying or building the item; a failed
     * name query or duration read still yields an item, using the defaults or a duration of 0.
     */
    public static MusicItem importMusicFromUri(Context context, Uri uri) {
        try {
            if (uri == null) return null;
            
            // These defaults apply when the provider gives no display name; the timestamp keeps
            // default names apart between imports made in different milliseconds.
            String customName = "imported_" + System.currentTimeMillis() + ".mp3";
            String customArtist = "Imported Audio";

            try {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
                        if (nameIndex != -1) {
                            String nameFromFile = cursor.getString(nameIndex);
                            if (nameFromFile != null && !nameFromFile.isEmpty()) {
                                customName = nameFromFile;
                                if (customName.contains(".")) {
                                    // The second MusicItem field gets the display name without its
                                    // last extension, so "My Song (live).mp3" gives "My Song
                                    // (live)"; a name with no dot is used whole.
                                    customArtist = customName.substring(0, customName.lastIndexOf('.'));
                                } else {
                                    customArtist = customName;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // fallback to defaults
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                // query or close failed: keep the defaults
            }

            File musicDir = new File(context.getFilesDir(), "app_saved_music");
            if (!musicDir.exists()) {
                musicDir.mkdirs();
            }

            // Every character other than a letter, digit, dot or hyphen becomes an underscore, so
            // "My Song (live).mp3" is stored as "My_Song__live_.mp3"; a file already at that name
            // is overwritten.
            String safeFileName = customName.replaceAll("[^a-zA-Z0-9.-]", "_");
            File destFile = new File(musicDir, safeFileName);

            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(destFile)) {
                // openInputStream may return null; returning here still closes the output stream
                // through try-with-resources.
                if (in == null) return null;

                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }

            // Extract metadata for duration
            long durationMs = 0;
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                // Duration is read from the copied local file rather than the Uri, so it describes
                // the bytes that were actually saved.
                mmr.setDataSource(destFile.getAbsolutePath());
                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (duration != null) {
                    durationMs = Long.parseLong(duration);
                }
                mmr.release();
            } catch (Exception e) {
                // Ignore metadata extraction errors
            }

            // Return a new MusicItem with the local file path
            MusicItem importedSong = new MusicItem(
                    System.currentTimeMillis(),
                    customArtist,
                    "Custom Imported",
                    destFile.getAbsolutePath(),
                    durationMs
            );
            // Imported items come back already flagged as added to the playlist.
            importedSong.setAddedToPlaylist(true);
            return importedSong;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Treats sourceUri as a plain file path and returns the path of the copy; it returns sourceUri
     * unchanged when sourceUri is null, names no existing file, or the copy throws.
     */
    public static String copyToSavedMusic(Context context, String sourceUri, String customName) {
        if (sourceUri == null) return sourceUri;
        
        try {
            File sourceFile = new File(sourceUri);
            if (!sourceFile.exists()) return sourceUri;

            File musicDir = new File(context.getFilesDir(), "app_saved_music");
            if (!musicDir.exists()) {
                musicDir.mkdirs();
            }
            
            String finalName;
            if (customName != null) {
                finalName = customName.replaceAll("[^a-zA-Z0-9.-]", "_");
            } else {
                // With no custom name the base name is a timestamp, so repeated calls without a
                // name normally produce separate copies.
                finalName = "music_" + System.currentTimeMillis();
            }
            
            String extension = ".mp3";
            // The extension is everything from the last dot in the whole path: "/x/track.ogg"
            // gives ".ogg", so customName "My Mix!" yields "My_Mix_.ogg". With no dot at all,
            // ".mp3" is assumed.
            int dotIndex = sourceUri.lastIndexOf('.');
            if (dotIndex >= 0) {
                extension = sourceUri.substring(dotIndex);
            }
            
            File destFile = new File(musicDir, finalName + extension);
            
            // Only copy if it doesn't already exist in the destination
            if (!destFile.exists() || destFile.length() == 0) {
                // An existing non-empty file with the same name is reused as it is, and only a
                // missing or empty destination is written.
                try (InputStream in = new FileInputStream(sourceFile);
                     OutputStream out = new FileOutputStream(destFile)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            
            return destFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return sourceUri;
    }

    /**
     * Deletes only when the file exists and its path contains "app_saved_music", so paths
     * elsewhere are left alone; a delete that fails is silent.
     */
    public static void deleteSavedMusic(String uriString) {
        if (uriString == null) return;
        try {
            File file = new File(uriString);
            if (file.exists() && uriString.contains("app_saved_music")) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the list saved by savePlaylist, or a new empty list when nothing is stored, the
     * stored string is empty, or parsing throws or yields null.
     */
    @SuppressWarnings("unchecked")
    public static List<MusicItem> loadSavedPlaylist(Context context) {
        String savedJson = context.getSharedPreferences("room_music_playlist_pref", Context.MODE_PRIVATE)
                .getString("saved_playlist_json", null);
        if (savedJson != null && !savedJson.isEmpty()) {
            try {
                // The anonymous TypeToken subclass keeps the full ArrayList<MusicItem> type, so
                // Gson builds MusicItem elements rather than generic maps.
                Type listType = new TypeToken<ArrayList<MusicItem>>() {}.getType();
                List<MusicItem> savedPlaylist = (List<MusicItem>) new Gson()
                        .fromJson(new StringReader(savedJson), TypeToken.get(listType));
                if (savedPlaylist != null) {
                    return savedPlaylist;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * A null playlist is stored as an empty JSON array. apply() updates the in-memory preferences
     * at once and writes to disk in the background. A null context saves nothing.
     */
    public static void savePlaylist(Context context, List<MusicItem> playlist) {
        if (context == null) return;
        context.getSharedPreferences("room_music_playlist_pref", Context.MODE_PRIVATE).edit()
                .putString("saved_playlist_json", new Gson().toJson(playlist != null ? playlist : new ArrayList<>()))
                .apply();
    }
}
