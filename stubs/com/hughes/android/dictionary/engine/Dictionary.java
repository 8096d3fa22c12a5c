// Stand-in for the dictionary engine (not served by any registry). A dictionary is a file
// "<name>.quickdic" in DictionaryApplication.getDictDir(), as the download receiver installs it,
// in a plain format: UTF-8 text, one entry a line, "headword<TAB>meaning". Headwords match
// without regard to case. Backups ("<name>.bak.quickdic") are not looked in.
package com.hughes.android.dictionary.engine;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Dictionary {
    private static final String SUFFIX = ".quickdic";
    private final File file;

    public Dictionary(File file) {
        this.file = file;
    }

    /** The installed dictionaries in dir, by file name. */
    public static List<Dictionary> installed(File dir) {
        List<Dictionary> dictionaries = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) return dictionaries;
        Arrays.sort(files);
        for (File f : files) {
            if (f.getName().endsWith(SUFFIX) && !f.getName().endsWith(".bak" + SUFFIX))
                dictionaries.add(new Dictionary(f));
        }
        return dictionaries;
    }

    public String getName() {
        return file.getName().substring(0, file.getName().length() - SUFFIX.length());
    }

    /** The meaning of word, or null when this dictionary lacks it. */
    public String lookup(String word) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int tab = line.indexOf('\t');
                if (tab > 0 && line.substring(0, tab).trim().equalsIgnoreCase(word)) {
                    return line.substring(tab + 1).trim();
                }
            }
        }
        return null;
    }
}
