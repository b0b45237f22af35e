/*
 * Used in two steps: savePdf writes the bytes to the statements folder of the cache and returns
 * the file, then showPdf wraps that file in a content URI and asks the system for a viewer. The
 * Factory interface lets callers get instances through injection instead of calling the
 * constructor.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a downloaded statement PDF in the cache and hands it to a PDF viewer through the account
 * center's FileProvider (authority: application id + AUTHORITY_SUFFIX, paths in
 * res/xml/adsnac_file_provider_paths.xml).
 */
public class StatementPdfHelper {

    public static final String AUTHORITY_SUFFIX = ".fileprovider";
    private static final String STATEMENTS_DIRECTORY = "statements";

    private final Context context;

    public StatementPdfHelper(Context context) {
        this.context = context;
    }

    public File savePdf(byte[] content, String fileName) throws IOException {
        File directory = new File(context.getCacheDir(), STATEMENTS_DIRECTORY);
        // mkdirs runs only when the folder is missing; a false result then means it could not be
        // created, reported as IOException like a write error.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        File file = new File(directory, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(content);
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * Returns false when no application on the device can show a PDF.
     */
    public boolean showPdf(File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // Without this flag the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public interface Factory {
        StatementPdfHelper createInstance(Context context);
    }
}
