/*
 * Gives the app's native library directory, read from its ApplicationInfo, as the selected mods
 * directory.
 */
package org.zenlavel.launcher.core.versions;

import android.content.Context;

public class VersionManager {

    public static String getSelectedModsDir(Context context) {
        return context.getApplicationInfo().nativeLibraryDir;
    }
}
