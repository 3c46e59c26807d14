package org.zenlavel.launcher.core.versions;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionManagerTest {

    @Test
    public void selectedModsDirIsTheApplicationsNativeLibraryDir() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = "/data/app/test/lib/arm64";
        assertEquals("/data/app/test/lib/arm64", VersionManager.getSelectedModsDir(app));
    }
}
