package com.hughes.android.dictionary;

import com.brinozo.app.RobotoApplication;

import java.io.File;

/**
 * The app's base between RobotoApplication and the news reader: it owns the folder the downloaded
 * dictionaries are installed into.
 */
public abstract class DictionaryApplication extends RobotoApplication {

    /**
     * The dictionary folder, "dictionaries" in the app's files, created when missing.
     */
    public static File getDictDir() {
        File dir = new File(getContext().getFilesDir(), "dictionaries");
        dir.mkdirs();
        return dir;
    }
}
